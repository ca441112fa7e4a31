/*
 * Select-all toggle for the GIF grid; GifActivity.allChecked decides which way each press goes.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import app.media.adapter.GifAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Select-all toggle that works directly on MediaRepository.gifList, the list that
 * GifActivity.gifs points to.
 */
class GifCheckAllClickListener implements View.OnClickListener {
    final GifActivity activity;

    GifCheckAllClickListener(GifActivity gifActivity) {
        activity = gifActivity;
    }

    @Override
    public void onClick(View view) {
        // Every item is checked first, and the else branch then unchecks them all, so after a
        // press the list is either all checked or all clear. Example: the first press from the
        // start state checks all items and sets allChecked to false; the second press clears them
        // and sets it back to true.
        for (int i = 0; i < MediaRepository.gifList.size(); i++) {
            MediaRepository.gifList.get(i).setChecked(true);
        }
        // toggle between selecting everything and clearing the selection
        if (activity.allChecked) {
            activity.checkImage.setImageResource(R.drawable.ic_check_on_white);
            activity.allChecked = false;
        } else {
            activity.checkImage.setImageResource(R.drawable.ic_check_off_white);
            activity.allChecked = true;
            for (int i = 0; i < MediaRepository.gifList.size(); i++) {
                MediaRepository.gifList.get(i).setChecked(false);
            }
        }
        activity.gifs = MediaRepository.gifList;
        // Setting a fresh adapter makes the grid redraw the changed flags.
        activity.gridView.setAdapter(new GifAdapter(activity, activity.gifs));
    }
}
