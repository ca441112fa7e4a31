/*
 * Dialog button callback that does nothing, leaving only the default dismissal.
 */
package app.util;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
