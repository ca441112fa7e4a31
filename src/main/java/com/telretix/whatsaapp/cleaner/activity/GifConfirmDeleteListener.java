/*
 * Runs the deletion once the user confirms. It collects the checked files, deletes them from
 * storage and removes the matching items from the shared list. It then refreshes the grid and the
 * controls, starts a storage rescan and closes the dialog.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

import app.media.adapter.GifAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

class GifConfirmDeleteListener implements View.OnClickListener {
    final GifActivity activity;
    final Dialog dialog;

    GifConfirmDeleteListener(GifActivity gifActivity, Dialog dialog2) {
        activity = gifActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        if (activity.filesToDelete != null) {
            activity.collectSelectedFiles();
            if (activity.filesToDelete.size() > 0) {
                for (int i = 0; i < activity.filesToDelete.size(); i++) {
                    activity.filesToDelete.get(i).delete();
                }
            }
        }
        // collectSelectedFiles only appends to selectedGifs, so clearing it after removeAll keeps
        // these items out of the next batch.
        activity.gifs.removeAll(activity.selectedGifs);
        activity.gridView.setAdapter(new GifAdapter(activity, activity.gifs));

        activity.selectedGifs.clear();
        activity.checkImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_check_off_white));

        if (activity.gifs.isEmpty()){
            activity.noFilesLayout.setVisibility(View.VISIBLE);
            activity.deleteButton.setVisibility(View.INVISIBLE);
            activity.checkImage.setVisibility(View.INVISIBLE);
        } else {
            activity.noFilesLayout.setVisibility(View.INVISIBLE);
            activity.deleteButton.setVisibility(View.VISIBLE);
            activity.checkImage.setVisibility(View.VISIBLE);
        }

        // The rescan starts after the list is pruned; the scanning flag set next is cleared again
        // by GifActivity.onCreate.
        MediaRepository.scanStorage(activity);
        MediaRepository.scanning = true;
        dialog.dismiss();
    }
}
