/*
 * Select-all toggle for the video grid, working on MediaRepository.videoList and on the
 * VideoActivity fields videos, checkButton and selectAllEnabled.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import app.media.adapter.VideoGridAdapter;
import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

class VideoCheckAllClickListener implements View.OnClickListener {
    final VideoActivity activity;

    VideoCheckAllClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(View view) {
        // Every video is checked first; when selectAllEnabled is false, the else branch clears
        // them all again and sets it to true, and otherwise it is set to false.
        for (int i = 0; i < MediaRepository.videoList.size(); i++) {
            MediaRepository.videoList.get(i).setChecked(true);
        }
        if (activity.selectAllEnabled) {
            activity.checkButton.setImageResource(R.drawable.ic_check_on_white);
            activity.selectAllEnabled = false;
            activity.videos = MediaRepository.videoList;
        } else {
            activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
            activity.selectAllEnabled = true;
            for (int i = 0; i < MediaRepository.videoList.size(); i++) {
                MediaRepository.videoList.get(i).setChecked(false);
            }
            activity.videos = MediaRepository.videoList;
        }
        // A new VideoGridAdapter over the repository list makes the grid redraw the changed flags.
        activity.gridView.setAdapter(new VideoGridAdapter(activity, activity.videos));
    }
}
