package com.calbebex.farmasiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.TimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import strings.encoded.table.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class ServisTest {

    @Before
    public void trackOneItem() {
        MainActivityTest.prefs(4104388326251792527L).edit().putString("a", "101").commit();
    }

    @Test
    public void startTakesTheFirstStoredPairAndRefreshesUntilDestroyed() throws Exception {
        MainActivityTest.prefs(4104389163770415247L).edit()
                .putString(StringLookup.get(4104389116525774991L), "1")
                .putString(StringLookup.get(4104389073576102031L), "user")
                .putString(StringLookup.get(4104389026331461775L), "secret").commit();
        ServiceController<Servis> controller = Robolectric.buildService(Servis.class).create();
        Servis servis = controller.get();
        assertEquals("user", servis.lastLabel);
        assertEquals("secret", servis.lastValue);
        assertEquals(Arrays.asList("101"), servis.trackedKeys);

        // The timer's first run hands a FetchTask to the main looper.
        for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());

        controller.destroy();
        assertThrows(IllegalStateException.class, () -> servis.refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void withoutStoredPairTheFormGetsNoValues() {
        Servis servis = Robolectric.buildService(Servis.class).create().get();
        assertNull(servis.lastLabel);
        assertNull(servis.lastValue);
        servis.refreshTimer.cancel();
    }

    @Test
    public void hiddenAddressStopsTheCheckBeforeAnyRequest() {
        Servis servis = Robolectric.buildService(Servis.class).create().get();
        servis.refreshTimer.cancel();
        assertThrows(IllegalArgumentException.class, servis::fetchStockData);
        assertNull(servis.firstResponse);
    }
}
