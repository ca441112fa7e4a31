/*
 * Lists either music files or voice notes, chosen by the "AUDIO" intent extra, and lets the user
 * delete the checked ones. onCreate clears the checks on both repository lists and shows the
 * chosen list. The delete and select-all buttons hand off to listener classes that read and write
 * this activity's package-visible fields. collectSelectedFiles gathers the checked files and
 * totals their count and size. onBackPressed subtracts those totals from the MediaRepository
 * counters before returning to CleanerActivity.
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

import app.media.adapter.AudioAdapter;
import app.model.WallPaperItem;
import app.util.MediaRepository;
import app.util.RatingPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// class declaration
public class AudioActivity extends Activity
{
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Class properties
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// value of properties
	ArrayList<WallPaperItem>	audioItems;
	/**
	 * After onCreate this is MediaRepository.voiceNoteList itself, not a copy, so removals change
	 * the repository list.
	 */
	ArrayList<WallPaperItem>	noteItems;
	/**
	 * collectSelectedFiles appends to selectedAudio and selectedNotes but never clears them.
	 */
	ArrayList<WallPaperItem>	selectedAudio;
	ArrayList<WallPaperItem>	selectedNotes;
	boolean						allSelected = true;
	/**
	 * The value "audio" selects the audio list, and any other value selects the notes. onCreate
	 * calls equals on it, so the extra must be present.
	 */
	String						fileType = "";
	List<File>					selectedFiles;
	/**
	 * collectSelectedFiles resets all four totals and then fills only the pair for the current
	 * fileType. The byte totals stay in bytes until onBackPressed divides them by 1024.
	 */
	int							noteCount = 0;
	long						noteBytes = 0;
	int							audioCount = 0;
	long						audioBytes = 0;
	/**
	 * Number inserted into the confirmation message by showDeleteDialog.
	 */
	int							selectedCount = 0;
	RatingPrefs					ratingPrefs;
	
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
		// The yes button goes to AudioDeleteConfirmListener and the no button to
		// AudioCancelListener, both given this dialog so they can dismiss it.
		Dialog dialog = new Dialog(this);
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View removeView = layoutInflater.inflate(R.layout.dialog_remove, null);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(removeView);
		TextView description = removeView.findViewById(R.id.text_message);
		
		String message = getString(R.string.message_confirm_delete_audio, selectedCount);
		description.setText(message);
		dialog.findViewById(R.id.logout_textview_yes).setOnClickListener(new AudioDeleteConfirmListener(this, dialog));
		dialog.findViewById(R.id.logout_textview_no).setOnClickListener(new AudioCancelListener(this, dialog));
		dialog.show();
	}
	
	
	public void collectSelectedFiles()
	{
		// Totals restart at zero on every call, so they describe only the latest collection.
		audioCount = 0;
		audioBytes = 0;
		noteCount = 0;
		noteBytes = 0;
		selectedFiles = new ArrayList<>();
		File file;
		// For example, with three audio items of which two are checked, at 2048 and 1024 bytes,
		// this gives audioCount 2 and audioBytes 3072.
		if (fileType.equals("audio"))
		{
			for (int i = 0; i < audioItems.size(); i++)
			{
				if (audioItems.get(i).isChecked())
				{
					file = new File(audioItems.get(i).getPath());
					selectedFiles.add(file);
					audioCount++;
					// File.length returns 0 for a path that no longer exists, so a missing file
					// still counts but adds no bytes.
					audioBytes += file.length();
					selectedAudio.add(audioItems.get(i));
				}
			}
		}
		else
		{
			for (int i = 0; i < noteItems.size(); i++)
			{
				if (noteItems.get(i).isChecked())
				{
					file = new File(noteItems.get(i).getPath());
					selectedFiles.add(file);
					noteCount++;
					noteBytes += file.length();
					selectedNotes.add(noteItems.get(i));
				}
			}
		}
	}
	
	
	/**
	 * Shows the "on" icon when at least one item in the current list is checked, and the "off"
	 * icon otherwise. allSelected is reset to true in both cases.
	 */
	public void updateCheckIcon()
	{
		allSelected = true;
		int checkCount = 0;
		if (fileType.equals("audio"))
		{
			for (int j = 0; j < audioItems.size(); j++)
			{
				if (audioItems.get(j).isChecked())
				{
					checkCount++;
				}
			}
			if (checkCount > 0)
			{
				checkButton.setImageResource(R.drawable.ic_check_on_white);
				return;
			}
		}
		else
		{
			for (int j = 0; j < noteItems.size(); j++)
			{
				if (noteItems.get(j).isChecked())
				{
					checkCount++;
				}
			}
			if (checkCount > 0)
			{
				checkButton.setImageResource(R.drawable.ic_check_on_white);
				return;
			}
		}
		checkButton.setImageResource(R.drawable.ic_check_off_white);
	}
	
	
	@Override
	public void onBackPressed()
	{
		// Audio totals take precedence; note totals are used only when no audio was collected. The
		// division is integer and changes the field: 3072 bytes becomes 3, and 1500 becomes 1.
		if (audioCount > 0)
		{
			audioBytes /= 1024;
			MediaRepository.audioCount -= audioCount;
			MediaRepository.audioBytes -= audioBytes;
		}
		else if (noteCount > 0)
		{
			noteBytes /= 1024;
			MediaRepository.voiceCount -= noteCount;
			MediaRepository.voiceBytes -= noteBytes;
		}
		// Both repository byte counters are clamped at zero whichever branch ran.
		if (MediaRepository.voiceBytes < 0)
		{
			MediaRepository.voiceBytes = 0;
		}
		if (MediaRepository.audioBytes < 0)
		{
			MediaRepository.audioBytes = 0;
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
		setContentView(R.layout.activity_audio);
		
		noteItems = new ArrayList<>();
		selectedNotes = new ArrayList<>();
		ratingPrefs = new RatingPrefs(this);
		// Cleared on entry. DocumentDeleteConfirmListener sets it back to true after it rescans
		// storage.
		MediaRepository.scanning = false;
		allSelected = true;
		audioItems = new ArrayList<>();
		selectedAudio = new ArrayList<>();
		// Both lists are unchecked before being shown, so the screen always opens with nothing
		// selected.
		for (int i = 0; i < MediaRepository.audioList.size(); i++)
		{
			MediaRepository.audioList.get(i).setChecked(false);
		}
		for (int i = 0; i < MediaRepository.voiceNoteList.size(); i++)
		{
			MediaRepository.voiceNoteList.get(i).setChecked(false);
		}
		// The notes view shows voiceNoteList and the audio view shows audioList. The empty
		// lists created above are replaced.
		noteItems = MediaRepository.voiceNoteList;
		audioItems = MediaRepository.audioList;
		selectedFiles = new ArrayList<>();
		// get listview
		listView = findViewById(R.id.listView_audio);
		// This must come before the branches below, which all read fileType.
		fileType = getIntent().getStringExtra("AUDIO");
		titleView = findViewById(R.id.textView_title_voice);
		// The adapter is given the shared repository list.
		if (fileType.equals("audio"))
		{
			titleView.setText(getString(R.string.title_audio));
			listView.setAdapter(new AudioAdapter(this, audioItems));
		}
		else
		{
			titleView.setText(getString(R.string.title_notes));
			listView.setAdapter(new AudioAdapter(this, noteItems));
		}
		// get image button and handle event for it
		checkButton = findViewById(R.id.images_voice);
		deleteButton = findViewById(R.id.imageview_delete_audio);
		emptyLayout = findViewById(R.id.ln_no_files);
		// handle when delete is clicked
		deleteButton.setOnClickListener(new AudioDeleteListener(this));
		// handle when selectAll is clicked
		checkButton.setOnClickListener(new AudioSelectAllListener(this));
		// check whether the shown list is empty
		boolean isListEmpty = false;
		// Only the list that is actually shown decides whether the empty layout appears or the
		// delete and check buttons do.
		if (fileType.equals("audio"))
		{
			isListEmpty = audioItems.isEmpty();
		}
		else
		{
			isListEmpty = noteItems.isEmpty();
		}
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
		// Does nothing beyond the base class.
		super.onDestroy();
	}
}
