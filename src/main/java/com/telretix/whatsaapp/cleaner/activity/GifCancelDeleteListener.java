/*
 * Click handler for the dialog's no button: it only dismisses the dialog and leaves check flags,
 * files and counters as they were.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

class GifCancelDeleteListener implements View.OnClickListener {
    final GifActivity activity;
    final Dialog dialog;

    GifCancelDeleteListener(GifActivity gifActivity, Dialog dialog2) {
        activity = gifActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
