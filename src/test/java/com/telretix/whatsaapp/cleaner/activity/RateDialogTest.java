/*
 * Robolectric tests of the rate dialog that back raises on the main screen. Each test mounts an
 * empty folder, starts the main screen and presses back. press checks the three buttons (positive
 * Later, negative Need work, neutral Love it), taps one and runs the work that the tap posted. The
 * tests then check which answer makes the screen ask again and which lets it leave at once, even
 * after a restart.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Back on the main screen: the rate dialog, until it has been answered. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CleanerActivity main;

    @Before
    public void start() throws Exception {
        Storage.mount(folder.getRoot());
        main = Storage.startMain(null);
        // On the first back the screen shows the dialog instead of leaving.
        main.onBackPressed();
    }

    private void press(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Need work", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Love it", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        dialog.getButton(button).performClick();
        // Idling runs the work the tap posted to the main thread, such as dismissing the dialog or
        // starting an activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void laterFinishesAndAsksAgainNextTime() throws Exception {
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        // A fresh main screen asks again after Later; press fails if the latest dialog lacks the
        // three buttons.
        Storage.startMain(null).onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void needWorkMailsTheContactAndBackThenLeavesAfterARestart() throws Exception {
        press(AlertDialog.BUTTON_NEGATIVE);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Need work sends a mail whose recipient list holds just this one address.
        assertArrayEquals(new String[]{"feedback@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        // The answer outlasts the screen: a new instance finishes on back and never creates its
        // dialog.
        CleanerActivity again = Storage.startMain(null);
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertNull(again.rateDialog);
    }

    @Test
    public void loveItOpensTheStorePageAndBackThenLeaves() {
        press(AlertDialog.BUTTON_NEUTRAL);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.telretix.whatsaapp.cleaner", store.getDataString());
        // After Love it, back leaves at once and starts nothing more.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void needWorkAndLoveItWithNoAppToOpenThemCloseTheDialog() {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no app resolves, as on a device without a mail app or store.
        shadowOf(main.getApplication()).checkActivities(true);
        press(AlertDialog.BUTTON_NEGATIVE);
        // The rating flag is cleared so that only Love it can set it again; the next back shows
        // the dialog once more.
        main.rateManager.setRatingChanged(false);
        main.onBackPressed();
        press(AlertDialog.BUTTON_NEUTRAL);
        // Love it marks the rating changed even though no store page could open.
        assertTrue(main.rateManager.isRatingChanged());
    }
}
