/*
 * Closes the delete confirmation dialog without deleting anything. The activity reference is
 * stored, but onClick uses only the dialog, so the checks, the collected lists and the repository
 * counters stay as they were and the user can press delete again.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

// class declaration
class DocumentDeleteCancelListener implements View.OnClickListener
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
	
	
	// cancel click
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
	
	
	
	///////////////////////////////////////////////////////////////////////////////
	//
	//	Constructor function
	//
	///////////////////////////////////////////////////////////////////////////////
	
	
	// class constructor
	DocumentDeleteCancelListener(DocumentActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
}
