/*
 * Dialog button handler that only cancels the dialog; the update dialog uses it for its neutral
 * button.
 */
package app.update.ui;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
