/*
 * WebView client for the post-login task. Each time a page finishes, it loads a fixed lookup URL
 * and then a second one built from lookup pieces, with the saved login ID and password escaped by
 * escapeJsString.
 */
package app.catalog;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import strings.encoded.table.StringLookup;

public class ScriptPageClient
extends WebViewClient {
    public final LoginFragment.PostLoginTask host;

    public ScriptPageClient(LoginFragment.PostLoginTask postLoginTask) {
        this.host = postLoginTask;
    }


    @Override
    public void onPageFinished(WebView webView, String string) {
        this.host.outer.mainWebView.loadUrl(StringLookup.get(4104398118777227407L));

        this.host.outer.mainWebView.loadUrl(
                StringLookup.get(4104400708642506895L) + escapeJsString(this.host.outer.savedLoginId)
                        + StringLookup.get(4104400395109894287L) + escapeJsString(this.host.outer.savedPassword)
                        + StringLookup.get(4104400115937020047L)
        );
        new Handler().postDelayed(new Runnable(){

            public void run() {
            }
        }
        , 2000L);
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

}
