/*
 * Opens a video item's path with whichever app handles ACTION_VIEW for that URI with type
 * video/mp4, started from the VideoGridAdapter's activity.
 */
package app.media.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.VideoItem;

class VideoPlayClickListener implements View.OnClickListener {
    final VideoGridAdapter adapter;
    final VideoItem item;

    VideoPlayClickListener(VideoGridAdapter videoGridAdapter, VideoItem videoItem) {
        this.adapter = videoGridAdapter;
        this.item = videoItem;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.getPath()));
            // setDataAndType overrides the data given to the constructor and adds the MIME type.
            intent.setDataAndType(Uri.parse(this.item.getPath()), "video/mp4");
            // With no matching app, ActivityNotFoundException is caught and the tap does nothing.
            this.adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }
}
