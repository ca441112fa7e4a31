/*
 * Shows the GIF items of MediaRepository.gifList in a grid, with a checked flag per item, a
 * select-all toggle, and deletion of checked files after a confirmation dialog. Separate listener
 * classes handle the clicks through this activity's package-private fields. The delete button sets
 * selectedCount and calls showDeleteDialog, and its confirm listener calls collectSelectedFiles,
 * deletes the files and prunes the shared list. onCreate must run first, because it unchecks every
 * item, aliases gifs to the repository list and wires the listeners.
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

import app.media.adapter.GifAdapter;
import app.model.VideoItem;
import app.util.MediaRepository;
import app.util.RatingPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of GIF items from MediaRepository.gifList, with select-all and delete. On back, the
 * deleted count and size are subtracted from the repository totals.
 */
public class GifActivity extends Activity {
	private AdRequest adRequest;
	private AdView adView;

	GridView gridView;
	ImageView checkImage, deleteButton;
	LinearLayout noFilesLayout;
	ArrayList<VideoItem> gifs;
	/**
	 * collectSelectedFiles only appends to this list, and the confirm listener clears it after its
	 * removeAll.
	 */
	ArrayList<VideoItem> selectedGifs;
	List<File> filesToDelete;
	private RatingPrefs ratingPrefs;

	/**
	 * Count and byte size of the latest batch collected for deletion, read by onBackPressed.
	 */
	private int selectedFileCount = 0;
	private int selectedFileSize = 0;
	int selectedCount = 0;

	/**
	 * When true, the next select-all press checks every item; when false, it clears them all.
	 */
	boolean allChecked = true;

	/**
	 * Looks up the adView_1 view, so it has to run after setContentView.
	 */
	private void initAds() {
		adRequest = new AdRequest.Builder().build();

		adView = findViewById(R.id.adView_1);
		adView.loadAd(adRequest);
	}

	/**
	 * The message shows selectedCount, so the caller must set it first; yes leads to deletion, and
	 * no only dismisses the dialog.
	 */
	public void showDeleteDialog() {
		final Dialog dialog = new Dialog(this);
		View view = LayoutInflater.from(this)
				.inflate(R.layout.dialog_remove, null);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);

		TextView messageTextView = view
				.findViewById(R.id.text_message);
		messageTextView.setText(getString(
				R.string.message_confirm_delete_gif, selectedCount));
		dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(
				new GifConfirmDeleteListener(this, dialog));
		dialog.findViewById(R.id.logout_textview_no).setOnClickListener(
				new GifCancelDeleteListener(this, dialog));
		dialog.show();
	}


	/**
	 * Zeroes the counters on every call, then adds each checked item's file and file length.
	 * Example: checked GIFs of 1,000 and 3,000 bytes give selectedFileCount 2 and selectedFileSize
	 * 4000.
	 */
	public void collectSelectedFiles() {


		selectedFileCount = 0;
		selectedFileSize = 0;
		filesToDelete = new ArrayList<>();
		for (int i = 0; i < gifs.size(); i++) {
			if (gifs.get(i).isChecked()) {
				File file = new File(gifs.get(i).getPath());
				filesToDelete.add(file);
				selectedFileCount++;
				selectedFileSize = (int) (selectedFileSize + file.length());
				selectedGifs.add(gifs.get(i));
			}
		}
	}

	/**
	 * Shows the icon as on if any item is checked and off otherwise, and resets allChecked so the
	 * next select-all press checks everything.
	 */
	public void updateCheckImage() {

		allChecked = true;
		int selectedCount = 0;
		for (int i = 0; i < gifs.size(); i++) {
			if (gifs.get(i).isChecked()) {
				selectedCount++;
			}
		}
		if (selectedCount > 0) {
			checkImage.setImageResource(R.drawable.ic_check_on_white);
		} else {
			checkImage.setImageResource(R.drawable.ic_check_off_white);
		}
	}


	@Override
	public void onBackPressed() {


		// Only a completed deletion sets selectedFileCount, so backing out without deleting leaves
		// the totals alone. Example: 3 files of 2,048,000 bytes subtract 3 from gifCount and 2000
		// from gifBytes.
		if (selectedFileCount > 0) {
			// bytes to kilobytes
			selectedFileSize = selectedFileSize / 1024;

			MediaRepository.gifCount = MediaRepository.gifCount - selectedFileCount;
			MediaRepository.gifBytes = MediaRepository.gifBytes - selectedFileSize;

		}
		if (MediaRepository.gifBytes < 0) {
			MediaRepository.gifBytes = 0;
		}

		// CleanerActivity is started before super.onBackPressed finishes this activity.
		Intent intent = new Intent(this, CleanerActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_back_in,
				R.anim.activity_back_out);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_gif);



		// The confirm listener sets this flag to true after it starts a rescan.
		MediaRepository.scanning = false;
		allChecked = true;
		gifs = new ArrayList<>();
		selectedGifs = new ArrayList<>();
		// Clears flags left over from an earlier visit, so the grid opens with nothing checked.
		for (int i = 0; i < MediaRepository.gifList.size(); i++) {
			MediaRepository.gifList.get(i).setChecked(false);
		}
		// gifs aliases the repository list, so the confirm listener's removeAll also removes items
		// from MediaRepository.gifList.
		gifs = MediaRepository.gifList;
		filesToDelete = new ArrayList<>();
		ratingPrefs = new RatingPrefs(this);
		gridView = findViewById(R.id.gridview_videos);
		checkImage = findViewById(R.id.iv_check_video);
		noFilesLayout = findViewById(R.id.ln_no_files);

		gridView.setAdapter(new GifAdapter(this, gifs));

		deleteButton = findViewById(R.id.imageview_delete_video);
		deleteButton.setOnClickListener(new GifDeleteClickListener(this));
		checkImage.setOnClickListener(new GifCheckAllClickListener(this));

		// An empty list shows the no-files layout and hides the delete and select-all controls.
		if (gifs.isEmpty()){
			noFilesLayout.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
			checkImage.setVisibility(View.INVISIBLE);
		}else {
			noFilesLayout.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			checkImage.setVisibility(View.VISIBLE);
		}

		initAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
