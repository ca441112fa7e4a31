/*
 * Cancel handler for the AudioActivity delete dialog, bound to one Dialog instance at
 * construction; a tap dismisses exactly that instance.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

// class declaration
class AudioCancelListener implements View.OnClickListener
{
	final AudioActivity	activity;
	final Dialog	dialog;
	
	// cancel click: checks and files stay as they are
	@Override
	public void onClick(View view)
	{
		dialog.dismiss();
	}
	
	// class constructor
	AudioCancelListener(AudioActivity activity, Dialog dialog)
	{
		this.activity = activity;
		this.dialog = dialog;
	}
}
