/*
 * Runs from the yes button of the dialog built in VideoActivity.showDeleteDialog. It works on the
 * activity's fields directly and relies on videos aliasing MediaRepository.videoList.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

import app.media.adapter.VideoGridAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Deletes the checked videos and drops them from the shared list, then refreshes the grid and
 * empty state, and rescans storage.
 */
class VideoConfirmDeleteListener implements View.OnClickListener {
    final VideoActivity activity;
    final Dialog dialog;

    VideoConfirmDeleteListener(VideoActivity videoActivity, Dialog dialog2) {
        activity = videoActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        // filesToDelete is set in onCreate, so this branch runs whenever the screen was created
        // normally.
        if (activity.filesToDelete != null) {
            // Fills selectedVideos, so it must run before removeAll below.
            activity.collectSelectedFiles();
            for (int i = 0; i < activity.filesToDelete.size(); i++) {
                activity.filesToDelete.get(i).delete();
            }
        }
        // Because videos aliases the repository list, this also removes the items from
        // MediaRepository.videoList.
        activity.videos.removeAll(activity.selectedVideos);
        activity.gridView.setAdapter(new VideoGridAdapter(activity, activity.videos));
        // Cleared so the next collection starts from an empty selection.
        activity.selectedVideos.clear();
        activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
        activity.showEmptyState();

        MediaRepository.scanStorage(activity);
        MediaRepository.scanning = true;
        dialog.dismiss();
    }
}
