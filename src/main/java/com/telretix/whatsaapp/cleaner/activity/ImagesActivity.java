/*
 * Shows one of two repository photo lists in a grid, chosen by imageType, and deletes the checked
 * files after confirmation. The images and profileImages fields alias MediaRepository.imageList
 * and profilePhotoList, so the listener classes change the shared lists directly through this
 * activity's package-private fields. The delete button listener sets selectedCount and opens
 * showDeleteDialog, and the confirm listener calls collectSelectedFiles, deletes the files and
 * prunes the active list. onBackPressed subtracts the collected batch from the repository totals
 * of the list it came from, then returns to CleanerActivity.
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

import app.media.adapter.ImageAdapter;
import app.model.WallPaperItem;
import app.util.MediaRepository;
import app.util.RatingPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of chat images or profile photos, chosen by the "IMAGES" intent extra. The value
 * "images" selects MediaRepository.imageList; any other value selects profilePhotoList.
 */
public class ImagesActivity extends Activity {
	private AdRequest adRequest;
	private AdView adView;

	/**
	 * Set by the delete button listener and formatted into the confirmation message.
	 */
	int selectedCount = 0;
	/**
	 * When true, the next select-all press checks every item of the active list; updateCheckImage
	 * resets it to true.
	 */
	boolean allChecked = true;
    ArrayList<WallPaperItem> images, selectedImages,profileImages,selectedProfileImages;
    GridView gridView;
	ImageLoader imageLoader;
	ImageView checkImage,deleteButton;
	LinearLayout noFilesLayout;
	private TextView titleView;
	private ImageAdapter imageAdapter;
	//选择了要删除的文件
	List<File> filesToDelete;
	//要删除文件的地址
	private String[] filePaths;
	/**
	 * Overwritten in onCreate with the "IMAGES" extra; every branch here and in the listeners
	 * tests it with equals("images").
	 */
	String imageType="";
	/**
	 * collectSelectedFiles zeroes both count and size pairs and fills only the pair for the active
	 * list.
	 */
	private int selectedImageCount = 0;
	private long selectedImageSize = 0;

	private int selectedProfileCount = 0;
	private long selectedProfileSize = 0;

	private RatingPrefs ratingPrefs;

	private void initAds() {
		adRequest = new AdRequest.Builder().build();
		adView = findViewById(R.id.adView_1);
		adView.loadAd(adRequest);
	}

