/*
 * Delete-icon handler for AudioActivity. It stores the number of checked rows on the activity,
 * then opens the confirmation dialog or shows a no-selection message.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.model.WallPaperItem;
import app.util.MessageDialog;

import java.util.ArrayList;

// class declaration
class AudioDeleteListener implements View.OnClickListener
{
	final AudioActivity activity;
	
	// delete icon click
	@Override
	public void onClick(View view)
	{
		// Counts the checked items of the shown list; showDeleteDialog reads selectedCount for its
		// message. With nothing checked, a message is shown and no dialog opens.
		ArrayList<WallPaperItem> items = activity.fileType.equals("audio") ? activity.audioItems : activity.noteItems;
		// Zeroed before counting so an earlier tap's count is not carried over; 3 checked rows out
		// of 5 give 3.
		activity.selectedCount = 0;
		for (int i = 0; i < items.size(); i++)
		{
			if (items.get(i).isChecked())
			{
				activity.selectedCount++;
			}
		}
		if (activity.selectedCount > 0)
		{
			activity.showDeleteDialog();
		}
		else
		{
			// The message text comes from the message_no_item_selected string resource.
			MessageDialog.showMessageDialog(activity, activity.getString(R.string.message_no_item_selected));
		}
	}
	
	// class constructor
	AudioDeleteListener(AudioActivity activity)
	{
		this.activity = activity;
	}
}
