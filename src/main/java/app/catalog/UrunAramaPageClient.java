/*
 * WebView client for urunArama's web client task: every finished page makes it load one fixed
 * lookup URL into the host's web view, ignoring the view and URL passed in.
 */
package app.catalog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calbebex.farmasiproject.urunArama;

import strings.encoded.table.StringLookup;

public class UrunAramaPageClient
extends WebViewClient {
    public final com.calbebex.farmasiproject.urunArama.WebClientTask host;

    public UrunAramaPageClient(com.calbebex.farmasiproject.urunArama.WebClientTask webClientTask) {
        this.host = webClientTask;
    }

    @Override
    public void onPageFinished(WebView webView, String string) {
        this.host.outer.webView.loadUrl(StringLookup.get(4104381982585096335L));
    }

}
