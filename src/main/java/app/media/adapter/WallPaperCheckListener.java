/*
 * Handles a click on one grid cell's check icon: it flips the item's checked flag, swaps the icon
 * in the captured holder to match, then calls the activity's updateSelectAllIcon. The adapter
 * creates a new listener on every bind, so the captured item and holder belong to the same cell.
 */
package app.media.adapter;

import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.model.WallPaperItem;

final class WallPaperCheckListener implements View.OnClickListener {
    final WallPaperGridAdapter owner;
    final WallPaperItem item;
    final WallPaperGridAdapter.ViewHolder holder;

    WallPaperCheckListener(WallPaperGridAdapter adapter, WallPaperItem item2, WallPaperGridAdapter.ViewHolder holder2) {
        this.owner = adapter;
        this.item = item2;
        this.holder = holder2;
    }

    public void onClick(View view) {
        if (!this.item.isChecked()) {
            this.item.setChecked(true);
            this.holder.checkBox.setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.ic_check_on_green));
        } else {
            this.item.setChecked(false);
            this.holder.checkBox.setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.ic_check_off_white));
        }
        this.owner.activity.updateSelectAllIcon();
    }
}
