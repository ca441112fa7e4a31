/*
 * Robolectric tests of the GIF grid and the document list, each opened by tapping its tile on a
 * main screen started over a mounted temporary folder. Files get sizes in KB and fixed ages,
 * because both screens sort newest first and the tests address rows by index. Two helpers run the
 * same checks on either screen: tickAndSelectAll covers single ticks and select-all, and
 * deleteSecondRow covers the no-selection, No and Yes paths. Each test then expects
 * MediaRepository's count and byte total for its category to drop by exactly the deleted file.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.telretix.whatsaapp.cleaner.R;

import app.util.MediaRepository;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The GIF and document screens, opened from their tiles on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GifDocumentScreenTest {
    private static final String GIFS = Storage.MEDIA + "WhatsApp Animated Gifs/";
    private static final String DOCS = Storage.MEDIA + "WhatsApp Documents/";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Both screens list newest first, so age 0 is row 0. */
    private File file(String path, int kb, int age) throws Exception {
        File file = Storage.file(folder.getRoot(), path, kb);
        // Age is subtracted in seconds from one fixed time, so age 1 is one second older than age
        // 0.
        file.setLastModified(1_600_000_000_000L - age * 1000L);
        return file;
    }

    /**
     * Storage is mounted and the main screen started only here, after the test has written its
     * files.
     */
    private <T extends Activity> T open(int tile, Class<T> screen) throws Exception {
        Storage.mount(folder.getRoot());
        CleanerActivity main = Storage.startMain(null);
        main.findViewById(tile).performClick();
        // The screen is built from the intent the tile started, so it sees any extras the tile
        // set.
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static int icon(View image) {
        // The resource the drawable was created from is what tells the check marks apart.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Ticks row 0, then selects all and clears all, checking the marks; offMark is the row's off icon. */
    private static void tickAndSelectAll(Activity screen, AdapterView<?> list, int allId, int offMark) {
        View all = screen.findViewById(allId), row = Storage.cell(list, 0);
        row.findViewById(R.id.image_check).performClick();
        assertEquals(R.drawable.ic_check_on_green, icon(row.findViewById(R.id.image_check)));
        // One ticked row is enough to turn the header icon on.
        assertEquals(R.drawable.ic_check_on_white, icon(all));
        all.performClick();
        // The first select-all click checks every row, seen here on row 1; cells are fetched again
        // rather than reusing row.
        assertEquals(R.drawable.ic_check_on_green, icon(Storage.cell(list, 1).findViewById(R.id.image_check)));
        all.performClick();
        // The second click clears everything; the off mark is passed in because it differs per
        // screen, white on the GIF grid and green on the document list.
        assertEquals(offMark, icon(Storage.cell(list, 0).findViewById(R.id.image_check)));
        assertEquals(R.drawable.ic_check_off_white, icon(all));
    }

    /** Ticks row 1, answers No then Yes to its deletion, checks that only it went, then goes back. */
    private static void deleteSecondRow(Activity screen, AdapterView<?> list, int deleteId, File gone) {
        // The row count is taken before deleting, so exactly one fewer row can be expected.
        int rows = list.getAdapter().getCount();
        screen.findViewById(deleteId).performClick();
        assertEquals("No item selected.", Storage.lastMessage());
        Storage.cell(list, 1).findViewById(R.id.image_check).performClick();
        screen.findViewById(deleteId).performClick();
        Storage.answer(false);
        assertTrue(gone.exists());
        screen.findViewById(deleteId).performClick();
        Storage.answer(true);
        assertFalse(gone.exists());
        assertEquals(rows - 1, list.getAdapter().getCount());
        // Back must lead to CleanerActivity.
        screen.onBackPressed();
        assertEquals(CleanerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gifScreenShowsOnlyGifsPlaysTicksAndDeletesAfterYes() throws Exception {
        File keep = file(GIFS + "g.mp4", 1, 0);
        File sent = file(GIFS + "Sent/g2.mp4", 3, 1);
        // A file in the video folder must stay out of the GIF grid, which therefore has exactly 2
        // rows.
        file(Storage.MEDIA + "WhatsApp Video/v.mp4", 1, 2);
        GifActivity gif = open(R.id.layout_gif, GifActivity.class);
        AdapterView<?> grid = gif.findViewById(R.id.gridview_videos);
        // Totals are read after opening; deleting the 3 KB sent file must lower them by 1 and by
        // 3.
        long count = MediaRepository.gifCount, kb = MediaRepository.gifBytes;
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping the thumbnail of row 1, the older sent file, must play that very file.
        Storage.cell(grid, 1).findViewById(R.id.imageview).performClick();
        Intent play = shadowOf(gif).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals(sent.getPath(), play.getData().getPath());
        tickAndSelectAll(gif, grid, R.id.iv_check_video, R.drawable.ic_check_off_white);
        deleteSecondRow(gif, grid, R.id.imageview_delete_video, sent);
        assertTrue(keep.exists());
        assertEquals(count - 1, MediaRepository.gifCount);
        assertEquals(kb - 3, MediaRepository.gifBytes);
    }

    @Test
    public void documentScreenShowsTypeIconsOpensTicksAndDeletesAfterYes() throws Exception {
        File pdf = file(DOCS + "a.pdf", 1, 0);
        File docx = file(DOCS + "Sent/b.docx", 4, 1);
        File txt = file(DOCS + "c.txt", 1, 2);
        // Of seven files, only the five document types are listed; f.mp4 in the documents folder
        // and the GIF folder's file stay out.
        file(DOCS + "Sent/d.xlsx", 1, 3);
        file(DOCS + "e.xls", 1, 4);
        file(DOCS + "f.mp4", 1, 5);
        file(GIFS + "g.mp4", 1, 6);
        DocumentActivity docs = open(R.id.layout_document, DocumentActivity.class);
        AdapterView<?> list = docs.findViewById(R.id.listView_document);
        long count = MediaRepository.documentCount, kb = MediaRepository.documentBytes;
        // Expected icons in age order are pdf, docx, txt, xlsx and xls, and both spreadsheet types
        // share ic_xls_file.
        int[] icons = {R.drawable.ic_pdf_file, R.drawable.ic_doc_file, R.drawable.ic_txt_file,
                R.drawable.ic_xls_file, R.drawable.ic_xls_file};
        assertEquals(icons.length, list.getAdapter().getCount());
        for (int i = 0; i < icons.length; i++) {
            assertEquals("row " + i, icons[i], icon(Storage.cell(list, i).findViewById(R.id.imageview)));
        }
        Storage.cell(list, 0).findViewById(R.id.imageview).performClick();
        Intent open = shadowOf(docs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(pdf.getPath(), open.getData().getPath());
        assertEquals("application/pdf", open.getType());
        // Tapping the name of row 2 must open the txt file as well.
        Storage.cell(list, 2).findViewById(R.id.textView_name).performClick();
        assertEquals(txt.getPath(), shadowOf(docs).getNextStartedActivity().getData().getPath());
        tickAndSelectAll(docs, list, R.id.images_document, R.drawable.ic_check_off_green);
        deleteSecondRow(docs, list, R.id.imageview_delete_document, docx);
        // Only the 4 KB docx may go, so the count drops by one and the bytes by 4.
        assertTrue(pdf.exists() && txt.exists());
        assertEquals(count - 1, MediaRepository.documentCount);
        assertEquals(kb - 4, MediaRepository.documentBytes);
    }
}
