package com.calbebex.farmasiproject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Login screen. Its layout holds app.catalog.LoginFragment, which does the work; the slot extra
 * put by MainActivity.onClickN stays on this activity's intent for the fragment to read.
 */
public class uyeGirisi extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uye_girisi);
    }
}
