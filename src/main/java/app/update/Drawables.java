/*
 * Copies two drawable ids from the app's generated R class into public constants; the private
 * constructor prevents instances.
 */
package app.update;

import com.telretix.whatsaapp.cleaner.R;

/**
 * Ids of the update notification's small icons, one per store.
 */
public final class Drawables
{
	public static final int ic_stat_play_store = R.drawable.ic_stat_play_store;
	public static final int ic_stat_amazon = R.drawable.ic_stat_amazon;

	private Drawables() {}
}
