/*
 * Delete button handler for ImagesActivity: it counts the checked items of the active list into
 * selectedCount. It then opens the confirmation dialog, which shows that count, or a
 * no-item-selected message if the count is zero.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import app.util.MessageDialog;

import com.telretix.whatsaapp.cleaner.R;

class ImagesDeleteClickListener implements View.OnClickListener {
    final ImagesActivity activity;

    ImagesDeleteClickListener(ImagesActivity imagesActivity) {
        activity = imagesActivity;
    }

    @Override
    public void onClick(View view) {
        // Reset first so the count reflects only the current flags; both branches add to it.
        activity.selectedCount = 0;
        if (activity.imageType.equals("images")) {
            for (int i = 0; i < activity.images.size(); i++) {
                if (activity.images.get(i).isChecked()) {
                    activity.selectedCount++;
                }
            }
            // A zero count skips the dialog, so the confirmation never asks to delete nothing.
            if (activity.selectedCount > 0) {
                activity.showDeleteDialog();
            } else {
                MessageDialog.showMessageDialog(activity, activity.getString(R.string.message_no_item_selected));
            }
        }else {
            for (int i = 0; i < activity.profileImages.size(); i++) {
                if (activity.profileImages.get(i).isChecked()) {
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
}
