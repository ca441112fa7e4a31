package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

import com.telretix.whatsaapp.cleaner.R;

import app.media.adapter.DocumentAdapter;
import app.util.MediaRepository;

import java.io.File;

// class declaration
class DocumentDeleteConfirmListener implements View.OnClickListener
{
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Class properties
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// value of properties
	final DocumentActivity	activity;
	final Dialog	dialog;
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Interface implementations
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// ok click
	@Override
	public void onClick(View view)
	{
		File file;
		// selectedFiles is assigned in onCreate. collectSelectedFiles rebuilds it and also fills
		// selectedDocuments, which the removeAll below depends on.
		if (activity.selectedFiles != null)
		{
			activity.collectSelectedFiles();
			if (activity.selectedFiles.size() > 0)
			{
				for (int j = 0; j < activity.selectedFiles.size(); j++)
				{
					file = activity.selectedFiles.get(j);
					// The result of delete() is not checked, so an item whose file remains on disk
					// is still removed from the list.
					file.delete();
				}
			}
		}
		// The collected items come from documentItems itself, so they match here. Because
		// documentItems is the shared documentList, the repository list shrinks too.
		activity.documentItems.removeAll(activity.selectedDocuments);
		activity.listView.setAdapter(new DocumentAdapter(activity, activity.documentItems));
		
		// clear selected list
		activity.selectedDocuments.clear();
		activity.checkButton.setImageResource(R.drawable.ic_check_off_white);
		
		if (activity.documentItems.isEmpty())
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
		MediaRepository.scanning = true;
		
		// The dialog is dismissed last, after the list, the icons and the repository have been
		// updated.
		dialog.dismiss();
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Constructor function
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// class constructor
	DocumentDeleteConfirmListener(DocumentActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
}
