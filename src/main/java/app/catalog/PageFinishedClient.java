/*
 * WebView client for the login task: whenever any page finishes, it loads one fixed lookup URL
 * into the host's main web view, ignoring the webView and URL it is given.
 */
package app.catalog;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import strings.encoded.table.StringLookup;

public class PageFinishedClient
extends WebViewClient {
    public final LoginFragment.LoginTask host;

    public PageFinishedClient(LoginFragment.LoginTask loginTask) {
        this.host = loginTask;
    }

    @Override
    public void onPageFinished(WebView webView, String string) {
        this.host.outer.mainWebView.loadUrl(StringLookup.get(4104398118777227407L));
    }

}
