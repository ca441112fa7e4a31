/*
 * Builds and shows an alert with the given text and one OK button whose listener does nothing, so
 * tapping it just dismisses the dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;

import com.telretix.whatsaapp.cleaner.R;

public class MessageDialog {
    public static AlertDialog dialog;

    public static void showMessageDialog(Activity activity, String str) {
        dialog = new AlertDialog.Builder(activity).create();
        dialog.setMessage(str);
        dialog.setButton(activity.getString(R.string.title_button_ok), new NoOpDialogListener());
        dialog.show();
    }
}
