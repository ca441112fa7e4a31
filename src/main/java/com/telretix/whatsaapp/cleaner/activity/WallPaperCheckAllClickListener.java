/*
 * Click handler for the wallpaper screen's select-all icon: it writes the screen's allChecked flag
 * into every item, sets the header icon to match, flips the flag for the next click, then rebuilds
 * the grid adapter.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import app.media.adapter.WallPaperGridAdapter;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Select-all toggle: allChecked true means this click checks every wallpaper, false clears them.
 */
class WallPaperCheckAllClickListener implements View.OnClickListener {
    final WallPaperActivity activity;

    WallPaperCheckAllClickListener(WallPaperActivity wallPaperActivity) {
        activity = wallPaperActivity;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < activity.wallPapers.size(); i++) {
            activity.wallPapers.get(i).setChecked(activity.allChecked);
        }
        // The icon shows the state just applied: on after checking all, off after clearing all.
        activity.checkImage.setImageResource(activity.allChecked ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
        // Because the flag is flipped after use, two clicks in a row check everything and then
        // clear it again.
        activity.allChecked = !activity.allChecked;
        // A fresh adapter makes the grid redraw with the new checked flags.
        activity.gridView.setAdapter(new WallPaperGridAdapter(activity, activity.wallPapers, activity.imageLoader));
    }
}
