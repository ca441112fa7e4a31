/*
 * Stores one boolean flag under ratingchanged in the private preferences file UserDetail.
 * setRatingChanged opens a new editor, writes with commit so the value is on disk when it returns,
 * and copies it into a field. isRatingChanged reads the stored value, which is false if it was
 * never set.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class RatingPrefs {
    private static String prefsName = "UserDetail";
    private static String ratingChangedKey = "ratingchanged";
    private Context context;
    private SharedPreferences.Editor editor;
    private boolean ratingChanged = false;
    private SharedPreferences prefs;

    public RatingPrefs(Context context2) {
        this.context = context2;
        this.prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void setRatingChanged(boolean z) {
        openEditor();
        this.editor.putBoolean(ratingChangedKey, z).commit();
        this.ratingChanged = z;
    }

    public boolean isRatingChanged() {
        return this.prefs.getBoolean(ratingChangedKey, false);
    }

    public void openEditor() {
        this.editor = this.prefs.edit();
    }
}
