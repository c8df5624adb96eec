/*
 * Click handler that loads two fixed lookup URLs into the CheckLoginTask host's welcome web view,
 * makes that view visible, hides the startup layout and shows a lookup alert.
 */
package app.catalog;

import android.view.View;

import com.calbebex.farmasiproject.hosGeldiniz;

import strings.encoded.table.StringLookup;

public class OpenWebClickListener
implements View.OnClickListener {
    public final com.calbebex.farmasiproject.CheckLoginTask host;

    public OpenWebClickListener(com.calbebex.farmasiproject.CheckLoginTask checkLoginTask) {
        this.host = checkLoginTask;
    }

    public void onClick(View view) {
        // Both loads are issued back to back; loadUrl does not wait for the first page to finish.
        this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104430992456910991L));
        this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104430678924298383L));
        this.host.outer.welcomeWebView.setVisibility(View.VISIBLE);
        // The web view is shown while the startup layout turns invisible yet still takes
        // up space.
        this.host.outer.startupLinearLayout.setVisibility(View.INVISIBLE);
        this.host.outer.showAlert(StringLookup.get(4104430266607437967L));
    }
}
