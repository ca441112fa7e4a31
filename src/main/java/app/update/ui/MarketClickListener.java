/*
 * Positive-button handler that opens the app's store page through UpdateDialog.openMarket and then
 * cancels the dialog.
 */
package app.update.ui;

import android.content.Context;
import android.content.DialogInterface;

final class MarketClickListener implements DialogInterface.OnClickListener
{
	final Context context;

	MarketClickListener(Context context)
	{
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int id)
	{
		UpdateDialog.openMarket(context);
		dialog.cancel();
	}
}
