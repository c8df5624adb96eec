/*
 * Click handler for the CheckLoginTask host's welcome screen: loads two fixed lookup URLs into the
 * welcome web view, shows it over the hidden startup layout, then calls showAlert with a lookup
 * message.
 */
package app.catalog;

import android.view.View;

import com.calbebex.farmasiproject.hosGeldiniz;

import strings.encoded.table.StringLookup;

public class HomeClickListener
implements View.OnClickListener {
    public final com.calbebex.farmasiproject.CheckLoginTask host;

    public HomeClickListener(com.calbebex.farmasiproject.CheckLoginTask checkLoginTask) {
        this.host = checkLoginTask;
    }

    public void onClick(View view) {
        // loadUrl returns without waiting, so the second load is issued right after the first
        // starts.
        this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104430172118157455L));
        this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104429858585544847L));
        this.host.outer.welcomeWebView.setVisibility(View.VISIBLE);
        // The web view shows; the startup layout hides without removing its space.
        this.host.outer.startupLinearLayout.setVisibility(View.INVISIBLE);
        this.host.outer.showAlert(StringLookup.get(4104429446268684431L));
    }
}
