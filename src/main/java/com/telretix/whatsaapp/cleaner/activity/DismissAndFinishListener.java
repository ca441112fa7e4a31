/*
 * On click, dismisses the activity's rate dialog and then finishes the activity, so the dialog is
 * closed before the activity that owns it goes away.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    DismissAndFinishListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.rateDialog.dismiss();
        this.activity.finish();
    }
}
