package app.catalog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import strings.encoded.table.StringLookup;

public class CallDialogListener
implements DialogInterface.OnClickListener {
    public final LoginFragment.LoginTask host;

    public CallDialogListener(LoginFragment.LoginTask loginTask) {
        this.host = loginTask;
    }

    /**
     * The button index n is ignored; both views become visible before startActivity gets an intent whose
     * action and data come from fixed lookups.
     */
    public void onClick(DialogInterface dialogInterface, int n) {
        this.host.outer.helpView.setVisibility(View.VISIBLE);
        this.host.outer.waitView.setVisibility(View.VISIBLE);
        String string = StringLookup.get(4104407408791488655L);
        Intent intent = new Intent(StringLookup.get(4104406876215543951L));
        intent.setData(Uri.parse(string));
        this.host.outer.startActivity(intent);
    }
}
