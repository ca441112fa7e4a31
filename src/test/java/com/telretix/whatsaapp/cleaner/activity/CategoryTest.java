/*
 * Robolectric tests of the main screen's category tiles, using storage mounted from a temporary
 * folder through Storage. The first test taps each tile and checks which activity and string extra
 * it starts, and that the database tile only shows a message. The second gives every category two
 * files, then clears the categories in table order and confirms each dialog. After each one, the
 * size label must drop to zero and exactly the files of the cleared categories must be gone.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.telretix.whatsaapp.cleaner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Tapping a category opens its screen; long-pressing one clears exactly its files. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tapOpensEachCategoryScreenAndDatabaseAsksFirst() throws Exception {
        Storage.mount(folder.getRoot());
        // With no files at all, tapping the database tile reports that no backups exist.
        CleanerActivity empty = Storage.startMain(null);
        empty.findViewById(R.id.layout_database).performClick();
        assertEquals("No database backups found.", Storage.lastMessage());

        // One backup file makes the later database tap ask for confirmation instead.
        Storage.file(folder.getRoot(), "/WhatsApp/Databases/msgstore.db.crypt12", 1);
        CleanerActivity main = Storage.startMain(null);
        // Each row holds the tile id, the expected activity and the name of the string extra to
        // read, or null when no extra is checked.
        Object[][] taps = {
                {R.id.layout_audio, AudioActivity.class, "AUDIO"}, {R.id.layout_voice, AudioActivity.class, "AUDIO"},
                {R.id.layout_images, ImagesActivity.class, "IMAGES"}, {R.id.layout_profile, ImagesActivity.class, "IMAGES"},
                {R.id.layout_video, VideoActivity.class, null}, {R.id.layout_wallpaper, WallPaperActivity.class, null},
                {R.id.layout_gif, GifActivity.class, null}, {R.id.layout_document, DocumentActivity.class, null}};
        List<String> extras = new ArrayList<>();
        for (Object[] tap : taps) {
            main.findViewById((Integer) tap[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tap[1]).getName(), next.getComponent().getClassName());
            if (tap[2] != null) {
                extras.add(next.getStringExtra((String) tap[2]));
            }
        }
        // The extras come in row order (audio, voice, images, profile); the voice extra only has
        // to differ from the audio one.
        assertEquals("audio", extras.get(0));
        assertNotEquals("audio", extras.get(1));
        assertEquals("images", extras.get(2));
        assertEquals("profileimages", extras.get(3));

        main.findViewById(R.id.layout_database).performClick();
        assertEquals("Delete all database backups?", Storage.lastMessage());
    }

    @Test
    public void longPressClearsExactlyThatCategoryAfterConfirmation() throws Exception {
        File root = folder.getRoot();
        String m = Storage.MEDIA;
        // Each row holds the tile id, the size label id and two paths; they are written with sizes
        // 2 and 3, so each label must first read "2 files, 5 KB".
        Object[][] categories = {
                {R.id.layout_audio, R.id.textview_audio_size, m + "WhatsApp Audio/a.mp3", m + "WhatsApp Audio/Sent/b.mp3"},
                {R.id.layout_voice, R.id.textview_voice_size, m + "WhatsApp Voice Notes/202611/v.opus", m + "WhatsApp Voice Notes/202612/w.opus"},
                {R.id.layout_images, R.id.textview_image_size, m + "WhatsApp Images/i.jpg", m + "WhatsApp Images/Sent/j.jpg"},
                {R.id.layout_profile, R.id.textview_profile_size, "/WhatsApp/WhatsApp Profile Photos/p.jpg", "/WhatsApp/WhatsApp Profile Photos/q.png"},
                {R.id.layout_video, R.id.textview_video_size, m + "WhatsApp Video/v.mp4", m + "WhatsApp Video/Sent/w.mp4"},
                {R.id.layout_wallpaper, R.id.textview_wallpaper_size, m + "WallPaper/w.jpg", m + "WallPaper/x.png"},
                {R.id.layout_gif, R.id.textview_gif_size, m + "WhatsApp Animated Gifs/g.mp4", m + "WhatsApp Animated Gifs/Sent/h.mp4"},
                {R.id.layout_document, R.id.textview_document_size, m + "WhatsApp Documents/d.pdf", m + "WhatsApp Documents/Sent/e.txt"},
                {R.id.layout_database, R.id.textview_database, "/WhatsApp/Databases/a.db.crypt12", "/WhatsApp/Databases/b.db.crypt12"}};
        for (Object[] category : categories) {
            Storage.file(root, (String) category[2], 2);
            Storage.file(root, (String) category[3], 3);
        }
        Storage.mount(root);
        CleanerActivity main = Storage.startMain(null);

        // Order matters: after clearing category c, every category up to c must be empty and every
        // later one untouched.
        for (int c = 0; c < categories.length; c++) {
            assertEquals("2 files, 5 KB", Storage.text(main, (Integer) categories[c][1]));
            // The database row is cleared by a plain tap, which raises the same confirmation
            // dialog.
            if (c == categories.length - 1) {
                main.findViewById(R.id.layout_database).performClick();
            } else {
                main.findViewById((Integer) categories[c][0]).performLongClick();
            }
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs work the confirmation posted to the main looper before the label and files are
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("0 files, 0 KB", Storage.text(main, (Integer) categories[c][1]));
            for (int other = 0; other < categories.length; other++) {
                for (int f = 2; f < 4; f++) {
                    // The expected existence is other > c, meaning later categories keep both
                    // files and cleared ones have lost them.
                    assertEquals(categories[other][f] + " after clearing " + c,
                            other > c, new File(root, (String) categories[other][f]).exists());
                }
            }
        }
        // A long press on an already empty category only shows its not-found message.
        main.findViewById(R.id.layout_gif).performLongClick();
        assertEquals("No GIF files found.", Storage.lastMessage());
        // performLongClick returns false when no listener consumed the long press on the database
        // tile.
        assertFalse(main.findViewById(R.id.layout_database).performLongClick());
        // Clearing every category must leave the WhatsApp folder itself in place.
        assertTrue(new File(root, "WhatsApp").exists());
    }
}
