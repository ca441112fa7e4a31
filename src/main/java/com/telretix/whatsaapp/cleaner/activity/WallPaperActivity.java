/*
 * onCreate unchecks and aliases the shared wallpaper list and gets an image loader from
 * MediaRepository. It then sets the title and binds a WallPaperGridAdapter with that loader. The
 * delete dialog's listeners are created in showDeleteDialog. collectSelectedFiles records count
 * and byte size, which onBackPressed converts to kilobytes before returning to CleanerActivity.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.WallPaperGridAdapter;
import app.model.WallPaperItem;
import app.util.MediaRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the wallpapers in MediaRepository.wallPaperList, with select-all and delete. It shares
 * the images screen's layout. On back, the deleted count and size are subtracted from the
 * repository totals.
 */
public class WallPaperActivity extends Activity {
	private AdRequest adRequest;
	private AdView adView;

	/**
	 * Formatted into the confirmation message by showDeleteDialog.
	 */
	int selectedCount = 0;
	/**
	 * Reset to true in onCreate and in updateSelectAllIcon.
	 */
	boolean allChecked = true;
	/**
	 * wallPapers aliases the repository list; selectedWallPapers gathers the items to remove after
	 * a deletion.
	 */
	ArrayList<WallPaperItem> wallPapers, selectedWallPapers;
	GridView gridView;
	/**
	 * Created in onCreate before the grid adapter, which receives it.
	 */
	ImageLoader imageLoader;
	ImageView checkImage, deleteButton;
	LinearLayout noFilesLayout;
	/**
	 * Empty from onCreate and replaced by each collectSelectedFiles call.
	 */
	List<File> filesToDelete;
	private int selectedWallPaperCount = 0;
	/**
	 * Bytes while collecting; onBackPressed converts the value to kilobytes in place.
	 */
	private long selectedWallPaperSize = 0;

	private void initAds() {
		adRequest = new AdRequest.Builder().build();
		// The adView_1 id comes from the shared activity_images layout.
		adView = findViewById(R.id.adView_1);
		adView.loadAd(adRequest);
	}

	public void showDeleteDialog() {
		final Dialog dialog = new Dialog(this);
		// Each call builds a new dialog whose yes and no listeners are bound to it.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_remove, null);
		// requestWindowFeature must come before setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);

		TextView messageTextView = view.findViewById(R.id.text_message);
		// selectedCount is the format argument of the image-deletion string.
		messageTextView.setText(getString(R.string.message_confirm_delete_image, selectedCount));
		dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new WallPaperConfirmDeleteListener(this, dialog));
		dialog.findViewById(R.id.logout_textview_no).setOnClickListener(new WallPaperCancelDeleteListener(this, dialog));
		dialog.show();
	}

	/**
	 * Collects the checked files; count and size are zeroed first, so onBackPressed applies only
	 * the latest deletion.
	 */
	public void collectSelectedFiles() {
		// Three checked files of 1000, 2000 and 3000 bytes give count 3 and size 6000.
		selectedWallPaperCount = 0;
		selectedWallPaperSize = 0;
		filesToDelete = new ArrayList<>();
		for (int i = 0; i < wallPapers.size(); i++) {
			if (wallPapers.get(i).isChecked()) {
				File file = new File(wallPapers.get(i).getPath());
				selectedWallPaperCount++;
				// File.length returns 0 for a missing file, so such an item is counted but adds no
				// size.
				selectedWallPaperSize += file.length();
				filesToDelete.add(file);
				selectedWallPapers.add(wallPapers.get(i));
			}
		}
	}

	/**
	 * Icon is on when any item is checked, and the next select-all click checks everything.
	 */
	public void updateSelectAllIcon() {
		// The flag is reset to true on every icon update, whatever it held before.
		allChecked = true;
		int checkedCount = 0;
		for (int i = 0; i < wallPapers.size(); i++) {
			if (wallPapers.get(i).isChecked()) {
				checkedCount++;
			}
		}
		// Any single checked item turns the icon on; none turns it off.
		checkImage.setImageResource(checkedCount > 0 ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
	}

	@Override
	public void onBackPressed() {
		// sizes are subtracted in kilobytes
		if (selectedWallPaperCount > 0) {
			// Integer division truncates: 6000 bytes become 5, since 6000 / 1024 is about 5.86.
			selectedWallPaperSize = selectedWallPaperSize / 1024;
			MediaRepository.wallpaperCount = MediaRepository.wallpaperCount - selectedWallPaperCount;
			MediaRepository.wallpaperBytes = MediaRepository.wallpaperBytes - selectedWallPaperSize;
		}
		// Clamping stops the total from going below zero when the subtracted kilobytes exceed it.
		if (MediaRepository.wallpaperBytes < 0) {
			MediaRepository.wallpaperBytes = 0;
		}
		Intent intent = new Intent(this, CleanerActivity.class);
		// The main screen starts before super.onBackPressed finishes this one.
		startActivity(intent);
		overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_images);

		// Cleared on entry to this screen.
		MediaRepository.scanning = false;
		// The loader must exist before the adapter below receives it.
		imageLoader = MediaRepository.initImageLoader(this);
		selectedWallPapers = new ArrayList<>();
		// Items keep their flags between visits in the shared list, so they are unchecked on entry.
		for (int i = 0; i < MediaRepository.wallPaperList.size(); i++) {
			MediaRepository.wallPaperList.get(i).setChecked(false);
		}
		allChecked = true;
		// From here on wallPapers is the repository list itself, so removals also change
		// MediaRepository.wallPaperList.
		wallPapers = MediaRepository.wallPaperList;
		filesToDelete = new ArrayList<>();

		// These ids belong to the activity_images layout.
		gridView = findViewById(R.id.gridview);
		deleteButton = findViewById(R.id.imageview_delete);
		checkImage = findViewById(R.id.iv_check_image);
		noFilesLayout = findViewById(R.id.ln_no_files);
		((TextView) findViewById(R.id.textview_title)).setText(getString(R.string.title_wallpaper));
		gridView.setAdapter(new WallPaperGridAdapter(this, wallPapers, imageLoader));

		deleteButton.setOnClickListener(new WallPaperDeleteClickListener(this));
		checkImage.setOnClickListener(new WallPaperCheckAllClickListener(this));
		// Must follow the findViewById calls, since it sets visibility on those views.
		showEmptyState();
		initAds();
	}

	/**
	 * With no items, the delete and select-all buttons are hidden and the empty-state layout is
	 * shown.
	 */
	void showEmptyState() {
		boolean empty = wallPapers.isEmpty();
		noFilesLayout.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);
		deleteButton.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
		checkImage.setVisibility(empty ? View.INVISIBLE : View.VISIBLE);
	}
}
