package app.update.ui;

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
	 * Tapping opens the app's store page. With customIcon 0 and a store that matches neither
	 * constant, no icon is set here.
	 */
	public static void showNotification(Context context, Store store, int customIcon)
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

		Notification.Builder builder = new Notification.Builder(context);
		builder.setTicker(context.getString(Strings.newUpdateAvailable));
		builder.setContentTitle(appName);
		builder.setContentText(context.getString(Strings.newUpdateAvailable));
		builder.setContentIntent(contentIntent);

		if(customIcon == 0)
		{
			if(store == Store.GOOGLE_PLAY) builder.setSmallIcon(Drawables.ic_stat_play_store);
			else if(store == Store.AMAZON) builder.setSmallIcon(Drawables.ic_stat_amazon);
		}
		else builder.setSmallIcon(customIcon);
		// The plain assignment below overwrites any flags the built notification already had. Id 0
		// makes each call replace the previous update notification.
		Notification notification = builder.build();
		// dismiss the notification when tapped
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, notification);
	}
}
