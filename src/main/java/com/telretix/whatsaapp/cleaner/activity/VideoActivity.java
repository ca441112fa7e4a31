/*
 * onCreate unchecks and aliases the shared list, binds a VideoGridAdapter and wires the delete and
 * select-all listeners. The confirm listener created in showDeleteDialog calls
 * collectSelectedFiles, deletes the files and removes the items from the shared list.
 * onBackPressed converts the recorded byte size to kilobytes before subtracting, then reopens
 * CleanerActivity.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.VideoGridAdapter;
import app.model.VideoItem;
import app.util.MediaRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the videos in MediaRepository.videoList, with select-all and delete. It shares the GIF
 * screen's layout. On back, the deleted count and size are subtracted from the repository totals.
 */
public class VideoActivity extends Activity {
	private AdRequest adRequest;
	private AdView adView;

	GridView gridView;
	ImageView checkButton, deleteButton;
	LinearLayout noFilesLayout;
	/**
	 * Aliases MediaRepository.videoList from onCreate on, so removals here also shrink the
	 * repository list.
	 */
	ArrayList<VideoItem> videos;
	ArrayList<VideoItem> selectedVideos;
	/**
	 * Empty from onCreate and replaced by collectSelectedFiles, so it is non-null once the screen
	 * exists.
	 */
	List<File> filesToDelete;

	/**
	 * Filled by collectSelectedFiles and read in onBackPressed, in bytes until then.
	 */
	private int selectedFileCount = 0;
	private long selectedFileSize = 0;
	/**
	 * Formatted into the confirmation message by showDeleteDialog.
	 */
	int selectedCount = 0;

	/**
	 * True means the next select-all click checks every item. False means it clears them.
	 */
	boolean selectAllEnabled = true;

	private void initAds() {
		adRequest = new AdRequest.Builder().build();
		adView = findViewById(R.id.adView_1);
		adView.loadAd(adRequest);
	}

	/**
	 * Each call inflates a new dialog and gives its two buttons listeners bound to that dialog, so
	 * each dismisses the right instance.
	 */
	public void showDeleteDialog() {
		final Dialog dialog = new Dialog(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_remove, null);
		// requestWindowFeature must come before setContentView on the dialog as well.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);

		TextView messageTextView = view.findViewById(R.id.text_message);
		// The GIF screen's string is reused, with selectedCount as its format argument.
		messageTextView.setText(getString(R.string.message_confirm_delete_gif, selectedCount));
		dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new VideoConfirmDeleteListener(this, dialog));
		dialog.findViewById(R.id.logout_textview_no).setOnClickListener(new VideoCancelDeleteListener(this, dialog));
		dialog.show();
	}

	/**
	 * Rebuilds filesToDelete from the checked items; selectedVideos is cleared by the confirm
	 * listener after removal.
	 */
	public void collectSelectedFiles() {
		// Two checked files of 2048 and 1024 bytes give count 2 and size 3072; zeroing first means
		// only the latest collection is counted.
		selectedFileCount = 0;
		selectedFileSize = 0;
		filesToDelete = new ArrayList<>();
		for (int i = 0; i < videos.size(); i++) {
			if (videos.get(i).isChecked()) {
				File file = new File(videos.get(i).getPath());
				filesToDelete.add(file);
				selectedFileCount++;
				// File.length returns 0 for a file that no longer exists, so such an item is
				// counted but adds no size.
				selectedFileSize += file.length();
				selectedVideos.add(videos.get(i));
			}
		}
	}

	/**
	 * Icon is on when any item is checked, and the next select-all click checks everything.
	 */
	public void updateCheckImage() {
		selectAllEnabled = true;
		int checkedCount = 0;
		for (int i = 0; i < videos.size(); i++) {
			if (videos.get(i).isChecked()) {
				checkedCount++;
			}
		}
		// One checked item out of ten is enough for the on icon.
		checkButton.setImageResource(checkedCount > 0 ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
	}

	@Override
	public void onBackPressed() {
		if (selectedFileCount > 0) {
			// bytes to kilobytes
			selectedFileSize = selectedFileSize / 1024;
			MediaRepository.videoCount = MediaRepository.videoCount - selectedFileCount;
			MediaRepository.videoBytes = MediaRepository.videoBytes - selectedFileSize;
		}
		// Clamping keeps the size total from going below zero after the subtraction.
		if (MediaRepository.videoBytes < 0) {
			MediaRepository.videoBytes = 0;
		}
		Intent intent = new Intent(this, CleanerActivity.class);
		// CleanerActivity starts before super.onBackPressed finishes this screen.
		startActivity(intent);
		overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gif);

		// Cleared on entry; the confirm listener sets it again after starting a rescan.
		MediaRepository.scanning = false;
		selectAllEnabled = true;
		selectedVideos = new ArrayList<>();
		// Items keep their flags between visits in the shared list, so they are unchecked on entry.
		for (int i = 0; i < MediaRepository.videoList.size(); i++) {
			MediaRepository.videoList.get(i).setChecked(false);
		}
		videos = MediaRepository.videoList;
		filesToDelete = new ArrayList<>();
		// These ids belong to the activity_gif layout this screen shares.
		gridView = findViewById(R.id.gridview_videos);
		checkButton = findViewById(R.id.iv_check_video);
		noFilesLayout = findViewById(R.id.ln_no_files);
		gridView.setAdapter(new VideoGridAdapter(this, videos));

		deleteButton = findViewById(R.id.imageview_delete_video);
		deleteButton.setOnClickListener(new VideoDeleteClickListener(this));
		checkButton.setOnClickListener(new VideoCheckAllClickListener(this));
		// Runs only after deleteButton and checkButton are found, since it changes their
		// visibility.
		showEmptyState();
		initAds();
	}

	/**
	 * With no items, the delete and select-all buttons are hidden and the empty-state layout is
	 * shown.
	 */
	void showEmptyState() {
		boolean empty = videos.isEmpty();
		noFilesLayout.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
		deleteButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
		checkButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
	}
}
