/*
 * Robolectric tests of the start screen's timing and of the main screen's scan, each run on a
 * temporary folder mounted as external storage. One test checks that the splash hands over exactly
 * when its delay ends. Others write files of known KB into every category folder, or none at all,
 * and compare the nine size labels. The last leaves the storage permission ungranted and answers
 * the request with a denial.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.telretix.whatsaapp.cleaner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

/** Start (splash) and the main screen's scan of the nine categories. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void splashOpensMainScreenThroughInterstitialAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling to 100 ms short of the delay must start nothing; the last 100 ms then reach
        // exactly SPLASH_DELAY_MS.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CleanerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachLabelShowsItsOwnCategoryCountAndSize() throws Exception {
        File root = folder.getRoot();
        String m = Storage.MEDIA;
        // Each file has its own size in KB, so a file counted under the wrong category changes a
        // sum that can be told apart.
        Storage.file(root, m + "WhatsApp Audio/a.mp3", 1);
        Storage.file(root, m + "WhatsApp Audio/Sent/b.aac", 2);
        // The voice note lies in a dated subfolder, so the scan must look inside subfolders.
        Storage.file(root, m + "WhatsApp Voice Notes/202611/v.opus", 4);
        Storage.file(root, m + "WhatsApp Images/i.jpg", 5);
        Storage.file(root, m + "WhatsApp Images/i2.png", 6);
        Storage.file(root, m + "WhatsApp Images/Sent/i3.jpg", 7);
        // The 50 KB text file must be left out: images expect 3 files and 5+6+7 = 18 KB.
        Storage.file(root, m + "WhatsApp Images/notes.txt", 50);
        Storage.file(root, "/WhatsApp/WhatsApp Profile Photos/p.jpg", 8);
        Storage.file(root, m + "WhatsApp Video/v.mp4", 9);
        Storage.file(root, m + "WhatsApp Video/Sent/v2.mp4", 10);
        Storage.file(root, m + "WallPaper/w.jpg", 11);
        // The database lives under /WhatsApp/Databases, outside the Media folder.
        Storage.file(root, "/WhatsApp/Databases/msgstore.db.crypt12", 12);
        // GIFs are stored as .mp4, yet they must count only as GIFs (13+14 = 27) and stay out of
        // the video total (9+10 = 19).
        Storage.file(root, m + "WhatsApp Animated Gifs/g.mp4", 13);
        Storage.file(root, m + "WhatsApp Animated Gifs/Sent/g2.mp4", 14);
        Storage.file(root, m + "WhatsApp Documents/d.pdf", 15);
        // The documents add up to 15+1100 = 1115 KB.
        Storage.file(root, m + "WhatsApp Documents/Sent/d2.docx", 1100);
        Storage.mount(root);

        CleanerActivity main = Storage.startMain(null);

        assertEquals("2 files, 3 KB", Storage.text(main, R.id.textview_audio_size));
        assertEquals("1 files, 4 KB", Storage.text(main, R.id.textview_voice_size));
        assertEquals("3 files, 18 KB", Storage.text(main, R.id.textview_image_size));
        assertEquals("1 files, 8 KB", Storage.text(main, R.id.textview_profile_size));
        assertEquals("2 files, 19 KB", Storage.text(main, R.id.textview_video_size));
        assertEquals("1 files, 11 KB", Storage.text(main, R.id.textview_wallpaper_size));
        assertEquals("1 files, 12 KB", Storage.text(main, R.id.textview_database));
        assertEquals("2 files, 27 KB", Storage.text(main, R.id.textview_gif_size));
        // 1115 KB: from 1024 KB on, the label shows whole MB.
        assertEquals("2 files, 1 MB", Storage.text(main, R.id.textview_document_size));
    }

    @Test
    public void emptyStorageShowsZeroEverywhere() throws Exception {
        // None of the WhatsApp folders exist here, so missing folders must read as zero files and
        // 0 KB.
        Storage.mount(folder.getRoot());
        CleanerActivity main = Storage.startMain(null);
        int[] labels = {R.id.textview_audio_size, R.id.textview_voice_size, R.id.textview_image_size,
                R.id.textview_profile_size, R.id.textview_video_size, R.id.textview_wallpaper_size,
                R.id.textview_database, R.id.textview_gif_size, R.id.textview_document_size};
        for (int id : labels) {
            assertEquals("0 files, 0 KB", Storage.text(main, id));
        }
    }

    @Test
    public void deniedStoragePermissionFinishesTheScreen() {
        // Only the directory is set and no permission is granted, so the screen has to ask for it.
        ShadowEnvironment.setExternalStorageDirectory(folder.getRoot().toPath());
        CleanerActivity main = Robolectric.buildActivity(CleanerActivity.class).setup().get();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertFalse(main.isFinishing());
        // The denial is fed back under request code 1000, the code this test expects the screen to
        // use.
        main.onRequestPermissionsResult(1000, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
        assertNotNull(main);
    }
}
