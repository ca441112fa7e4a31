/*
 * Holds process-wide static state for the media screens: one list per media category, a byte total
 * and a file count for each, an image loader and a scanning flag. Nothing here adds to the lists.
 * clearLists empties every list and zeroes every counter, initImageLoader sets up and returns the
 * global image loader, and scanStorage asks the system to re-index external storage.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import app.model.VideoItem;
import app.model.WallPaperItem;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;

public class MediaRepository {
    static ImageLoader imageLoader;
    public static ArrayList<VideoItem> videoList = new ArrayList<VideoItem>();
    public static ArrayList<WallPaperItem> wallPaperList = new ArrayList<WallPaperItem>();
    public static ArrayList<WallPaperItem> profilePhotoList = new ArrayList<WallPaperItem>();
    public static ArrayList<WallPaperItem> imageList = new ArrayList<WallPaperItem>();
    public static ArrayList<WallPaperItem> audioList = new ArrayList<WallPaperItem>();
    public static ArrayList<WallPaperItem> voiceNoteList = new ArrayList<WallPaperItem>();
    /**
     * GIFs use the video model, so each entry can carry a thumbnail bitmap.
     */
    public static ArrayList<VideoItem> gifList = new ArrayList<VideoItem>();
    public static ArrayList<WallPaperItem> documentList = new ArrayList<WallPaperItem>();


    public static long imageBytes = 0;
    public static long imageCount = 0;
    public static long profileBytes = 0;
    public static long voiceBytes = 0;
    public static long wallpaperBytes = 0;
    public static long audioBytes = 0;
    public static long audioCount = 0;
    public static long videoBytes = 0;
    public static long videoCount = 0;
    public static long gifBytes = 0;
    public static long gifCount = 0;
    public static long documentBytes = 0;
    public static long documentCount = 0;
    public static long databaseCount = 0;
    public static long databaseBytes = 0;
    public static long profileCount = 0;
    public static long voiceCount = 0;
    public static long wallpaperCount = 0;
    public static boolean scanning = false;

    public static ImageLoader initImageLoader(Context context) {
        DisplayImageOptions.Builder defaultOptionsBuilder = new DisplayImageOptions.Builder();
        // Defaults for every display call: decoded bitmaps stay in memory, images stretch to the
        // target view's exact size, and decoding uses RGB_565. RGB_565 takes 2 bytes per pixel
        // instead of ARGB_8888's 4, which halves memory for thumbnails.
        defaultOptionsBuilder.cacheInMemory(true);
        defaultOptionsBuilder.imageScaleType(ImageScaleType.EXACTLY_STRETCHED);
        defaultOptionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        DisplayImageOptions opt = defaultOptionsBuilder.build();

        ImageLoaderConfiguration.Builder defaultConfigBuilder = new ImageLoaderConfiguration.Builder(context);
        defaultConfigBuilder.defaultDisplayImageOptions(opt);
        // Disk-cache files are named by the MD5 of the image URI, so names have a fixed length and
        // contain no path characters.
        defaultConfigBuilder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        ImageLoaderConfiguration config = defaultConfigBuilder.build();

        // Kept in the static field as well as returned, so later callers can reuse the same
        // instance. A second init keeps the first configuration.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
        return imageLoader;
    }

    /**
     * Clears the lists in place rather than replacing them, so anything holding these same list
     * objects sees them empty. All eighteen counters go to zero, while the scanning flag keeps its
     * value.
     */
    public static void clearLists() {
        videoList.clear();
        wallPaperList.clear();
        profilePhotoList.clear();
        imageList.clear();
        audioList.clear();
        voiceNoteList.clear();
        gifList.clear();
        documentList.clear();
        documentBytes = 0;
        imageBytes = 0;
        wallpaperBytes = 0;
        profileBytes = 0;
        imageCount = 0;
        gifBytes = 0;
        gifCount = 0;
        voiceCount = 0;
        wallpaperCount = 0;
        voiceBytes = 0;
        documentCount = 0;
        databaseBytes = 0;
        videoCount = 0;
        videoBytes = 0;
        databaseCount = 0;
        audioBytes = 0;
        audioCount = 0;
        profileCount = 0;
    }

    public static void scanStorage(Context context) {
        // From KitKat on, apps may no longer send ACTION_MEDIA_MOUNTED. Newer systems therefore
        // scan the storage root through MediaScannerConnection, with no MIME filter and a callback
        // that ignores the result. Older systems get the mount broadcast instead, which triggers a
        // full media rescan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            MediaScannerConnection.scanFile(context, new String[]{Environment.getExternalStorageDirectory().toString()},
                    null, new EmptyScanListener());
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }


}
