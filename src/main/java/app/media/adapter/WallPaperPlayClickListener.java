package app.media.adapter;

import android.view.View;

import app.model.WallPaperItem;

final class WallPaperPlayClickListener implements View.OnClickListener {
    final WallPaperGridAdapter owner;
    final WallPaperItem item;

    WallPaperPlayClickListener(WallPaperGridAdapter adapter, WallPaperItem item2) {
        this.owner = adapter;
        this.item = item2;
    }

    public void onClick(View view) {
        ImageThumbnailClickListener.view(this.owner.activity, this.item.getPath(), "image/*");
    }
}
