package com.calbebex.farmasiproject;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.catalog.HesapSecimFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric, as a launcher does, and prints what the account screen
 * shows. Not part of the test run; start it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView[] labels = {HesapSecimFragment.hesapText1, HesapSecimFragment.hesapText2, HesapSecimFragment.hesapText3,
                HesapSecimFragment.hesapText4, HesapSecimFragment.hesapText5};
        for (int i = 0; i < labels.length; i++) {
            System.out.println("Account " + (i + 1) + ": " + labels[i].getText());
        }
    }
}
