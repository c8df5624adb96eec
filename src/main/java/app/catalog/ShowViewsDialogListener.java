package app.catalog;

import android.content.DialogInterface;

public class ShowViewsDialogListener
implements DialogInterface.OnClickListener {
    public final LoginFragment.LoginTask host;

    public ShowViewsDialogListener(LoginFragment.LoginTask loginTask) {
        this.host = loginTask;
    }

    /**
     * Any button index makes all eight login views visible (0 is View.VISIBLE); nothing is hidden,
     * so a repeat click changes nothing.
     */
    public void onClick(DialogInterface dialogInterface, int n) {
        this.host.outer.tcField.setVisibility(0);
        this.host.outer.passwordField.setVisibility(0);
        this.host.outer.loginButton.setVisibility(0);
        this.host.outer.helpView.setVisibility(0);
        this.host.outer.forgetPasswordView.setVisibility(0);
        this.host.outer.rememberCheckBox.setVisibility(0);
        this.host.outer.privacyView.setVisibility(0);
        this.host.outer.waitView.setVisibility(0);
    }
}
