/*
 * Click handler for the wallpaper screen's delete icon: it counts the checked items in wallPapers
 * into the screen's selectedCount, then opens the confirmation dialog or shows the no-selection
 * message.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import app.util.MessageDialog;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Opens the delete confirmation only when at least one wallpaper is checked, otherwise shows the
 * no-selection message.
 */
class WallPaperDeleteClickListener implements View.OnClickListener {
    final WallPaperActivity activity;

    WallPaperDeleteClickListener(WallPaperActivity wallPaperActivity) {
        activity = wallPaperActivity;
    }

    @Override
    public void onClick(View view) {
        // Reset before counting, because showDeleteDialog puts selectedCount into its text.
        activity.selectedCount = 0;
        for (int i = 0; i < activity.wallPapers.size(); i++) {
            if (activity.wallPapers.get(i).isChecked()) {
                activity.selectedCount++;
            }
        }
        // For example, three items with two checked give selectedCount 2 and open the dialog,
        // while none checked leaves 0 and shows the message.
        if (activity.selectedCount > 0) {
            activity.showDeleteDialog();
        } else {
            MessageDialog.showMessageDialog(activity, activity.getString(R.string.message_no_item_selected));
        }
    }
}
