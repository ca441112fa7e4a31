package com.telretix.whatsaapp.cleaner.activity;

import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.DocumentAdapter;
import app.util.MediaRepository;

// class declaration
class DocumentSelectAllClickListener implements View.OnClickListener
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
	
	
	// image check click
	@Override
	public void onClick(View view)
	{
		// check all items after click
		for (int i = 0; i < MediaRepository.documentList.size(); i++)
		{
			// Every item is checked first in both branches. The else branch then unchecks them
			// all, so each tap toggles between all checked and none checked.
			MediaRepository.documentList.get(i).setChecked(true);
		}
		
		// True means this tap selects all. The flag flips on each tap, and updateCheckIcon sets it
		// back to true, so the next tap after that always selects.
		if (activity.allSelected)
		{
			// change check image when check all items
			activity.checkButton.setImageResource(R.drawable.ic_check_on_white);
			activity.allSelected = false;
			activity.documentItems = MediaRepository.documentList;
		}
		else
		{
			// change check image when uncheck all items
			activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
			activity.allSelected = true;
			for (int i = 0; i < MediaRepository.documentList.size(); i++)
			{
				MediaRepository.documentList.get(i).setChecked(false);
			}
			activity.documentItems = MediaRepository.documentList;
		}
		// set listview
		activity.listView.setAdapter(new DocumentAdapter(activity, activity.documentItems));
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Constructor function
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// class constructor
	DocumentSelectAllClickListener(DocumentActivity activity)
	{
		this.activity = activity;
	}
}
