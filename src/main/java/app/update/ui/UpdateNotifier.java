package app.update.ui;

import a.b.e.a.X;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.update.Drawables;
import app.update.Strings;
import app.update.model.Store;

/**
 * Shows update notifications.
 * Pass a non-zero drawable id to use a custom notification icon, or 0 to use the store's default icon.
 **/
public class UpdateNotifier
{
	/**
	 * Tapping opens the app's store page. With customLayout 0 and a store that matches neither
	 * constant, no icon is set here.
	 */
	public static void showNotification(Context context, Store store, int customLayout)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, 1);

		// Left null if the package lookup fails.
		String appName = null;
		try
		{
			appName = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager()).toString();
		}
		catch(final PackageManager.NameNotFoundException ignored){}

		X.c_2 builder = new X.c_2(context);
		builder.d(context.getString(Strings.newUpdateAvailable));
		builder.c(appName);
		builder.b(context.getString(Strings.newUpdateAvailable));
		builder.a(contentIntent);
		builder.a();

		if(customLayout == 0)
		{
			if(store == Store.GOOGLE_PLAY) builder.a(Drawables.ic_stat_play_store);
			else if(store == Store.AMAZON) builder.a(Drawables.ic_stat_amazon);
		}
		else builder.a(customLayout);
		// The plain assignment below overwrites any flags the built notification already had. Id 0
		// makes each call replace the previous update notification.
		Notification notification = builder.a();
		// 16 = FLAG_AUTO_CANCEL: dismiss the notification when tapped
		notification.flags = 16;
		((NotificationManager)context.getSystemService("notification")).notify(0, notification);
	}
}
