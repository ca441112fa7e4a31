/*
 * Confirm handler for the AudioActivity delete dialog. It deletes the checked files, drops the
 * chosen items from the shown list and rebinds the list view. It then resets the select icon,
 * toggles the empty state and starts a rescan before closing the dialog.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.AudioAdapter;
import app.model.WallPaperItem;
import app.util.MediaRepository;

import java.util.ArrayList;

// class declaration
class AudioDeleteConfirmListener implements View.OnClickListener
{
	final AudioActivity	activity;
	final Dialog	dialog;
	
	// ok click
	@Override
	public void onClick(View view)
	{
		// collectSelectedFiles rebuilds selectedFiles and fills the selected list of the shown
		// kind, which the removeAll below depends on.
		if (activity.selectedFiles != null)
		{
			activity.collectSelectedFiles();
			for (int j = 0; j < activity.selectedFiles.size(); j++)
			{
				activity.selectedFiles.get(j).delete();
			}
		}
		// Any fileType other than "audio" selects the notes lists, so the shown list and the
		// selection always come from the same kind.
		boolean audio = activity.fileType.equals("audio");
		ArrayList<WallPaperItem> items = audio ? activity.audioItems : activity.noteItems;
		ArrayList<WallPaperItem> selected = audio ? activity.selectedAudio : activity.selectedNotes;
		// The shown list is the shared repository list, so it shrinks too.
		items.removeAll(selected);
		// A fresh AudioAdapter rebinds the view to the shrunk list.
		activity.listView.setAdapter(new AudioAdapter(activity, items));
		
		// clear selected list
		selected.clear();
		// The selection is now empty, so the icon shows off.
		activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
		
		if (items.isEmpty())
		{
			// no files left to show
			activity.emptyLayout.setVisibility(View.VISIBLE);
			activity.deleteButton.setVisibility(View.INVISIBLE);
			activity.checkButton.setVisibility(View.INVISIBLE);
		}
		else
		{
			activity.emptyLayout.setVisibility(View.INVISIBLE);
			activity.deleteButton.setVisibility(View.VISIBLE);
			activity.checkButton.setVisibility(View.VISIBLE);
		}
		// scan file in folder
		MediaRepository.scanStorage(activity);
		// The flag is raised after the rescan starts; VideoActivity and WallPaperActivity clear it
		// again in onCreate.
		MediaRepository.scanning = true;
		dialog.dismiss();
	}
	
	// class constructor
	AudioDeleteConfirmListener(AudioActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
}
