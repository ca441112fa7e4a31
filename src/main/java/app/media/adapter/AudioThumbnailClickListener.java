package app.media.adapter;

import android.view.View;

import app.model.WallPaperItem;

/**
 * Opens the row's file in a player. AudioNameClickListener does the same for the name.
 */
class AudioThumbnailClickListener implements View.OnClickListener {
    final AudioAdapter adapter;
    final WallPaperItem item;

    AudioThumbnailClickListener(AudioAdapter audioAdapter, WallPaperItem wallPaperItem) {
        this.adapter = audioAdapter;
        this.item = wallPaperItem;
    }

    @Override
    public void onClick(View view) {
        ImageThumbnailClickListener.view(this.adapter.activity, this.item.getPath(), "audio/*");
    }
}
