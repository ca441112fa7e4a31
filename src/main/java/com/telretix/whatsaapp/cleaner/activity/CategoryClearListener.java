/*
 * Runs when the user confirms clearing one media category. It deletes every file in the matching
 * list held by the activity, calls MediaRepository.scanStorage, then empties that category's list
 * and zeroes its count and byte total in MediaRepository's static fields. Finally it writes those
 * zeros into the category's size label. The file lists and size TextViews are read straight from
 * the activity's package-visible fields, and the category string fixed at construction decides
 * which branch runs.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import app.util.MediaRepository;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Captures the activity and category once, so every click acts on that same pair.
 */
class CategoryClearListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;
    /**
     * Must equal one of the case labels below. Any other string reaches default and deletes
     * nothing, and null makes the switch throw NullPointerException.
     */
    final String category;

    CategoryClearListener(CleanerActivity activity, String category) {
        this.activity = activity;
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A String switch compares with equals, so case and spacing must match exactly: "Voice
        // Notes" works, "voice notes" does not.
        switch (this.category) {

            case "Wallpapers":
                Log.e("", "ic_wallpaper");
                // Deletes by index over the activity's list. The boolean each delete returns is
                // not used, so the totals below are zeroed even if a file is still on disk.
                for (int i = 0; i < activity.wallpaperFiles.size(); i++) {
                    activity.wallpaperFiles.get(i).delete();
                }
                // The rescan runs before the reset, so whatever it stores in these wallpaper
                // fields is replaced by the clear and the zeros that follow.
                MediaRepository.scanStorage(activity);
                MediaRepository.wallPaperList.clear();
                MediaRepository.wallpaperCount = 0;
                MediaRepository.wallpaperBytes = 0;
                // Both format arguments are 0 here.
                activity.wallpaperSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.wallpaperCount, MediaRepository.wallpaperBytes));
                return;
            case "Voice Notes":
                Log.e("", "ic_voice");
                for (int i = 0; i < activity.voiceFiles.size(); i++) {
                    activity.voiceFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.voiceNoteList.clear();
                MediaRepository.voiceCount = 0;
                MediaRepository.voiceBytes = 0;
                activity.voiceSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.voiceCount, MediaRepository.voiceBytes));
                return;

            case "Profile Pictures":
                Log.e("", "profile");
                for (int i = 0; i < activity.profileFiles.size(); i++) {
                    activity.profileFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.profilePhotoList.clear();
                MediaRepository.profileCount = 0;
                MediaRepository.profileBytes = 0;
                activity.profileSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.profileCount, MediaRepository.profileBytes));
                return;
            case "Video Files":
                Log.e("", "video");
                for (int i = 0; i < activity.videoFiles.size(); i++) {
                    activity.videoFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.videoList.clear();
                MediaRepository.videoCount = 0;
                MediaRepository.videoBytes = 0;
                activity.videoSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.videoCount, MediaRepository.videoBytes));
                return;
            case "Gif Files":
                Log.e("", "gif");
                for (int i = 0; i < activity.gifFiles.size(); i++) {
                    activity.gifFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.gifList.clear();
                MediaRepository.gifCount = 0;
                MediaRepository.gifBytes = 0;
                activity.gifSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.gifCount, MediaRepository.gifBytes));

                return;
            case "Database":
                Log.e("", "database");
                // Unlike the other branches, each delete result is logged after its index, so a
                // first file that was removed logs "0true".
                for (int i = 0; i < activity.databaseFiles.size(); i++) {
                    Log.e("", String.valueOf(i) + String.valueOf(activity.databaseFiles.get(i).delete()));
                }
                MediaRepository.scanStorage(activity);
                // This branch empties the activity's own list rather than a MediaRepository list,
                // so a later click here deletes nothing until that list is filled again.
                activity.databaseFiles.clear();
                MediaRepository.databaseCount = 0;
                MediaRepository.databaseBytes = 0;
                activity.databaseSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.databaseCount, MediaRepository.databaseBytes));

                return;
            // This branch logs nothing before deleting.
            case "Image Files":
                for (int i = 0; i < activity.imageFiles.size(); i++) {
                    activity.imageFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.imageList.clear();
                MediaRepository.imageCount = 0;
                MediaRepository.imageBytes = 0;
                activity.imageSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.imageCount, MediaRepository.imageBytes));
                return;
            case "Audio Files":
                Log.e("", "audio");
                for (int i = 0; i < activity.audioFiles.size(); i++) {
                    activity.audioFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.audioList.clear();
                MediaRepository.audioCount = 0;
                MediaRepository.audioBytes = 0;
                activity.audioSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.audioCount, MediaRepository.audioBytes));
                return;
            case "Documents":
                Log.e("", "document");
                for (int i = 0; i < activity.documentFiles.size(); i++) {
                    activity.documentFiles.get(i).delete();
                }
                MediaRepository.scanStorage(activity);
                MediaRepository.documentList.clear();
                MediaRepository.documentCount = 0;
                MediaRepository.documentBytes = 0;
                activity.documentSizeText.setText(activity.getString(R.string.message_file_size_kb, MediaRepository.documentCount, MediaRepository.documentBytes));
                return;
            // Unknown categories end here and leave files, totals and labels untouched.
            default:
        }
    }


}