	/**
	 * Same dialog as the GIF screen but with the image delete message; selectedCount must be set
	 * before this is called.
	 */
	public void showDeleteDialog() {
		final Dialog dialog = new Dialog(this);
		View view = LayoutInflater.from(this)
				.inflate(R.layout.dialog_remove, null);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(view);

		TextView messageTextView = view.findViewById(R.id.text_message);
		messageTextView.setText(getString(R.string.message_confirm_delete_image, selectedCount));
		dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new ImagesConfirmDeleteListener(this, dialog));
		dialog.findViewById(R.id.logout_textview_no).setOnClickListener(new ImagesCancelDeleteListener(this, dialog));
		dialog.show();
	}

	/**
	 * Walks only the active list and, for each checked item, adds its file to filesToDelete, its
	 * length to the size and the item to the matching selected list. Example: in images mode with
	 * items 0 and 2 checked, filePaths gets entries at indexes 0 and 2 only.
	 */
	public void collectSelectedFiles() {
		selectedProfileCount = 0;
		selectedProfileSize = 0;
		selectedImageCount = 0;
		selectedImageSize = 0;
		filesToDelete = new ArrayList<>();

		if (imageType.equals("images")) {
			for (int i = 0; i < images.size(); i++) {
				if (images.get(i).isChecked()) {
					File file = new File(images.get(i).getPath());
					selectedImageCount++;
					selectedImageSize = selectedImageSize + file.length();
					filesToDelete.add(file);
					selectedImages.add(images.get(i));
					// Indexed by position in images. filePaths was sized in onCreate from
					// imageList, the list images aliases.
					filePaths[i] = file.getAbsolutePath();
				}
			}
		}else {
			for (int i = 0; i < profileImages.size(); i++) {
				if (profileImages.get(i).isChecked()) {
					File file = new File(profileImages.get(i).getPath());
					filesToDelete.add(file);
					selectedProfileCount++;
					selectedProfileSize += file.length();
					selectedProfileImages.add(profileImages.get(i));
				}
			}
		}
	}

	/**
	 * Shows the icon as on when the active list has any checked item; the early return skips the
	 * fall-through below, which turns it off.
	 */
	public void updateCheckImage() {
		allChecked = true;
		if (imageType.equals("images")) {
			int selectedCount = 0;
			for (int i = 0; i < images.size(); i++) {
				if (images.get(i).isChecked()) {
					selectedCount++;
				}
			}
			if (selectedCount > 0) {
				checkImage.setImageResource(R.drawable.ic_check_on_white);
				return;
			}
		}else {
			int selectedCount = 0;
			for (int i = 0; i < profileImages.size(); i++) {
				if (profileImages.get(i).isChecked()) {
					selectedCount++;
				}
			}
			if (selectedCount > 0) {
				checkImage.setImageResource(R.drawable.ic_check_on_white);
				return;
			}
		}
		checkImage.setImageResource(R.drawable.ic_check_off_white);
	}

	/**
	 * Only one pair can be non-zero, because collectSelectedFiles fills just one, so the else-if
	 * picks the list the batch came from. Example: 5 images totaling 10,240 bytes subtract 5 from
	 * imageCount and 10 from imageBytes.
	 */
	@Override
	public void onBackPressed() {
			// sizes are subtracted in kilobytes
			if (selectedImageCount > 0) {
				selectedImageSize = selectedImageSize / 1024;

				MediaRepository.imageCount = MediaRepository.imageCount - selectedImageCount;
				MediaRepository.imageBytes = MediaRepository.imageBytes - selectedImageSize;
			}else if (selectedProfileCount > 0){
				selectedProfileSize = selectedProfileSize / 1024;

				MediaRepository.profileCount = MediaRepository.profileCount - selectedProfileCount;
				MediaRepository.profileBytes = MediaRepository.profileBytes - selectedProfileSize;
			}

		if (MediaRepository.imageBytes < 0) {
			MediaRepository.imageBytes = 0;
		}

		if (MediaRepository.profileBytes < 0) {
			MediaRepository.profileBytes = 0;
		}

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
		setContentView(R.layout.activity_images);

		ratingPrefs = new RatingPrefs(this);

		MediaRepository.scanning = false;

		// The same loader is handed to every ImageAdapter that this activity and its listeners
		// create.
		imageLoader = MediaRepository.initImageLoader(this);
		images = new ArrayList<>();
		selectedImages = new ArrayList<>();
		// Sized once from imageList; collectSelectedFiles writes into it by position in
		// images.
		filePaths = new String[MediaRepository.imageList.size()];

		profileImages = new ArrayList<>();
		selectedProfileImages = new ArrayList<>();

		// Read before the lists are wired, because the title, adapter and empty-state choices
		// below all branch on it.
		imageType = getIntent().getStringExtra("IMAGES");

		// Both lists are unchecked whatever the mode, so neither opens with items still checked
		// from an earlier visit.
		for (int i=0; i<MediaRepository.imageList.size(); i++){
			MediaRepository.imageList.get(i).setChecked(false);
		}
		for (int i=0; i<MediaRepository.profilePhotoList.size(); i++){
			MediaRepository.profilePhotoList.get(i).setChecked(false);
		}
		allChecked = true;
		// From here on the fields alias the repository lists, so deletions made through them also
		// change MediaRepository.
		images = MediaRepository.imageList;
		profileImages = MediaRepository.profilePhotoList;
		imageAdapter = new ImageAdapter(this, images, imageLoader);
		filesToDelete = new ArrayList<>();

		gridView = findViewById(R.id.gridview);
		deleteButton  = findViewById(R.id.imageview_delete);
		checkImage = findViewById(R.id.iv_check_image);
		noFilesLayout = findViewById(R.id.ln_no_files);
		titleView = findViewById(R.id.textview_title);

		if (imageType.equals("images")) {
			titleView.setText(getString(R.string.title_images));
			gridView.setAdapter(new ImageAdapter(this, images, imageLoader));
		}else {
			titleView.setText(getString(R.string.title_profile_images));
			gridView.setAdapter(new ImageAdapter(this, profileImages, imageLoader));
		}


		deleteButton .setOnClickListener(new ImagesDeleteClickListener(this));
		checkImage.setOnClickListener(new ImagesCheckAllClickListener(this));

		// An empty active list shows the no-files layout and hides the delete and select-all
		// controls.
		if (imageType.equals("images")) {
			if (images.isEmpty()){
				noFilesLayout.setVisibility(View.VISIBLE);
				deleteButton .setVisibility(View.INVISIBLE);
				checkImage .setVisibility(View.INVISIBLE);
			}else {
				noFilesLayout.setVisibility(View.INVISIBLE);
				deleteButton .setVisibility(View.VISIBLE);
				checkImage .setVisibility(View.VISIBLE);
			}
		}else {
			if (profileImages.isEmpty()){
				noFilesLayout.setVisibility(View.VISIBLE);
				deleteButton .setVisibility(View.INVISIBLE);
				checkImage .setVisibility(View.INVISIBLE);
			}else {
				noFilesLayout.setVisibility(View.INVISIBLE);
				deleteButton .setVisibility(View.VISIBLE);
				checkImage .setVisibility(View.VISIBLE);
			}
		}
		initAds();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
