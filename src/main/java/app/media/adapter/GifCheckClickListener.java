/*
 * Toggles one GIF item's checked flag on a tap of its check image, showing green when on and white
 * when off. It then calls the GifActivity's updateCheckImage, after the flag has changed, so the
 * activity sees the new state.
 */
package app.media.adapter;

import android.view.View;

import app.model.VideoItem;

import com.telretix.whatsaapp.cleaner.R;

class GifCheckClickListener implements View.OnClickListener{
    final GifAdapter adapter;
    final GifAdapter.GifViewHolder holder;
    final VideoItem item;

    GifCheckClickListener(GifAdapter gifAdapter, VideoItem videoItem, GifAdapter.GifViewHolder gifViewHolder) {
        this.adapter = gifAdapter;
        this.item = videoItem;
        this.holder = gifViewHolder;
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
