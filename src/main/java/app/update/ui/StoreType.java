/*
 * Two shared store codes, 0 and 1; each instance keeps only its code.
 */
package app.update.ui;

public class StoreType
{
	public static final StoreType GOOGLE_PLAY = new StoreType(0);
	public static final StoreType AMAZON = new StoreType(1);

	int code;
	public StoreType(int code)
	{
		this.code = code;
	}
}
