/*
 * Confirm handler for the wallpaper delete dialog that works on the screen's shared lists. It
 * deletes the files gathered by collectSelectedFiles and drops selectedWallPapers from wallPapers.
 * Then it redraws the grid, resets the header icon and empty state, asks MediaRepository to
 * rescan, and closes the dialog.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

import app.media.adapter.WallPaperGridAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Deletes the checked wallpapers and removes them from the shared list, then refreshes the grid
 * and empty state, and rescans storage.
 */
class WallPaperConfirmDeleteListener implements View.OnClickListener {
    final WallPaperActivity activity;
    final Dialog dialog;

    WallPaperConfirmDeleteListener(WallPaperActivity wallPaperActivity, Dialog dialog2) {
        activity = wallPaperActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // When filesToDelete is null, nothing is collected or deleted, and removeAll below uses
        // whatever selectedWallPapers already holds.
        if (activity.filesToDelete != null) {
            // Fills selectedWallPapers, so it must run before removeAll below.
            activity.collectSelectedFiles();
            for (int i = 0; i < activity.filesToDelete.size(); i++) {
                activity.filesToDelete.get(i).delete();
            }
        }
        activity.wallPapers.removeAll(activity.selectedWallPapers);
        activity.gridView.setAdapter(new WallPaperGridAdapter(activity, activity.wallPapers, activity.imageLoader));
        // Cleared only after removeAll has used it, so the next delete starts from an empty
        // selection.
        activity.selectedWallPapers.clear();
        activity.checkImage.setImageResource(R.drawable.ic_check_off_white);
        activity.showEmptyState();

        MediaRepository.scanStorage(activity);
        MediaRepository.scanning = true;
        dialog.dismiss();
    }
}
