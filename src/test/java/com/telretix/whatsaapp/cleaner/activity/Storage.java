/*
 * Shared test helpers that run the app's screens on a plain folder. mount makes that folder the
 * external storage and grants the storage permissions, and it must come before startMain, whose
 * scan reads that storage. file writes files of exact KiB sizes. startMain starts a screen and
 * waits until the scan has filled its labels. cell, answer and lastMessage reach grid cells and
 * the latest dialogs that the tests tap or read.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.telretix.whatsaapp.cleaner.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Test helper: a storage folder used as external storage, and the main screen run on it. */
final class Storage {
    static final String MEDIA = "/WhatsApp/Media/";

    /** Mounts dir as external storage and grants the storage permission, as a user would. */
    static void mount(File dir) {
        // The state is set to mounted as well as the path, so the app sees storage as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
        // Granting both permissions up front means the screen never stops to ask; the denial test
        // skips mount for that reason.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Writes a file of kb KiB under root. */
    static File file(File root, String path, int kb) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Zero bytes of exactly kb*1024 make the size an exact count of KiB. The product is int
        // arithmetic, so kb must stay below 2,097,152.
        Files.write(file.toPath(), new byte[kb * 1024]);
        return file;
    }

    /** Starts the main screen (or the given intent's screen) and waits for its scan. */
    static CleanerActivity startMain(Intent intent) throws InterruptedException {
        CleanerActivity main = Robolectric.buildActivity(CleanerActivity.class, intent).setup().get();
        TextView label = main.findViewById(R.id.textview_audio_size);
        // An empty audio label means the scan hasn't finished. The loop waits up to 1000 rounds of
        // 10 ms, about 10 s, idling the main looper each round, and then returns either way, so a
        // slow scan shows up as a failed label check.
        for (int i = 0; i < 1000 && label.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return main;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A fresh row or cell of a list or grid screen, bound by the screen's own adapter. */
    static View cell(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a new view from its current data, with no
        // recycled view's state.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps Yes or No in the latest delete confirmation (dialog_remove). */
    static void answer(boolean yes) {
        // The yes and no buttons are views in the latest dialog, found by their ids and tapped
        // directly.
        ShadowDialog.getLatestDialog().findViewById(yes ? R.id.logout_textview_yes : R.id.logout_textview_no).performClick();
    }

    /** The message of the latest AlertDialog, such as MessageDialog's. */
    static String lastMessage() {
        // The message is a CharSequence, so it is turned into a String for comparing.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
