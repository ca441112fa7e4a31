/*
 * Robolectric tests of the video grid screen, opened from the main screen's video tile. Files are
 * written with known KB and ages, and the folder is mounted in open, so the main screen's scan
 * sees them before the tile is tapped. One test checks which videos are listed, playing one and
 * ticking. The other deletes a ticked video through the confirmation and checks that back lowers
 * the video totals by its count and KB.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.telretix.whatsaapp.cleaner.R;

import app.util.MediaRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The video screen, opened from the main screen's video tile. */
@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {
    private static final String VIDEO = Storage.MEDIA + "WhatsApp Video/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The grid lists newest first, so age 0 is cell 0. */
    private File file(String path, int kb, int age) throws Exception {
        File file = Storage.file(folder.getRoot(), path, kb);
        // The age counts seconds back from a fixed time, so age 1 gives 1_599_999_999_000 and a
        // lower age is newer.
        file.setLastModified(1_600_000_000_000L - age * 1000L);
        return file;
    }

    private VideoActivity open() throws Exception {
        // Mounting happens here, after each test has written its files, just before the scan runs.
        Storage.mount(folder.getRoot());
        CleanerActivity main = Storage.startMain(null);
        main.findViewById(R.id.layout_video).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(VideoActivity.class, next).setup().get();
    }

    private static int mark(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsReceivedAndSentVideosButNoGifsPlaysTappedOneAndTicks() throws Exception {
        file(VIDEO + "a.mp4", 1, 0);
        File sent = file(VIDEO + "Sent/b.mp4", 2, 1);
        // A GIF stored as .mp4 must stay out of this grid, which should hold only a.mp4 and
        // Sent/b.mp4.
        file(Storage.MEDIA + "WhatsApp Animated Gifs/g.mp4", 3, 2);
        VideoActivity video = open();
        GridView grid = video.findViewById(R.id.gridview_videos);
        assertEquals(2, grid.getAdapter().getCount());

        // Cell 1 is the Sent video, which has age 1; tapping its picture must open it as
        // video/mp4.
        Storage.cell(grid, 1).findViewById(R.id.imageview).performClick();
        Intent play = shadowOf(video).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals(sent.getPath(), play.getData().getPath());

        View tick = Storage.cell(grid, 0).findViewById(R.id.image_check), all = video.findViewById(R.id.iv_check_video);
        // One tick turns on both the cell's mark and the header icon.
        tick.performClick();
        assertEquals(R.drawable.ic_check_on_green, mark(tick));
        assertEquals(R.drawable.ic_check_on_white, mark(all));
        tick.performClick();
        assertEquals(R.drawable.ic_check_off_white, mark(tick));
        assertEquals(R.drawable.ic_check_off_white, mark(all));
        // Select all, then clear all: {select-all icon, every cell's mark}.
        int[][] expected = {{R.drawable.ic_check_on_white, R.drawable.ic_check_on_green},
                {R.drawable.ic_check_off_white, R.drawable.ic_check_off_white}};
        for (int[] icons : expected) {
            all.performClick();
            assertEquals(icons[0], mark(all));
            for (int i = 0; i < 2; i++) {
                assertEquals(icons[1], mark(Storage.cell(grid, i).findViewById(R.id.image_check)));
            }
        }
    }

    @Test
    public void deletesTickedVideoOnlyAfterYesAndBackLowersTheVideoTotals() throws Exception {
        File keep = file(VIDEO + "a.mp4", 1, 0);
        File gone = file(VIDEO + "Sent/b.mp4", 5, 1);
        VideoActivity video = open();
        GridView grid = video.findViewById(R.id.gridview_videos);
        // The totals are read after the scan, to be compared once the screen goes back.
        long count = MediaRepository.videoCount, kb = MediaRepository.videoBytes;

        // With nothing ticked, delete only shows a message.
        video.findViewById(R.id.imageview_delete_video).performClick();
        assertEquals("No item selected.", Storage.lastMessage());

        // Cell 1 holds b.mp4, the older file at 5 KB.
        Storage.cell(grid, 1).findViewById(R.id.image_check).performClick();
        video.findViewById(R.id.imageview_delete_video).performClick();
        TextView question = ShadowDialog.getLatestDialog().findViewById(R.id.text_message);
        // The question counts the ticked files.
        assertEquals("Delete 1 selected files?", question.getText().toString());
        Storage.answer(false);
        assertTrue(gone.exists());
        assertEquals(2, grid.getAdapter().getCount());

        // The tick kept through No makes this delete ask again at once.
        video.findViewById(R.id.imageview_delete_video).performClick();
        Storage.answer(true);
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertEquals(1, grid.getAdapter().getCount());

        video.onBackPressed();
        assertEquals(count - 1, MediaRepository.videoCount);
        // Storage.file wrote exactly 5*1024 bytes, so the KB total must fall by exactly 5.
        assertEquals(kb - 5, MediaRepository.videoBytes);
        assertEquals(CleanerActivity.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
    }
}
