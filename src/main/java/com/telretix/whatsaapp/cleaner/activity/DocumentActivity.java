/*
 * Lists the document files held in MediaRepository and lets the user check and delete them.
 * onCreate clears the checks on the document and image lists and shows documentList directly.
 * DocumentDeleteClickListener counts the checks and opens showDeleteDialog.
 * DocumentDeleteConfirmListener then calls collectSelectedFiles, deletes the files, removes them
 * from the shared list and rescans storage. DocumentSelectAllClickListener toggles all checks
 * according to allSelected. onBackPressed subtracts the collected totals from the repository
 * counters and returns to CleanerActivity.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.DocumentAdapter;
import app.model.WallPaperItem;
import app.util.MediaRepository;
import app.util.RatingPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// class declaration
public class DocumentActivity extends Activity
{
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Class properties
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// value of properties
	ArrayList<WallPaperItem>	documentItems;
	/**
	 * Filled by collectSelectedFiles. DocumentDeleteConfirmListener removes these items from
	 * documentItems and then clears this list.
	 */
	ArrayList<WallPaperItem>	selectedDocuments;
	/**
	 * While true, the next select-all click leaves every item checked and sets it to false. While
	 * false, the click unchecks every item.
	 */
	boolean						allSelected = true;
	List<File>					selectedFiles;
	/**
	 * selectedCount and selectedBytes come from collectSelectedFiles and feed onBackPressed.
	 */
	int							selectedCount = 0;
	long						selectedBytes = 0;
	RatingPrefs					ratingPrefs;
	/**
	 * Set by DocumentDeleteClickListener just before the dialog opens, and shown in its message.
	 */
	int	selectedItemCount = 0;
	
	// pointer to graphic elements
	ListView		listView;
	ImageView		deleteButton;
	TextView		titleView;
	ImageView		checkButton;
	LinearLayout	emptyLayout;
	
	// ad objects for request ad and show ad
	AdRequest adRequest;
	AdView 				adView;
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Event handling functions
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	public void showDeleteDialog()
	{
		// The yes button goes to DocumentDeleteConfirmListener and the no button to
		// DocumentDeleteCancelListener, both given this dialog.
		Dialog dialog = new Dialog(this);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View removeView = layoutInflater.inflate(R.layout.dialog_remove, null);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(removeView);
		TextView description = removeView.findViewById(R.id.text_message);
		
		String message = getString(R.string.message_confirm_delete_document, selectedItemCount);
		description.setText(message);
		dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new DocumentDeleteConfirmListener(this, dialog));
		dialog.findViewById(R.id.logout_textview_no).setOnClickListener(new DocumentDeleteCancelListener(this, dialog));
		dialog.show();
	}
	
	
	public void collectSelectedFiles()
	{
		// Totals restart at zero on every call, but selectedDocuments is appended to.
		selectedCount = 0;
		selectedBytes = 0;
		selectedFiles = new ArrayList<>();
		File file;
		for (int i = 0; i < documentItems.size(); i++)
		{
			if (documentItems.get(i).isChecked())
			{
				file = new File(documentItems.get(i).getPath());
				selectedFiles.add(file);
				selectedCount++;
				// A checked file of 5120 bytes adds 5120 here; a path that no longer exists adds
				// 0.
				selectedBytes += file.length();
				selectedDocuments.add(documentItems.get(i));
			}
		}
	}
	
	
	/**
	 * Shows the "on" icon when any document is checked, and the "off" icon otherwise. allSelected
	 * is reset to true.
	 */
	public void updateCheckIcon()
	{
		allSelected = true;
		int checkCount = 0;
		for (int j = 0; j < documentItems.size(); j++)
		{
			if (documentItems.get(j).isChecked())
			{
				checkCount++;
			}
		}
		if (checkCount > 0)
		{
			checkButton.setImageResource(R.drawable.ic_check_on_white);
		}
		else
		{
			checkButton.setImageResource(R.drawable.ic_check_off_white);
		}
	}
	
	
	@Override
	public void onBackPressed()
	{
		// The division is integer and happens in place: 5120 bytes gives 5, and 700 bytes gives 0.
		if (selectedCount > 0)
		{
			selectedBytes /= 1024;
			MediaRepository.documentCount -= selectedCount;
			MediaRepository.documentBytes -= selectedBytes;
		}
		// Keeps the repository total from going below zero.
		if (MediaRepository.documentBytes < 0)
		{
			MediaRepository.documentBytes = 0;
		}
		// CleanerActivity is started before super.onBackPressed finishes this screen.
		Intent intent = new Intent(this, CleanerActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
		super.onBackPressed();
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Class private function
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	private void initAds()
	{
		// Loads an ad into the banner view adView_1 of the layout.
		adRequest = new AdRequest.Builder().build();
		adView = findViewById(R.id.adView_1);
		adView.loadAd(adRequest);
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Activity life cycle functions
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_document);
		
		ratingPrefs = new RatingPrefs(this);
		// Cleared on entry. DocumentDeleteConfirmListener sets it to true after it rescans
		// storage.
		MediaRepository.scanning = false;
		allSelected = true;
		documentItems = new ArrayList<>();
		selectedDocuments = new ArrayList<>();
		// Clears checks on both shared lists. documentItems then refers to
		// MediaRepository.documentList itself rather than a copy, so any edits affect the repository
		// list.
		for (int i = 0; i < MediaRepository.documentList.size(); i++)
		{
			MediaRepository.documentList.get(i).setChecked(false);
		}
		for (int i = 0; i < MediaRepository.imageList.size(); i++)
		{
			MediaRepository.imageList.get(i).setChecked(false);
		}
		documentItems = MediaRepository.documentList;
		// DocumentDeleteConfirmListener calls collectSelectedFiles only when this list is
		// non-null.
		selectedFiles = new ArrayList<>();
		// get listview
		listView = findViewById(R.id.listView_document);
		titleView = findViewById(R.id.textView_title_document);
		titleView.setText(getString(R.string.title_document));
		// The adapter receives the shared list, so the checks it shows are the repository items'
		// own flags.
		listView.setAdapter(new DocumentAdapter(this, documentItems));
		// get image button and handle event for it
		checkButton = findViewById(R.id.images_document);
		deleteButton = findViewById(R.id.imageview_delete_document);
		emptyLayout = findViewById(R.id.ln_no_files);
		// handle when delete is clicked
		deleteButton.setOnClickListener(new DocumentDeleteClickListener(this));
		// handle when selectAll is clicked
		checkButton.setOnClickListener(new DocumentSelectAllClickListener(this));
		// check whether the document list is empty
		boolean isListEmpty = documentItems.isEmpty();
		
		// When there is nothing to show, the empty layout replaces the delete and check buttons.
		if (isListEmpty)
		{
			// no files to show
			emptyLayout.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
			checkButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			emptyLayout.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			checkButton.setVisibility(View.VISIBLE);
		}
		// Ads load last, once the layout is set.
		initAds();
	}
	
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
}
