package com.calbebex.farmasiproject;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import strings.encoded.table.StringLookup;

/**
 * Welcome screen for a stored account: logs in to the portal in welcomeWebView with the slot's two
 * values (see LoadHomeTask and ProgressWebChromeClient), then offers the startup buttons and the
 * product list.
 */
public class hosGeldiniz extends AppCompatActivity {
    public WebView welcomeWebView;
    public LinearLayout startupLinearLayout;
    public LinearLayout welcomeBottomLayout;
    public TextView pleaseWaitText;
    public String firstUrlPart;
    public String secondUrlPart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_geldiniz);
        getSupportActionBar().hide();

        welcomeWebView = findViewById(R.id.welcomeWebView);
        startupLinearLayout = findViewById(R.id.startupLinearLayout);
        welcomeBottomLayout = findViewById(R.id.welcomeBottomLayout);
        pleaseWaitText = findViewById(R.id.pleaseWaitText);
        // The two extras MainActivity.onClick1 puts.
        firstUrlPart = getIntent().getStringExtra(StringLookup.get(4104392694233532559L));
        secondUrlPart = getIntent().getStringExtra(StringLookup.get(4104392604039219343L));

        new LoadHomeTask(this).execute();
    }

    public void showAlert(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.tamam, null).show();
    }

    public void showPromptDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.giris_yapildi).setPositiveButton(R.string.tamam, null).show();
    }

    // Ürün listesini aç
    public void urunAra(View view) {
        startActivity(new Intent(this, urunArama.class));
    }

    // DelayedLoadTimer bittiğinde giriş kontrolünü başlatır
    public class PageLoadTask extends AsyncTask<Void, Void, Void> {
        @Override
        public Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            new CheckLoginTask(hosGeldiniz.this).execute();
        }
    }
}
