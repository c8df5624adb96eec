/*
 * Click handler that loads two fixed lookup URLs into the CheckLoginTask host's welcome web view,
 * shows that view, hides the startup layout and calls showAlert with a lookup message.
 */
package app.catalog;

import android.view.View;

import com.calbebex.farmasiproject.hosGeldiniz;

import strings.encoded.table.StringLookup;

public class ReloadClickListener
implements View.OnClickListener {
    public final com.calbebex.farmasiproject.CheckLoginTask host;

    public ReloadClickListener(com.calbebex.farmasiproject.CheckLoginTask checkLoginTask) {
        this.host = checkLoginTask;
    }

    public void onClick(View view) {
        // loadUrl does not block, so the second load is issued immediately after the first.
        this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104431842860435599L));
        this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104431529327822991L));
        this.host.outer.welcomeWebView.setVisibility(View.VISIBLE);
        // The startup layout hides but keeps its space.
        this.host.outer.startupLinearLayout.setVisibility(View.INVISIBLE);
        this.host.outer.showAlert(StringLookup.get(4104431117010962575L));
    }
}
