/*
 * Robolectric tests of the start-up update check. Each test points the store.url system property
 * at a local HTTP server from StoreStandIn that lists one package and version. It then runs
 * StartupHelper as the app does, waits for its worker thread, drains the main looper and inspects
 * the AlertDialog shown. The tests cover the dialog's text and buttons, the per-version "Don't
 * show again" flag, silence without a newer version, listing, reachable server or network, and the
 * notification posted by UpdateNotifier.
 */
package app.update;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.startup.StartupHelper;
import app.update.model.Store;
import app.update.ui.UpdateNotifier;
import store.StoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest
{
	private static final String PKG = "com.telretix.whatsaapp.cleaner";
	private static final String STORE_PAGE = "market://details?id=" + PKG;

	/**
	 * Read when the test instance is created, before any test changes the property, so tearDown
	 * can restore the earlier value.
	 */
	private final String savedStoreUrl = System.getProperty("store.url");
	private HttpServer store;
	private Activity activity;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void tearDown()
	{
		if(store != null) store.stop(0);
		// A property that was unset before must be cleared rather than set, or later tests would
		// still see the last server's URL.
		if(savedStoreUrl == null) System.clearProperty("store.url");
		else System.setProperty("store.url", savedStoreUrl);
	}

	/** Puts the store stand-in up for the package and version, and points store.url at it. */
	private void serve(String packageId, String version) throws Exception
	{
		// Stops the previous server first, so one test can serve several versions in turn.
		if(store != null) store.stop(0);
		store = StoreStandIn.start(0, packageId, version);
		// The URL uses whatever port the new server reports.
		System.setProperty("store.url", "http://127.0.0.1:" + store.getAddress().getPort() + "/details?id=");
	}

	private AlertDialog startWithStoreOffering(String version) throws Exception
	{
		serve(PKG, version);
		return start();
	}

	/** Runs the start-up check as CleanerActivity does; returns the dialog it showed, or null. */
	private AlertDialog start() throws Exception
	{
		// Resetting makes getLatestAlertDialog return null when this run shows no dialog, instead
		// of a dialog left over from an earlier run.
		ShadowAlertDialog.reset();
		new StartupHelper(activity);
		StartupHelper.initialize();
		// The check runs on a thread named StartupHelper.THREAD_NAME; joining it, for at most 10
		// seconds, ensures the store reply has arrived before the looper is idled.
		for(Thread thread : Thread.getAllStackTraces().keySet())
			if(StartupHelper.THREAD_NAME.equals(thread.getName())) thread.join(10_000);
		// Runs whatever is queued on the main looper before the dialog is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button)
	{
		// performClick returns true only when a click listener ran, so this also proves that the
		// button is wired.
		assertTrue(dialog.getButton(button).performClick());
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void newerVersionShowsDialogWhoseButtonsOpenTheStoreOrClose() throws Exception
	{
		AlertDialog dialog = startWithStoreOffering("1.2.0");
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		String appName = activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
		assertFalse(appName.isEmpty());
		assertEquals("A new version of " + appName + " is available on Google Play.", shadowOf(dialog).getMessage().toString());
		assertEquals("New update available!", shadowOf(dialog).getTitle().toString());

		click(dialog, DialogInterface.BUTTON_POSITIVE);
		// The update button must start a VIEW intent whose data is the market URI of this package.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(STORE_PAGE, opened.getDataString());

		dialog = startWithStoreOffering("1.10");
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
		click(dialog, DialogInterface.BUTTON_NEUTRAL);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNotNull(start()); // "Later" remembers nothing
	}

	@Test
	public void dontShowAgainSilencesOnlyThatVersion() throws Exception
	{
		AlertDialog dialog = startWithStoreOffering("1.2.0");
		assertEquals("Don't show again", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		click(dialog, DialogInterface.BUTTON_NEGATIVE);
		// The key is "dontShow" followed by the exact version string, so only 1.2.0 is silenced
		// and 1.3 below still shows.
		assertTrue(activity.getSharedPreferences("updateChecker", Context.MODE_PRIVATE).getBoolean("dontShow1.2.0", false));
		assertNull(start());
		assertNotNull(startWithStoreOffering("1.3"));
	}

	@Test
	public void nothingShownWithoutNewerVersionOrConnection() throws Exception
	{
		assertNull(startWithStoreOffering("1.0"));
		assertNull(startWithStoreOffering("0.9.9"));
		serve("other.app", "2.0"); // listing not found
		assertNull(start());
		System.setProperty("store.url", "http://127.0.0.1:1/details?id="); // store unreachable
		assertNull(start());

		serve(PKG, "2.0");
		// With no active network, nothing may show, even though a newer version is being served.
		shadowOf((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(start());
	}

	@Test
	public void notificationCarriesStoreIconAndOpensStorePage()
	{
		NotificationManager manager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
		UpdateNotifier.showNotification(activity, Store.GOOGLE_PLAY, 0);
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(Drawables.ic_stat_play_store, notification.getSmallIcon().getResId());
		Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE_PAGE, intent.getDataString());

		UpdateNotifier.showNotification(activity, Store.AMAZON, 0);
		assertEquals(Drawables.ic_stat_amazon, shadowOf(manager).getAllNotifications().get(0).getSmallIcon().getResId());
	}

	@Test
	public void updateWithNoStoreAppClosesTheDialog() throws Exception
	{
		// With checkActivities(true), startActivity throws when no activity resolves the intent,
		// so this checks that the dialog still closes when no store app is installed.
		shadowOf(activity.getApplication()).checkActivities(true);
		click(startWithStoreOffering("1.2.0"), DialogInterface.BUTTON_POSITIVE);
	}
}
