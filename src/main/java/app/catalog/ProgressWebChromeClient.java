/*
 * Watches load progress for the LoadHomeTask host's welcome page. On completion it loads a URL
 * built from lookup strings and the host's two URL parts, reveals the bottom layout and action
 * bar, hides the wait text, and schedules a session-dependent prompt.
 */
package app.catalog;

import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.calbebex.farmasiproject.hosGeldiniz;

import strings.encoded.table.StringLookup;

public class ProgressWebChromeClient
extends WebChromeClient {
    public final com.calbebex.farmasiproject.LoadHomeTask host;

    public ProgressWebChromeClient(com.calbebex.farmasiproject.LoadHomeTask loadHomeTask) {
        this.host = loadHomeTask;
    }

    public void onProgressChanged(WebView webView, int n) {
        // JavaScript is re-enabled on every progress report, so it is on before the load issued at
        // 100.
        this.host.outer.welcomeWebView.getSettings().setJavaScriptEnabled(true);
        System.out.println(n);
        System.out.println(StringLookup.get(4104423222861072527L));
        // Only a report of exactly 100 takes this branch; each such report repeats it, including
        // another delayed prompt check.
        if (n == 100) {
            this.host.outer.welcomeWebView.loadUrl(StringLookup.get(4104423059652315279L) + this.host.outer.firstUrlPart
                    + StringLookup.get(4104422746119702671L) + this.host.outer.secondUrlPart
                    + StringLookup.get(4104422466946828431L));
            System.out.println(StringLookup.get(4104422110464542863L));
            this.host.outer.welcomeBottomLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable(){

                public void run() {
                    // hasSession is read when the runnable fires, 1250 ms later, not when it is
                    // posted.
                    if (LoginFragment.hasSession) {
                        ProgressWebChromeClient.this.host.outer.showPromptDialog();
                    }
                }
            }
            , 1250L);
            // GONE also frees the text's space.
            this.host.outer.pleaseWaitText.setVisibility(View.GONE);
            this.host.outer.getSupportActionBar().show();
        }
    }
}
