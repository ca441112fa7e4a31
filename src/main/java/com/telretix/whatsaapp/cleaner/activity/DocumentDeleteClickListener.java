/*
 * Counts the checked documents into activity.selectedItemCount each time the delete icon is
 * pressed. When at least one is checked, it opens the confirmation dialog; otherwise it shows a
 * message that nothing is selected.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.util.MessageDialog;

// class declaration
class DocumentDeleteClickListener implements View.OnClickListener
{
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Class properties
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// value of properties
	final DocumentActivity activity;
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Interface implementations
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// delete icon click
	@Override
	public void onClick(View view)
	{
		// The count is reset first so earlier presses do not add up. For example, with five
		// documents of which two are checked, this sets 2, and showDeleteDialog puts 2 in its
		// message.
		activity.selectedItemCount = 0;
		for (int i = 0; i < activity.documentItems.size(); i++)
		{
			if (activity.documentItems.get(i).isChecked())
			{
				activity.selectedItemCount++;
			}
		}
		// With nothing checked, MessageDialog is shown and the confirmation dialog never opens.
		if (activity.selectedItemCount > 0)
		{
			activity.showDeleteDialog();
		}
		else
		{
			MessageDialog.showMessageDialog(activity, activity.getString(R.string.message_no_item_selected));
		}
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Constructor function
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// class constructor
	DocumentDeleteClickListener(DocumentActivity activity)
	{
		this.activity = activity;
	}
}
