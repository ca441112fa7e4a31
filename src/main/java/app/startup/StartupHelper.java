/*
 * The constructor stores the activity in a static field, and initialize must run after it.
 * initialize checks connectivity, builds the listing address and starts a daemon thread. That
 * thread's check fetches the page through readPage, takes the first version SOFTWARE_VERSION
 * matches and compares it with the installed versionName through compareVersions. It then consults
 * a per-version preference before posting the dialog to the UI thread. Failures are logged and end
 * the check quietly.
 */
package app.startup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.update.model.Store;
import app.update.net.NetworkUtils;
import app.update.ui.UpdateDialog;

/**
 * Update check at start: reads the app's listing from the store in the background and, when the
 * store offers a newer version than the installed one, shows the update dialog (unless the user
 * chose "Don't show again" for that version).
 */
public class StartupHelper
{
	private static final String TAG = "UpdateChecker";
	/** Name of the background thread doing the check. */
	public static final String THREAD_NAME = "UpdateCheck";
	/** Default store address; the package name is appended. Overridden by the store.url property. */
	static final String DEFAULT_STORE_URL = "https://play.google.com/store/apps/details?id=";
	/**
	 * Captures the digits and dots between the softwareVersion attribute's closing bracket and the
	 * next tag, allowing surrounding whitespace; "> 2.3.1 <" yields "2.3.1".
	 */
	private static final Pattern SOFTWARE_VERSION = Pattern.compile("itemprop=\"softwareVersion\">\\s*([0-9.]+)\\s*<");

	/**
	 * Shared by all instances; each construction replaces it, and initialize reads whichever was
	 * stored last.
	 */
	private static Activity activity;

	public StartupHelper(Activity activity)
	{
		StartupHelper.activity = activity;
	}

	/** Starts the update check for the activity given to the constructor. */
	public static void initialize()
	{
		// A final local copy pins this call's activity for the background thread even if the
		// static field changes later.
		final Activity current = activity;
		if(!NetworkUtils.isConnected(current))
		{
			NetworkUtils.logNoConnection();
			return;
		}
		// The store.url system property can replace the base address; for package "a.b" the
		// address is the base followed by "a.b".
		final String url = System.getProperty("store.url", DEFAULT_STORE_URL) + current.getPackageName();
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				check(current, url);
			}
		}, THREAD_NAME);
		// As a daemon, the thread does not keep the process from exiting.
		thread.setDaemon(true);
		thread.start();
	}

	private static void check(final Activity activity, String url)
	{
		final String offered;
		String installed;
		try
		{
			Matcher matcher = SOFTWARE_VERSION.matcher(readPage(url));
			if(!matcher.find())
			{
				Log.w(TAG, "No version found in the store listing " + url);
				return;
			}
			offered = matcher.group(1);
			installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch(IOException | PackageManager.NameNotFoundException e)
		{
			Log.e(TAG, "Cannot read the store listing " + url, e);
			return;
		}
		// Only a strictly newer offer continues: offered "1.10" against installed "1.9" compares
		// 10 with 9 and returns 1.
		if(compareVersions(offered, installed) <= 0) return;
		// The flag key includes the offered version, e.g. "dontShow2.3.1", so dismissing one
		// version does not hide a later one.
		if(activity.getSharedPreferences("updateChecker", Context.MODE_PRIVATE).getBoolean("dontShow" + offered, false)) return;

		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				UpdateDialog.showUpdateDialog(activity, Store.GOOGLE_PLAY, offered, 0);
			}
		});
	}

	private static String readPage(String address) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection)new URL(address).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(10000);
		try(InputStream in = connection.getInputStream())
		{
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
		finally
		{
			connection.disconnect();
		}
	}

	/** Compares dotted numbers numerically; missing parts count as 0 (1.2 == 1.2.0 < 1.10). */
	static int compareVersions(String a, String b)
	{
		String[] x = a.split("\\."), y = b.split("\\.");
		for(int i = 0; i < Math.max(x.length, y.length); i++)
		{
			// Comparing "2.0.1" with "2": parts 0 and 1 tie (2 vs 2, 0 vs a missing 0), part 2
			// gives 1 vs 0, so the result is positive.
			int c = Long.compare(i < x.length ? Long.parseLong(x[i]) : 0, i < y.length ? Long.parseLong(y[i]) : 0);
			if(c != 0) return c;
		}
		return 0;
	}
}
