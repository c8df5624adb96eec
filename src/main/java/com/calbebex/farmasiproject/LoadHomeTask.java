package com.calbebex.farmasiproject;

import android.os.AsyncTask;

import app.catalog.DelayedLoadTimer;
import app.catalog.ProgressWebChromeClient;

import strings.encoded.table.StringLookup;

/**
 * Loads the portal's home page into the welcome screen's WebView, whose progress client logs in
 * at 100 %, and starts the timer after which the startup buttons are joined.
 */
public class LoadHomeTask extends AsyncTask<Void, Void, Void> {
    public final hosGeldiniz outer;

    public LoadHomeTask(hosGeldiniz outer) {
        this.outer = outer;
    }

    @Override
    public Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        outer.welcomeWebView.setWebChromeClient(new ProgressWebChromeClient(this));
        outer.welcomeWebView.loadUrl(StringLookup.get(4104430172118157455L));
        new DelayedLoadTimer(this, 5000, 1000).start();
    }
}
