/*
 * UpdateDialog compares stores with ==, so a new Store(0) never matches GOOGLE_PLAY.
 */
package app.update.model;

public class Store
{
	public static final Store GOOGLE_PLAY = new Store(0);
	public static final Store AMAZON = new Store(1);

	int code;
	public Store(int code)
	{
		this.code = code;
	}
}
