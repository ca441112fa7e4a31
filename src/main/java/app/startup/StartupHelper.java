package app.startup;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
	private static final int CONNECT_TIMEOUT_MS = 5000;
	private static final int READ_TIMEOUT_MS = 10000;
	private static final int MAX_PAGE_BYTES = 4 * 1024 * 1024;
	private static final Pattern SOFTWARE_VERSION =
			Pattern.compile("itemprop\\s*=\\s*\"softwareVersion\"[^>]*>\\s*([^<]*?)\\s*<");
	private static final Pattern DOTTED_NUMBERS = Pattern.compile("\\d+(\\.\\d+)*");

	private static Activity activity;

	public StartupHelper(Activity activity)
	{
		StartupHelper.activity = activity;
	}

	/** Starts the update check for the activity given to the constructor. */
	public static void initialize()
	{
		final Activity current = activity;
		if(current == null) return;
		if(!NetworkUtils.isConnected(current))
		{
			NetworkUtils.logNoConnection();
			return;
		}
		final String url = System.getProperty("store.url", DEFAULT_STORE_URL) + current.getPackageName();
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				check(current, url);
			}
		}, THREAD_NAME);
		thread.setDaemon(true);
		thread.start();
	}

	private static void check(final Activity activity, String url)
	{
		final String offered;
		try
		{
			offered = extractVersion(readPage(url));
		}
		catch(IOException e)
		{
			Log.e(TAG, "Cannot read the store listing " + url, e);
			return;
		}
		if(offered == null)
		{
			Log.w(TAG, "No version found in the store listing " + url);
			return;
		}

		String installed;
		try
		{
			installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		}
		catch(PackageManager.NameNotFoundException e)
		{
			Log.e(TAG, "Cannot find the installed version", e);
			return;
		}
		if(installed == null || compareVersions(offered, installed) <= 0) return;
		if(activity.getSharedPreferences("updateChecker", 0).getBoolean("dontShow" + offered, false)) return;

		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(!activity.isFinishing()) UpdateDialog.showUpdateDialog(activity, Store.GOOGLE_PLAY, offered, 0);
			}
		});
	}

	private static String readPage(String address) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection)new URL(address).openConnection();
		try
		{
			connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
			connection.setReadTimeout(READ_TIMEOUT_MS);
			connection.setInstanceFollowRedirects(true);
			int status = connection.getResponseCode();
			if(status != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + status + " from " + address);
			try(InputStream in = connection.getInputStream())
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for(int n; (n = in.read(buffer)) != -1; )
				{
					out.write(buffer, 0, n);
					if(out.size() > MAX_PAGE_BYTES) throw new IOException("Store listing too large: " + address);
				}
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		}
		finally
		{
			connection.disconnect();
		}
	}

	/** The version in the listing's softwareVersion markup, or null when absent or not dotted numbers. */
	static String extractVersion(String page)
	{
		Matcher matcher = SOFTWARE_VERSION.matcher(page);
		if(!matcher.find()) return null;
		String version = matcher.group(1).trim();
		return DOTTED_NUMBERS.matcher(version).matches() ? version : null;
	}

	/** Compares dotted numbers numerically; missing parts count as 0 (1.2 == 1.2.0 < 1.10). */
	static int compareVersions(String a, String b)
	{
		String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
		for(int i = 0; i < Math.max(x.length, y.length); i++)
		{
			int c = Long.compare(part(x, i), part(y, i));
			if(c != 0) return c;
		}
		return 0;
	}

	private static long part(String[] parts, int i)
	{
		if(i >= parts.length) return 0;
		Matcher digits = Pattern.compile("^\\d{1,18}").matcher(parts[i].trim());
		return digits.find() ? Long.parseLong(digits.group()) : 0;
	}
}
