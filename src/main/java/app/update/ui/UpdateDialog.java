/*
 * Builds and shows the update prompt and holds the two actions its buttons call. showUpdateDialog
 * fills the title and message from string resources, naming the app and the store, and wires three
 * buttons. The positive button opens the store page through openMarket, the neutral button just
 * closes the dialog, and the negative button records a per-key don't-show flag with
 * setDontShowAgain.
 */
package app.update.ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.WindowManager;

import app.update.Strings;
import app.update.model.Store;

public class UpdateDialog
{
	/**
	 * Any store other than the two shared constants leaves storeName null, and customIcon is
	 * used as the dialog icon only when non-zero.
	 */
	public static void showUpdateDialog(Context context, Store store, String key, int customIcon)
	{
		try
		{
			String storeName;
			// Identity comparison, so only the shared Store constants select a store name.
			if(store == Store.GOOGLE_PLAY) storeName = context.getString(Strings.googlePlay);
			else if(store == Store.AMAZON) storeName  = context.getString(Strings.amazonStore);
			else storeName = null;

			AlertDialog.Builder dialog = new AlertDialog.Builder(context);

			String appName = null;
			try
			{
				ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
				// If the package lookup fails, appName stays null and is formatted into the
				// message as the text "null".
				appName = (String)context.getPackageManager().getApplicationLabel(applicationInfo);
			}
			catch(final PackageManager.NameNotFoundException ignored){}
			dialog.setTitle(context.getResources().getString(Strings.newUpdateAvailable));
			// The format resource receives the app name first and the store name second.
			dialog.setMessage(context.getResources().getString(Strings.downloadFor, appName, storeName));
			dialog.setCancelable(true).setPositiveButton(context.getString(Strings.dialogPositiveButton), new MarketClickListener(context))
					.setNeutralButton(context.getString(Strings.dialogNeutralButton), new CancelClickListener())
					.setNegativeButton(context.getString(Strings.dialogNegativeButton), new DontShowClickListener(context, key));
			if(customIcon != 0) dialog.setIcon(customIcon);
			dialog.create().show();
		}
		catch(final NullPointerException e)
		{
			// Showing can fail when the context's window is gone; for example, a finishing
			// activity raises BadTokenException. These three errors are printed here rather than
			// passed to the caller.
			e.printStackTrace();
		}
		catch(final IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch(final WindowManager.BadTokenException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * With no store app installed, nothing opens.
	 */
	static void openMarket(Context context)
	{
		try
		{
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
		}
		catch(final ActivityNotFoundException ignored){}
	}

	static void setDontShowAgain(Context context, String key)
	{
		// Flags are kept in the private "updateChecker" preferences under "dontShow" + key, so the
		// key "1.2" is stored as "dontShow1.2".
		SharedPreferences.Editor editor = context.getSharedPreferences("updateChecker", Context.MODE_PRIVATE).edit();
		editor.putBoolean("dontShow" + key, true);
		// commit writes synchronously, so the flag is stored before the dialog is cancelled.
		editor.commit();
	}
}
