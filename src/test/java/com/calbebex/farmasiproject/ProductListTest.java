package com.calbebex.farmasiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import app.catalog.AdetDialogFragment;
import app.catalog.ProductAdapter;
import app.catalog.SearchClient;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import strings.encoded.table.StringLookup;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    private static final String[][] ROWS = {
            {"101", "Kırmızı Ruj", "Beauty", "Makyaj", "4 g"},
            {"102", "Gece Kremi", "Dr. C", "Cilt", "50 ml"},
            {"103", "Parfüm", "Beauty", "Koku", "100 ml"},
    };
    /** urunArama checks for the file under one prefix and reads it under another. */
    private final String fileName = new SimpleDateFormat(StringLookup.get(4104383009082280079L), Locale.getDefault()).format(new Date());
    private final File checked = new File(StringLookup.get(4104382974722541711L) + fileName);
    private final File read = new File(StringLookup.get(4104382536635877519L) + fileName);

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AdetDialogFragment.pollHandler = null;
    }

    @After
    public void removeFiles() {
        checked.delete();
        read.delete();
    }

    private urunArama openWithTodaysFile() throws Exception {
        for (File file : new File[]{checked, read}) {
            WritableWorkbook workbook = Workbook.createWorkbook(file);
            WritableSheet sheet = workbook.createSheet("stok", 0);
            for (int row = 0; row < ROWS.length; row++) {
                for (int col = 0; col < 5; col++) {
                    sheet.addCell(new Label(col, row, ROWS[row][col]));
                }
            }
            workbook.write();
            workbook.close();
        }
        urunArama list = Robolectric.buildActivity(urunArama.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Clicks a row's button as the list binds it. */
    private void clickRowButton(urunArama list, int position, int button) {
        ProductAdapter.Row row = list.adapter.createViewHolder(urunArama.resultsList, 0);
        list.adapter.bindViewHolder(row, position);
        row.itemView.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog latest() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private void clickPositive() {
        latest().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void todaysFileIsListedAndTheMenuSearchFiltersIt() throws Exception {
        urunArama list = openWithTodaysFile();
        assertEquals(3, list.adapter.getItemCount());
        assertEquals("Kırmızı Ruj", list.products.get(0).title);

        MenuBuilder menu = new MenuBuilder(list);
        list.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.search_action).getActionView();
        search.setQuery("beauty", false);
        assertEquals(2, list.adapter.getItemCount());
        search.setQuery("krem", false);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("Gece Kremi", list.adapter.products.get(0).title);
    }

    @Test
    public void withoutTheFileAFailedDownloadWarnsAndCloses() throws Exception {
        urunArama list = Robolectric.buildActivity(urunArama.class).setup().get();
        for (int i = 0; i < 200 && !list.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(list.isFinishing());
        assertEquals(StringLookup.get(4104384173018417295L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pauseClosesTheListAfterTheRefreshInterval() throws Exception {
        urunArama list = openWithTodaysFile();
        list.refreshInterval = 10;
        list.onPause();
        for (int i = 0; i < 200 && !list.isFinishing(); i++) {
            Thread.sleep(10);
        }
        list.timer.cancel();
        assertTrue(list.isFinishing());
    }

    @Test
    public void cartPageAndRemindersReplaceTheListUntilBack() throws Exception {
        urunArama list = openWithTodaysFile();
        list.sepeteGit(null);
        assertEquals(View.VISIBLE, list.webView.getVisibility());
        assertEquals(View.GONE, urunArama.resultsList.getVisibility());
        assertEquals(StringLookup.get(4104382193038493839L), shadowOf(list.webView).getLastLoadedUrl());
        list.onBackPressed();
        assertEquals(View.GONE, list.webView.getVisibility());
        assertEquals(View.VISIBLE, urunArama.resultsList.getVisibility());
        assertFalse(list.isFinishing());

        MainActivityTest.prefs(4104372744110442639L).edit().putString("a", "Parfüm").putString("b", "").commit();
        list.stokaGit(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, list.stockFrame.getVisibility());
        assertEquals(View.GONE, list.buttonBar.getVisibility());
        TextView title = list.findViewById(R.id.reminderTitle);
        assertEquals(StringLookup.get(4104382244578101391L), title.getText().toString());
        assertEquals("Parfüm\n", ((TextView) list.findViewById(R.id.reminderItems)).getText().toString());
        list.onBackPressed();
        assertEquals(View.GONE, list.stockFrame.getVisibility());
        assertEquals(View.VISIBLE, urunArama.resultsList.getVisibility());
    }

    @Test
    public void quantityDialogStoresTheNumberAndStopsPollingAfterTheFirstTask() throws Exception {
        urunArama list = openWithTodaysFile();
        clickRowButton(list, 1, R.id.adetButton);
        assertEquals("Gece Kremi", SearchClient.selectedItemName);
        clickPositive();
        assertNull(AdetDialogFragment.pollHandler);
        assertEquals(StringLookup.get(4104373040463186063L), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        clickRowButton(list, 1, R.id.adetButton);
        ((EditText) latest().findViewById(R.id.etAdet)).setText("3000000000");
        clickPositive();
        assertNull(AdetDialogFragment.pollHandler);
        assertEquals(StringLookup.get(4104373040463186063L), ShadowToast.getTextOfLatestToast());

        clickRowButton(list, 1, R.id.adetButton);
        ((EditText) latest().findViewById(R.id.etAdet)).setText("3");
        clickPositive();
        assertEquals(3, urunArama.adet);
        assertFalse(AdetDialogFragment.pollHandler.hasCallbacks(AdetDialogFragment.pollRunnable));
    }

    @Test
    public void reminderDialogFillsTheNextEmptySlotAndWarnsWhenAllTenAreFull() throws Exception {
        long[] slots = {4104372645326194831L, 4104372615261423759L, 4104372585196652687L, 4104372555131881615L,
                4104372525067110543L, 4104372495002339471L, 4104372464937568399L, 4104372434872797327L,
                4104372404808026255L, 4104372374743255183L};
        urunArama list = openWithTodaysFile();
        SharedPreferences stored = MainActivityTest.prefs(4104372744110442639L);
        // A first reminder on an empty file creates the ten slots.
        clickRowButton(list, 0, R.id.stokButton);
        clickPositive();
        assertEquals(10, stored.getAll().size());

        SharedPreferences.Editor empty = stored.edit();
        for (long slot : slots) {
            empty.putString(StringLookup.get(slot), "");
        }
        empty.commit();
        String printed = MainActivityTest.printedBy(() -> {
            clickRowButton(list, 0, R.id.stokButton);
            clickPositive();
        });
        assertEquals(1, stored.getAll().values().stream().filter("Kırmızı Ruj"::equals).count());
        String key = stored.getAll().entrySet().stream().filter(e -> !"".equals(e.getValue())).findFirst().get().getKey();
        assertTrue(printed.contains(key + "Kırmızı Ruj"));

        clickRowButton(list, 2, R.id.stokButton);
        clickPositive();
        assertEquals(8, stored.getAll().values().stream().filter(""::equals).count());
        assertEquals(1, stored.getAll().values().stream().filter("Parfüm"::equals).count());

        SharedPreferences.Editor full = stored.edit();
        for (long slot : slots) {
            full.putString(StringLookup.get(slot), "dolu");
        }
        full.commit();
        clickRowButton(list, 1, R.id.stokButton);
        clickPositive();
        assertEquals(StringLookup.get(4104371915181754511L), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(stored.getAll().containsValue("Gece Kremi"));
    }
}
