/*
 * Negative-button handler for the update dialog. It records the don't-show flag for its key
 * through UpdateDialog, then cancels the dialog, so the flag is written before the dialog closes.
 */
package app.update.ui;

import android.content.Context;
import android.content.DialogInterface;

final class DontShowClickListener implements DialogInterface.OnClickListener
{
	final Context context;
	final String key;

	DontShowClickListener(Context context, String key)
	{
		this.context = context;
		this.key = key;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		UpdateDialog.setDontShowAgain(context, key);
		dialog.cancel();
	}
}
