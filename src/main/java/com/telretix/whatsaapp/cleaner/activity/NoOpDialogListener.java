/*
 * Dialog click listener whose click does nothing; the activity it stores is not read here.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    NoOpDialogListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
