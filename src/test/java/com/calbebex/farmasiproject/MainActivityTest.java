package com.calbebex.farmasiproject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.catalog.HesapSecimFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import strings.encoded.table.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFiveLabelsFromPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(StringLookup.get(4104465519699003535L), Context.MODE_PRIVATE).edit()
                .putString(StringLookup.get(4104465472454363279L), "Ayşe").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ayşe", HesapSecimFragment.hesapText1.getText().toString());
        assertEquals(StringLookup.get(4104465339310377103L), HesapSecimFragment.hesapText2.getText().toString());
    }
}
