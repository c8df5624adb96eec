package com.calbebex.farmasiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.catalog.LoginFragment;
import app.catalog.ScriptPageClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import strings.encoded.table.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private uyeGirisi screen;
    private LoginFragment login;

    @Before
    public void openFromEmptySlot() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        LoginFragment.hasSession = false;
        MainActivityTest.slots().putString(StringLookup.get(4104392745773140111L), StringLookup.get(4104392698528499855L)).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onClick1(null);
        screen = Robolectric.buildActivity(uyeGirisi.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        login = (LoginFragment) screen.getSupportFragmentManager().findFragmentById(R.id.loginFragment);
    }

    @Test
    public void infoDialogButtonsShowTheFormOrCall() {
        assertEquals(View.GONE, login.tcField.getVisibility());
        assertEquals(StringLookup.get(4104430172118157455L), shadowOf(login.mainWebView).getLastLoadedUrl());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : new View[]{login.tcField, login.passwordField, login.loginButton, login.helpView,
                login.forgetPasswordView, login.rememberCheckBox, login.privacyView, login.waitView}) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(StringLookup.get(4104406876215543951L), call.getAction());
        assertEquals(StringLookup.get(4104407408791488655L), call.getDataString());
    }

    @Test
    public void loginFillsThePageFormAndRemembersTheSlot() {
        login.tcField.setText("12345");
        login.passwordField.setText("p@ss");
        login.rememberCheckBox.setChecked(true);
        login.loginButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginFragment.hasSession);
        assertEquals("12345", login.savedLoginId);

        ScriptPageClient client = (ScriptPageClient) shadowOf(login.mainWebView).getWebViewClient();
        client.onPageFinished(login.mainWebView, null);
        assertEquals(StringLookup.get(4104400708642506895L) + "12345" + StringLookup.get(4104400395109894287L)
                + "p\\u0040ss" + StringLookup.get(4104400115937020047L), shadowOf(login.mainWebView).getLastLoadedUrl());
        assertEquals("12345", MainActivity.PREFS.getString(StringLookup.get(4104392651283859599L), null));
        assertEquals("p@ss", MainActivity.PREFS.getString(StringLookup.get(4104392561089546383L), null));
    }

    @Test
    public void loginWithoutRememberStoresNothing() {
        login.tcField.setText("12345");
        login.loginButton.performClick();
        assertFalse(MainActivity.PREFS.contains(StringLookup.get(4104392651283859599L)));
    }
}
