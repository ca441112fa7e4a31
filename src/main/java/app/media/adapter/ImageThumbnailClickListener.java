/*
 * Opens an image row's file through view(), the shared helper that the audio, document and
 * wallpaper listeners also call. view() wraps the path and a MIME type in an ACTION_VIEW intent
 * and starts it from the given activity.
 */
package app.media.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.WallPaperItem;

class ImageThumbnailClickListener implements View.OnClickListener {
    final ImageAdapter adapter;
    final WallPaperItem item;

    ImageThumbnailClickListener(ImageAdapter imageAdapter, WallPaperItem wallPaperItem) {
        this.adapter = imageAdapter;
        this.item = wallPaperItem;
    }

    /**
     * Offers the file at path to a viewer for the given type. If no app handles it, nothing
     * happens.
     */
    static void view(Activity activity, String path, String type) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Data and type are set in one call because setting them separately with setData and
            // setType would clear the other.
            intent.setDataAndType(Uri.parse(path), type);
            // Only ActivityNotFoundException is caught; any other exception from startActivity
            // reaches the caller.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }

    @Override
    public void onClick(View view) {
        view(this.adapter.activity, this.item.getPath(), "image/*");
    }
}
