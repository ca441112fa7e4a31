/*
 * Holds only int resource ids copied from the app's generated R class; callers resolve them to
 * text through a Context, and the private constructor prevents instances.
 */
package app.update;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Ids of the strings of the update notice (dialog and notification), defined in
 * res/values/strings_update.xml.
 */
public final class Strings
{
	/**
	 * Store display names, one per store, paired with the icons in Drawables.
	 */
	public static final int googlePlay = R.string.update_google_play;
	public static final int amazonStore = R.string.update_amazon_store;
	public static final int newUpdateAvailable = R.string.update_new_update_available;
	/** Format taking the app's name, then the store's name. */
	public static final int downloadFor = R.string.update_download_for;
	/** "Update": opens the store page. */
	public static final int dialogPositiveButton = R.string.update_dialog_positive_button;
	/** "Later": only closes the dialog. */
	public static final int dialogNeutralButton = R.string.update_dialog_neutral_button;
	/** "Don't show again": remembers the offered version. */
	public static final int dialogNegativeButton = R.string.update_dialog_negative_button;

	private Strings() {}
}
