/*
 * Delete button handler for VideoActivity: it counts the checked entries of videos into
 * selectedCount. It then opens the confirmation dialog when the count is positive, or shows a
 * no-item-selected message otherwise.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import app.util.MessageDialog;

import com.telretix.whatsaapp.cleaner.R;

class VideoDeleteClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoDeleteClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // Reset so the count from an earlier press is not added to.
        activity.selectedCount = 0;
        for (int i = 0; i < activity.videos.size(); i++) {
            if (activity.videos.get(i).isChecked()) {
                activity.selectedCount++;
            }
        }
        if (activity.selectedCount > 0) {
            activity.showDeleteDialog();
        } else {
            MessageDialog.showMessageDialog(activity, activity.getString(R.string.message_no_item_selected));
        }
    }
}
