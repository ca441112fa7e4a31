/*
 * Robolectric tests of the audio and voice-note lists. Before each test a temporary folder is
 * filled with media files and mounted through the Storage helper, and the main CleanerActivity is
 * started. Each test taps a tile and builds AudioActivity from the intent that tap started. It
 * then ticks rows, answers the delete dialog and presses back, checking the files on disk, the
 * list rows, the header check icon and the MediaRepository totals.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import app.model.WallPaperItem;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

/** The audio and voice-note screens. */
@RunWith(RobolectricTestRunner.class)
public class AudioScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CleanerActivity main;

    @Before
    public void start() throws Exception {
        File root = folder.getRoot();
        // Audio files sit at the top level and under Sent, voice notes sit in two subfolders, and
        // the image checks that other folders stay out of both lists.
        Storage.file(root, Storage.MEDIA + "WhatsApp Audio/a.mp3", 1);
        Storage.file(root, Storage.MEDIA + "WhatsApp Audio/Sent/b.mp3", 2);
        Storage.file(root, Storage.MEDIA + "WhatsApp Voice Notes/202611/v.opus", 3);
        Storage.file(root, Storage.MEDIA + "WhatsApp Voice Notes/202612/w.opus", 4);
        Storage.file(root, Storage.MEDIA + "WhatsApp Images/i.jpg", 5);
        Storage.mount(root);
        main = Storage.startMain(null);
    }

    /**
     * The screen is built from the intent the tile click started, so the extras set by that tile
     * reach AudioActivity.
     */
    private AudioActivity open(int tile) {
        main.findViewById(tile).performClick();
        return Robolectric.buildActivity(AudioActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Set<String> titles(ListView list) {
        // A TreeSet ignores row order, so the assertions compare file names only.
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((WallPaperItem) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    private static int checkIcon(AudioActivity screen) {
        // images_voice is the header check icon, which the voice test clicks to select all; the
        // drawable's source resource tells on from off.
        return shadowOf(((ImageView) screen.findViewById(R.id.images_voice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void audioScreenTicksDeletesAfterYesOpensAndLowersTheTotalOnBack() {
        AudioActivity audio = open(R.id.layout_audio);
        ListView list = audio.findViewById(R.id.listView_audio);
        assertEquals(Set.of("a.mp3", "b.mp3"), titles(list));

        // Nothing is ticked yet, so delete only shows the message.
        audio.findViewById(R.id.imageview_delete_audio).performClick();
        assertEquals("No item selected.", Storage.lastMessage());

        // The path is read before deleting, because afterwards row 0 holds a different file.
        File ticked = new File(((WallPaperItem) list.getAdapter().getItem(0)).getPath());
        Storage.cell(list, 0).findViewById(R.id.image_check).performClick();
        // Ticking a single row already turns the header icon on.
        assertEquals(R.drawable.ic_check_on_white, checkIcon(audio));
        audio.findViewById(R.id.imageview_delete_audio).performClick();
        // Answering No must leave the file on disk.
        Storage.answer(false);
        assertTrue(ticked.exists());
        audio.findViewById(R.id.imageview_delete_audio).performClick();
        Storage.answer(true);
        assertFalse(ticked.exists());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(R.drawable.ic_check_off_white, checkIcon(audio));

        Storage.cell(list, 0).findViewById(R.id.textView_name).performClick();
        Intent play = shadowOf(audio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
        assertEquals(((WallPaperItem) list.getAdapter().getItem(0)).getPath(), play.getDataString());

        audio.onBackPressed();
        // Back must leave the audio count at the one file left and return to CleanerActivity.
        assertEquals(1, MediaRepository.audioCount);
        assertEquals(CleanerActivity.class.getName(), shadowOf(audio).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void voiceScreenSelectsAllAndClearsAllThenDeletesEverything() {
        AudioActivity voice = open(R.id.layout_voice);
        ListView list = voice.findViewById(R.id.listView_audio);
        assertEquals(Set.of("v.opus", "w.opus"), titles(list));

        // Two clicks select all and then clear all, so the icon ends off and delete finds nothing.
        voice.findViewById(R.id.images_voice).performClick();
        voice.findViewById(R.id.images_voice).performClick();
        assertEquals(R.drawable.ic_check_off_white, checkIcon(voice));
        voice.findViewById(R.id.imageview_delete_audio).performClick();
        assertEquals("No item selected.", Storage.lastMessage());

        voice.findViewById(R.id.images_voice).performClick();
        assertEquals(R.drawable.ic_check_on_white, checkIcon(voice));
        voice.findViewById(R.id.imageview_delete_audio).performClick();
        Storage.answer(true);
        // After both voice notes go, the list is empty, ln_no_files is shown and neither file
        // remains on disk.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ln_no_files).getVisibility());
        assertFalse(new File(folder.getRoot(), Storage.MEDIA + "WhatsApp Voice Notes/202611/v.opus").exists());
        assertFalse(new File(folder.getRoot(), Storage.MEDIA + "WhatsApp Voice Notes/202612/w.opus").exists());

        voice.onBackPressed();
        assertEquals(0, MediaRepository.voiceCount);
        assertEquals(0, MediaRepository.voiceBytes);
    }
}
