/*
 * Robolectric tests for the three picture grid screens. Before each test, two PNGs of random
 * pixels are written into each category folder with rising modification times, and the folder is
 * mounted as external storage. Each test taps a tile on the main screen, which also runs the scan
 * that fills the MediaRepository totals. It then drives the grid through viewing, ticking and
 * deleting with useDeleteNewestAndGoBack. Finally it checks that going back took the deleted
 * file's count and whole KB off the totals.
 */
package com.telretix.whatsaapp.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.telretix.whatsaapp.cleaner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import app.util.MediaRepository;

/** The images, profile photos and wallpaper screens, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The fixed seed gives the same pixels, and so the same file sizes, on every run.
     */
    private final Random random = new Random(6);
    /**
     * This is the base time; png adds 10,000 ms before each use, so the first file written gets
     * 1_700_000_010_000 and each later one is newer.
     */
    private long modified = 1_700_000_000_000L;
    private File image, sent, profile, profile2, wallpaper, wallpaper2;

    /** Two pictures in each category (images: one received, one sent), each newer than the one before. */
    @Before
    public void pictures() throws Exception {
        // Files are written in reverse of display order: the later file is newer, and the grid
        // lists newest first, so w1 lands in cell 0 and w2 in cell 1.
        wallpaper2 = png(Storage.MEDIA + "WallPaper/w2.png");
        wallpaper = png(Storage.MEDIA + "WallPaper/w1.png");
        // Profile photos sit directly under /WhatsApp, not under the Media folder that the other
        // categories use.
        profile2 = png("/WhatsApp/WhatsApp Profile Photos/p2.png");
        profile = png("/WhatsApp/WhatsApp Profile Photos/p1.png");
        sent = png(Storage.MEDIA + "WhatsApp Images/Sent/s.png");
        // Written last, i.png is the newest picture, so it heads the images grid ahead of
        // Sent/s.png.
        image = png(Storage.MEDIA + "WhatsApp Images/i.png");
        Storage.mount(folder.getRoot());
    }

    @Test
    public void imagesScreenShowsReceivedAndSentImagesAndBackSubtractsTheDeletedOne() throws Exception {
        Activity screen = open(R.id.layout_images, ImagesActivity.class);
        // The expected total is taken after open has run the scan. imageBytes is compared in KB:
        // the file's length divided by 1024, truncated by long division, so 6,900 bytes takes off
        // 6.
        long kb = MediaRepository.imageBytes - image.length() / 1024;
        assertEquals(2, MediaRepository.imageCount);
        // Both received and Sent images are expected; the first one passed is ticked and deleted,
        // and the second must survive.
        useDeleteNewestAndGoBack(screen, image, sent);
        assertEquals(1, MediaRepository.imageCount);
        assertEquals(kb, MediaRepository.imageBytes);
    }

    @Test
    public void profilePhotosScreenShowsOnlyProfilePhotosAndBackSubtractsTheDeletedOne() throws Exception {
        Activity screen = open(R.id.layout_profile, ImagesActivity.class);
        long kb = MediaRepository.profileBytes - profile.length() / 1024;
        assertEquals(2, MediaRepository.profileCount);
        // p1 was written after p2, so it is newer, shown first and the one deleted.
        useDeleteNewestAndGoBack(screen, profile, profile2);
        assertEquals(1, MediaRepository.profileCount);
        assertEquals(kb, MediaRepository.profileBytes);
    }

    @Test
    public void wallpaperScreenShowsOnlyWallpapersAndBackSubtractsTheDeletedOne() throws Exception {
        // Wallpapers open in their own activity class, unlike images and profile photos, which
        // share ImagesActivity.
        Activity screen = open(R.id.layout_wallpaper, WallPaperActivity.class);
        long kb = MediaRepository.wallpaperBytes - wallpaper.length() / 1024;
        assertEquals(2, MediaRepository.wallpaperCount);
        useDeleteNewestAndGoBack(screen, wallpaper, wallpaper2);
        assertEquals(1, MediaRepository.wallpaperCount);
        assertEquals(kb, MediaRepository.wallpaperBytes);
    }

    /**
     * On a grid screen showing exactly the given files (newest first): each cell loads its bitmap and
     * opens its file in a viewer; ticking and select all flip the header icon; delete without a tick
     * only tells so; the first file, ticked, stays after No and is deleted after Yes; back returns
     * to the main screen.
     */
    private void useDeleteNewestAndGoBack(Activity screen, File... shown) throws Exception {
        GridView grid = screen.findViewById(R.id.gridview);
        ImageView all = screen.findViewById(R.id.iv_check_image);
        View delete = screen.findViewById(R.id.imageview_delete);
        // The adapter count must equal the files passed, so nothing from another category may show
        // up in the grid.
        assertEquals(shown.length, grid.getAdapter().getCount());
        for (int i = 0; i < shown.length; i++) {
            ImageView picture = Storage.cell(grid, i).findViewById(R.id.imageview);
            assertBitmapLoads(picture);
            // Each tap queues one started activity, and getNextStartedActivity removes it, so
            // every pass of the loop sees only its own cell's intent.
            picture.performClick();
            Intent view = shadowOf(screen).getNextStartedActivity();
            // The action, path and type are joined into one string so that a mismatch in any of
            // them shows up in a single failure message.
            assertEquals(Intent.ACTION_VIEW + " " + shown[i].getAbsolutePath() + " image/*",
                    view.getAction() + " " + view.getData().getPath() + " " + view.getType());
        }
        delete.performClick();
        assertEquals("No item selected.", Storage.lastMessage());
        // Ticking only cell 1 of two already turns the header icon on: it shows on when any cell
        // is ticked, not only when all are.
        View tick = Storage.cell(grid, 1).findViewById(R.id.image_check);
        tick.performClick();
        assertEquals(R.drawable.ic_check_on_white, icon(all));
        assertEquals(R.drawable.ic_check_on_green, icon(tick));
        tick.performClick();
        assertEquals(R.drawable.ic_check_off_white, icon(all));
        all.performClick();
        assertEquals(R.drawable.ic_check_on_white, icon(all));
        assertTicks(grid, R.drawable.ic_check_on_green);
        all.performClick();
        assertEquals(R.drawable.ic_check_off_white, icon(all));
        assertTicks(grid, R.drawable.ic_check_off_white);
        // This ticks shown[0], the newest file, which is the one that must go.
        Storage.cell(grid, 0).findViewById(R.id.image_check).performClick();
        delete.performClick();
        // No must leave both the file and the grid size as they were.
        Storage.answer(false);
        assertTrue(shown[0].exists());
        assertEquals(shown.length, grid.getAdapter().getCount());
        // No keeps the tick, so a second delete goes straight to the confirmation without ticking
        // again.
        delete.performClick();
        Storage.answer(true);
        assertFalse(shown[0].exists());
        assertTrue(shown[1].exists());
        assertEquals(shown.length - 1, grid.getAdapter().getCount());
        // Once the ticked file is gone, the header icon falls back to off.
        assertEquals(R.drawable.ic_check_off_white, icon(all));
        screen.onBackPressed();
        // Back starts the main screen explicitly as well as finishing this one.
        assertEquals(CleanerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** Taps the category tile on the main screen and starts the screen it leads to. */
    private static <T extends Activity> T open(int tile, Class<T> type) throws Exception {
        // A null intent starts the main screen with its default intent; startMain returns once the
        // scan has filled the labels and totals.
        CleanerActivity main = Storage.startMain(null);
        main.findViewById(tile).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The target screen is built with the very intent the tile started, so any extras it
        // carries reach it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void assertTicks(GridView grid, int drawable) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            assertEquals(drawable, icon(Storage.cell(grid, i).findViewById(R.id.image_check)));
        }
    }

    private static int icon(View view) {
        // Robolectric's drawable shadow records the resource the drawable came from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private static void assertBitmapLoads(ImageView view) throws InterruptedException {
        // The bitmap arrives through posted work, so this polls up to 500 times, 10 ms apart,
        // about 5 s in all, and idles the main looper each time to run what was posted. If none
        // arrived, the cast or getBitmap fails before the message can show.
        for (int i = 0; i < 500 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no picture loaded", ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    /** A 48x48 PNG of random pixels (some KB, so the KB totals move), newer than those written before. */
    private File png(String path) throws Exception {
        BufferedImage picture = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) {
            // The bound 0x1000000 allows any 24-bit colour. The raw pixels are 48*48*3 = 6,912
            // bytes, and random colours leave PNG little to compress.
            picture.setRGB(i % 48, i / 48, random.nextInt(0x1000000));
        }
        File file = new File(folder.getRoot(), path);
        file.getParentFile().mkdirs();
        ImageIO.write(picture, "png", file);
        // The += applies before the value is used, so the timestamps run 1_700_000_010_000,
        // 1_700_000_020_000 and so on.
        file.setLastModified(modified += 10_000);
        return file;
    }
}
