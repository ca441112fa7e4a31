/*
 * Carries out the confirmed deletion for ImagesActivity. It has collectSelectedFiles rebuild the
 * file list from the checked flags, deletes each file, removes the selected items from the active
 * list (a repository list) and rebinds the grid. It then resets the select-all icon, updates the
 * empty-state views, starts a storage rescan and dismisses the dialog.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

import app.media.adapter.ImageAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

class ImagesConfirmDeleteListener implements View.OnClickListener {
    final ImagesActivity activity;
    final Dialog dialog;

    ImagesConfirmDeleteListener(ImagesActivity imagesActivity, Dialog dialog2) {
        activity = imagesActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        if (activity.filesToDelete != null) {
            // Collecting at confirm time makes the files match the checked flags at the moment yes
            // is pressed.
            activity.collectSelectedFiles();
            if (activity.filesToDelete.size() > 0) {
                for (int i = 0; i < activity.filesToDelete.size(); i++) {
                    activity.filesToDelete.get(i).delete();
                }
            }
        }

        if (activity.imageType.equals("images")) {
            // collectSelectedFiles only appends to the selected list, so it is cleared after
            // removeAll; otherwise a later batch would still hold these items.
            activity.images.removeAll(activity.selectedImages);
            activity.gridView.setAdapter(new ImageAdapter(activity, activity.images, activity.imageLoader));
            activity.selectedImages.clear();
        }else {
            activity.profileImages.removeAll(activity.selectedProfileImages);
            activity.gridView.setAdapter(new ImageAdapter(activity, activity.profileImages, activity.imageLoader));
            activity.selectedProfileImages.clear();
        }
        activity.checkImage.setImageResource(R.drawable.ic_check_off_white);

        if (activity.imageType.equals("images")) {
            if (activity.images.isEmpty()){
                activity.noFilesLayout.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.INVISIBLE);
                activity.checkImage.setVisibility(View.INVISIBLE);
            } else {
                activity.noFilesLayout.setVisibility(View.INVISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.checkImage.setVisibility(View.VISIBLE);
            }
        }else {
            if (activity.profileImages.isEmpty()){
                activity.noFilesLayout.setVisibility(View.VISIBLE);
                activity.deleteButton.setVisibility(View.INVISIBLE);
                activity.checkImage.setVisibility(View.INVISIBLE);
            }else {
                activity.noFilesLayout.setVisibility(View.INVISIBLE);
                activity.deleteButton.setVisibility(View.VISIBLE);
                activity.checkImage.setVisibility(View.VISIBLE);
            }
        }

        // The rescan starts after the lists are pruned; the scanning flag set next is cleared
        // again by ImagesActivity.onCreate.
        MediaRepository.scanStorage(activity);
        MediaRepository.scanning = true;
        dialog.dismiss();
    }
}
