/*
 * Select-all toggle for ImagesActivity, applied to whichever repository list imageType selects.
 * The allChecked flag decides the direction: when true, the press checks every item and flips it
 * to false; when false, the press clears every item and flips it back to true. Each branch points
 * the activity's list field back at the repository list and sets a new ImageAdapter with the
 * activity's image loader, so the grid redraws.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.util.Log;
import android.view.View;

import app.media.adapter.ImageAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

class ImagesCheckAllClickListener implements View.OnClickListener {
    final ImagesActivity activity;

    ImagesCheckAllClickListener(ImagesActivity imagesActivity) {
        activity = imagesActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.imageType.equals("images")) {
            // Items are checked first in both cases, and the else branch below then unchecks them,
            // so after a press the list is all checked or all clear.
            for (int i = 0; i < MediaRepository.imageList.size(); i++) {
                MediaRepository.imageList.get(i).setChecked(true);
            }
            if (activity.allChecked) {
                // Logs the flag before it is flipped, under two tags that tell the branches apart.
                Log.e("mImageViewCheckAll", " " + activity.allChecked);
                activity.checkImage.setImageResource(R.drawable.ic_check_on_white);
                activity.allChecked = false;
            } else {
                Log.e("mImageViewCheckAll else", " " + activity.allChecked);
                activity.checkImage.setImageResource(R.drawable.ic_check_off_white);
                activity.allChecked = true;
                for (int i = 0; i < MediaRepository.imageList.size(); i++) {
                    MediaRepository.imageList.get(i).setChecked(false);
                }
            }
            activity.images = MediaRepository.imageList;
            activity.gridView.setAdapter(new ImageAdapter(activity, activity.images, activity.imageLoader));
        } else {
            for (int i = 0; i < MediaRepository.profilePhotoList.size(); i++) {
                MediaRepository.profilePhotoList.get(i).setChecked(true);
            }
            if (activity.allChecked) {
                activity.checkImage.setImageResource(R.drawable.ic_check_on_white);
                activity.allChecked = false;
            } else {
                activity.checkImage.setImageResource(R.drawable.ic_check_off_white);
                activity.allChecked = true;
                for (int i = 0; i < MediaRepository.profilePhotoList.size(); i++) {
                    MediaRepository.profilePhotoList.get(i).setChecked(false);
                }
            }
            activity.profileImages = MediaRepository.profilePhotoList;
            activity.gridView.setAdapter(new ImageAdapter(activity, activity.profileImages, activity.imageLoader));
        }
    }
}
