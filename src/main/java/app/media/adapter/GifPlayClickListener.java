/*
 * Opens a GIF item's path in whichever app handles ACTION_VIEW for that URI with type video/mp4,
 * starting it from the GifActivity.
 */
package app.media.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.VideoItem;

class GifPlayClickListener implements View.OnClickListener{
    final GifAdapter adapter;
    final VideoItem item;

    GifPlayClickListener(GifAdapter gifAdapter, VideoItem videoItem) {
        this.adapter = gifAdapter;
        this.item = videoItem;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.getPath()));
            // setDataAndType replaces the data set by the constructor and adds the MIME type used
            // to choose the app.
            intent.setDataAndType(Uri.parse(this.item.getPath()), "video/mp4");
            // If no app matches, ActivityNotFoundException is caught and the tap does nothing.
            this.adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }
}
