/*
 * Logs a fixed message when there is no connection and reports connectivity. isConnected returns
 * false when the connectivity service or an active network is missing; otherwise it returns
 * whether that network is connected.
 */
package app.update.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkUtils
{
	public static void logNoConnection()
	{
		Log.e("UpdateChecker", "Cannot connect to the Internet!");
	}

	public static boolean isConnected(Context context)
	{
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if(connectivityManager != null)
		{
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if(networkInfo != null) return networkInfo.isConnected();
		}
		return false;
	}
}
