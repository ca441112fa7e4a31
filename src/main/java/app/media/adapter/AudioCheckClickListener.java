/*
 * Toggles the checked flag of one audio item when its check image is tapped and swaps the green on
 * or off drawable to match. The AudioActivity's updateCheckIcon is called only after the flag has
 * changed, so it sees the new state.
 */
package app.media.adapter;

import android.view.View;

import app.model.WallPaperItem;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Holds the adapter, the item and the row holder that were current when the row was bound.
 */
class AudioCheckClickListener implements View.OnClickListener {

    final AudioAdapter adapter;
    final AudioAdapter.AudioViewHolder holder;
    final WallPaperItem item;

    AudioCheckClickListener(AudioAdapter audioAdapter, WallPaperItem wallPaperItem, AudioAdapter.AudioViewHolder audioViewHolder) {
        this.adapter = audioAdapter;
        this.item = wallPaperItem;
        this.holder = audioViewHolder;
    }

    @Override
    public void onClick(View view) {
        if (!this.item.isChecked()) {
            this.item.setChecked(true);
            this.holder.checkImage.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            this.item.setChecked(false);
            this.holder.checkImage.setImageDrawable(this.adapter.activity.getResources().getDrawable(R.drawable.ic_check_off_green));
        }
        this.adapter.activity.updateCheckIcon();
    }
}
