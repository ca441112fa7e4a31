/*
 * Select-all toggle for AudioActivity. It writes the activity's allSelected flag to every item of
 * the shown list, sets the icon and flips the flag. It then rebinds the list with a new adapter so
 * the rows redraw.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.AudioAdapter;
import app.model.WallPaperItem;

import java.util.ArrayList;

// class declaration
class AudioSelectAllListener implements View.OnClickListener
{
	final AudioActivity activity;
	
	// image check click
	@Override
	public void onClick(View view)
	{
		// True means this tap checks every item of the shown list; false means it clears them.
		ArrayList<WallPaperItem> items = activity.fileType.equals("audio") ? activity.audioItems : activity.noteItems;
		for (int i = 0; i < items.size(); i++)
		{
			items.get(i).setChecked(activity.allSelected);
		}
		// The icon shows the action just applied: on after checking all, off after clearing.
		activity.checkButton.setImageResource(activity.allSelected ? R.drawable.ic_check_on_white : R.drawable.ic_check_off_white);
		activity.allSelected = !activity.allSelected;
		// set listview
		activity.listView.setAdapter(new AudioAdapter(activity, items));
	}
	
	// class constructor
	AudioSelectAllListener(AudioActivity activity)
	{
		this.activity = activity;
	}
}
