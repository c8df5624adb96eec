/*
 * Dialog button listener holding the LoginTask whose outer login fragment owns the fields, buttons
 * and notices it makes visible.
 */
package app.catalog;

import android.content.DialogInterface;
import android.view.View;

public class ShowViewsDialogListener
implements DialogInterface.OnClickListener {
    /**
     * Kept only to reach host.outer at click time; the views are read from host.outer on each
     * click rather than cached here.
     */
    public final LoginFragment.LoginTask host;

    public ShowViewsDialogListener(LoginFragment.LoginTask loginTask) {
        this.host = loginTask;
    }

    /**
     * Any button index makes all eight login views visible; nothing is hidden,
     * so a repeat click changes nothing.
     */
    public void onClick(DialogInterface dialogInterface, int n) {
        this.host.outer.tcField.setVisibility(View.VISIBLE);
        this.host.outer.passwordField.setVisibility(View.VISIBLE);
        this.host.outer.loginButton.setVisibility(View.VISIBLE);
        this.host.outer.helpView.setVisibility(View.VISIBLE);
        this.host.outer.forgetPasswordView.setVisibility(View.VISIBLE);
        this.host.outer.rememberCheckBox.setVisibility(View.VISIBLE);
        this.host.outer.privacyView.setVisibility(View.VISIBLE);
        this.host.outer.waitView.setVisibility(View.VISIBLE);
    }
}
