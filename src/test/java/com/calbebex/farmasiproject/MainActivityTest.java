package com.calbebex.farmasiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;

import app.catalog.HesapSecimFragment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import strings.encoded.table.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A preferences file named by a handle, as the app opens it. */
    static SharedPreferences prefs(long handle) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(StringLookup.get(handle), Context.MODE_PRIVATE);
    }

    /** MainActivity's PREFS file. */
    static SharedPreferences.Editor slots() {
        return prefs(4104394519594633359L).edit();
    }

    /** What the action prints to standard output. */
    static String printedBy(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Before
    public void clearSession() {
        MainActivity.sessionUser = null;
        MainActivity.sessionToken = null;
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void appRegistersBothNotificationChannels() {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(2, manager.getNotificationChannels().size());
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(StringLookup.get(4104468109564283023L)).getImportance());
    }

    @Test
    public void accountScreenShowsFiveLabelsAndHandlesBack() {
        prefs(4104465519699003535L).edit().putString(StringLookup.get(4104465472454363279L), "Ayşe").commit();
        MainActivity activity = start();
        assertEquals("Ayşe", HesapSecimFragment.hesapText1.getText().toString());
        assertEquals(StringLookup.get(4104465339310377103L), HesapSecimFragment.hesapText2.getText().toString());
        assertEquals(StringLookup.get(4104465068727437455L), HesapSecimFragment.hesapText5.getText().toString());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // The fragment's view consumes the key's release, so back does not close the screen.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void filledSlotOpensWelcomeWithItsTwoValues() {
        slots().putString(StringLookup.get(4104392651283859599L), "user")
                .putString(StringLookup.get(4104392561089546383L), "secret").commit();
        MainActivity activity = start();
        activity.onClick1(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(hosGeldiniz.class.getName(), intent.getComponent().getClassName());
        assertEquals("user", intent.getStringExtra(StringLookup.get(4104392694233532559L)));
        assertEquals("secret", intent.getStringExtra(StringLookup.get(4104392604039219343L)));
        assertEquals(1, (int) MainActivity.secilenMenu);
    }

    @Test
    public void emptySlotOpensLoginWithItsExtra() {
        slots().putString(StringLookup.get(4104392745773140111L), StringLookup.get(4104392698528499855L)).commit();
        MainActivity activity = start();
        activity.onClick1(null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(uyeGirisi.class.getName(), intent.getComponent().getClassName());
        assertEquals(StringLookup.get(4104392488075102351L), intent.getStringExtra(StringLookup.get(4104392513844906127L)));
    }

    @Test
    public void deletingSlotRemovesItResetsLabelAndRestarts() {
        slots().putString(StringLookup.get(4104391040671123599L), "user").commit();
        MainActivity activity = start();
        activity.hesapSil1(null);
        assertFalse(MainActivity.PREFS.contains(StringLookup.get(4104391040671123599L)));
        assertEquals(StringLookup.get(4104390997721450639L), HesapSecimFragment.hesapText1.getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumeWithEverySlotEmptyOpensLoginUnlessTheExtraIsThere() {
        slots().putString(StringLookup.get(4104393170974902415L), StringLookup.get(4104393123730262159L))
                .putString(StringLookup.get(4104393119435294863L), StringLookup.get(4104393072190654607L))
                .putString(StringLookup.get(4104393067895687311L), StringLookup.get(4104393020651047055L))
                .putString(StringLookup.get(4104393016356079759L), StringLookup.get(4104392969111439503L))
                .putString(StringLookup.get(4104392964816472207L), StringLookup.get(4104392917571831951L)).commit();
        MainActivity activity = start();
        assertEquals(uyeGirisi.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intent withExtra = new Intent(app, MainActivity.class).putExtra(StringLookup.get(4104392913276864655L), "x");
        MainActivity other = Robolectric.buildActivity(MainActivity.class, withExtra).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void storedSessionStartsServisAfterTwentySeconds() {
        prefs(4104394472349993103L).edit().putString("urun", "1").commit();
        slots().putString(StringLookup.get(4104394364975810703L), "user")
                .putString(StringLookup.get(4104394322026137743L), "user")
                .putString(StringLookup.get(4104394274781497487L), "token").commit();
        String printed = printedBy(this::start);
        assertFalse(printed.contains("user"));
        assertFalse(printed.contains("token"));
        ShadowApplication shadowApp = shadowOf(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(shadowApp.peekNextStartedService());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent service = shadowApp.getNextStartedService();
        assertEquals(Servis.class.getName(), service.getComponent().getClassName());
        assertEquals("user", service.getStringExtra(StringLookup.get(4104393394313201807L)));
        assertEquals("token", service.getStringExtra(StringLookup.get(4104393355658496143L)));
    }

    @Test
    public void removedSessionIsNotStartedByThisOrTheRestartedScreen() {
        prefs(4104394472349993103L).edit().putString("urun", "1").commit();
        slots().putString(StringLookup.get(4104394364975810703L), "user")
                .putString(StringLookup.get(4104394322026137743L), "user").commit();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        slots().remove(StringLookup.get(4104394364975810703L)).commit();
        first.pause().stop().destroy();
        start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
