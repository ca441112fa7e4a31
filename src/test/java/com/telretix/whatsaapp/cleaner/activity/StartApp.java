/*
 * A start command run through Robolectric rather than a test: it runs the app against a real
 * folder and prints what the main screen shows. It mounts the folder named by -Dstorage, lets the
 * splash delay pass and starts the main screen with the splash's intent. After the scan it prints
 * each tile's title and size label. It then waits for the update check thread to end and prints
 * the notice that check may have shown.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telretix.whatsaapp.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.startup.StartupHelper;

import java.io.File;
import java.time.Duration;

/**
 * The start command (see README), not a test: runs SplashActivity on the folder given as
 * -Dstorage, lets the splash delay pass, waits for the main screen's scan and prints its labels
 * (and the update notice, when the store that -Dstore.url points at offers a newer version).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Without -Dstorage the current directory is used, made absolute so the mounted path
        // doesn't depend on where it is later resolved.
        Storage.mount(new File(System.getProperty("storage", ".")).getAbsoluteFile());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Exactly the splash delay is idled, which is enough for the splash to start its next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        // The splash's own intent is handed on, so the main screen starts as it would after the
        // splash.
        CleanerActivity main = Storage.startMain(shadowOf(splash).getNextStartedActivity());
        int[] tiles = {R.id.layout_audio, R.id.layout_voice, R.id.layout_images, R.id.layout_profile, R.id.layout_video,
                R.id.layout_wallpaper, R.id.layout_database, R.id.layout_gif, R.id.layout_document};
        for (int id : tiles) {
            ViewGroup tile = main.findViewById(id);
            // Each tile's first child is read as its title and its second as its size label.
            System.out.println(((TextView) tile.getChildAt(0)).getText() + ": " + ((TextView) tile.getChildAt(1)).getText());
        }
        // The update check runs beside the scan; a notice it shows is printed too.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(StartupHelper.THREAD_NAME)) {
                thread.join(20000);
            }
        }
        // Idling runs what the check posted to the main thread, such as showing its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog is a kind of AlertDialog, so a progress dialog can be the latest one; it
        // is skipped, and only a notice still showing is printed.
        if (!(notice instanceof ProgressDialog) && notice.isShowing()) {
            System.out.println(shadowOf(notice).getTitle() + ": " + shadowOf(notice).getMessage());
        }
    }
}
