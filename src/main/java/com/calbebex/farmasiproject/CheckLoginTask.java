package com.calbebex.farmasiproject;

import android.os.AsyncTask;

import app.catalog.HomeClickListener;
import app.catalog.NoOpClickListener;
import app.catalog.OpenWebClickListener;
import app.catalog.ReloadClickListener;

/**
 * Joins the welcome screen's four startup buttons to their listeners.
 */
public class CheckLoginTask extends AsyncTask<Void, Void, Void> {
    public final hosGeldiniz outer;

    public CheckLoginTask(hosGeldiniz outer) {
        this.outer = outer;
    }

    @Override
    public Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        outer.findViewById(R.id.homeButton).setOnClickListener(new HomeClickListener(this));
        outer.findViewById(R.id.openWebButton).setOnClickListener(new OpenWebClickListener(this));
        outer.findViewById(R.id.reloadButton).setOnClickListener(new ReloadClickListener(this));
        outer.findViewById(R.id.noOpButton).setOnClickListener(new NoOpClickListener(this));
    }
}
