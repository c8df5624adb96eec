package com.calbebex.farmasiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;

import app.catalog.LoginFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import strings.encoded.table.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private hosGeldiniz screen;

    @Before
    public void openFromFilledSlot() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivityTest.slots().putString(StringLookup.get(4104392651283859599L), "user")
                .putString(StringLookup.get(4104392561089546383L), "secret").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onClick1(null);
        screen = Robolectric.buildActivity(hosGeldiniz.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullProgressLogsInAndPromptsOnlyAfterALogin() {
        assertEquals(StringLookup.get(4104430172118157455L), shadowOf(screen.welcomeWebView).getLastLoadedUrl());
        WebChromeClient progress = shadowOf(screen.welcomeWebView).getWebChromeClient();
        LoginFragment.hasSession = false;
        progress.onProgressChanged(screen.welcomeWebView, 100);
        assertEquals(StringLookup.get(4104423059652315279L) + "user" + StringLookup.get(4104422746119702671L) + "secret"
                + StringLookup.get(4104422466946828431L), shadowOf(screen.welcomeWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.welcomeBottomLayout.getVisibility());
        assertEquals(View.GONE, screen.pleaseWaitText.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        assertNull(ShadowAlertDialog.getLatestDialog());

        LoginFragment.hasSession = true;
        progress.onProgressChanged(screen.welcomeWebView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1249));
        assertNull(ShadowAlertDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(screen.getString(R.string.giris_yapildi), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void startupButtonsWorkOnceTheTimerEnds() {
        long[][] buttons = {
                {R.id.homeButton, 4104429858585544847L, 4104429446268684431L},
                {R.id.openWebButton, 4104430678924298383L, 4104430266607437967L},
                {R.id.reloadButton, 4104431529327822991L, 4104431117010962575L},
        };
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (long[] button : buttons) {
            screen.startupLinearLayout.setVisibility(View.VISIBLE);
            screen.findViewById((int) button[0]).performClick();
            assertEquals(StringLookup.get(button[1]), shadowOf(screen.welcomeWebView).getLastLoadedUrl());
            assertEquals(View.INVISIBLE, screen.startupLinearLayout.getVisibility());
            assertEquals(StringLookup.get(button[2]), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    @Test
    public void bottomButtonOpensTheProductList() {
        screen.findViewById(R.id.urunAraButton).performClick();
        assertEquals(urunArama.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
