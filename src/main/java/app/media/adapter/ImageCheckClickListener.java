/*
 * Toggles one image item's checked flag when its check image is tapped, showing green when on and
 * white when off. It then calls the ImagesActivity's updateCheckImage, after the flag has changed,
 * so the activity sees the new selection.
 */
package app.media.adapter;

import android.view.View;

import app.model.WallPaperItem;

import com.telretix.whatsaapp.cleaner.R;

class ImageCheckClickListener implements View.OnClickListener{
    final ImageAdapter adapter;
    final ImageAdapter.ImageViewHolder holder;
    final WallPaperItem item;

    ImageCheckClickListener(ImageAdapter imageAdapter, WallPaperItem wallPaperItem, ImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = imageAdapter;
        this.item = wallPaperItem;
        this.holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!this.item.isChecked()) {
            this.item.setChecked(true);
            this.holder.checkImage.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            this.item.setChecked(false);
            this.holder.checkImage.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        this.adapter.activity.updateCheckImage();
    }
}
