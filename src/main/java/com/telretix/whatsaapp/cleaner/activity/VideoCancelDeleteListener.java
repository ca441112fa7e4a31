/*
 * Holds the activity and one dialog instance from showDeleteDialog; the click dismisses that
 * instance, so each dialog gets its own listener.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the delete dialog. It only closes the dialog; selection and files stay
 * unchanged.
 */
class VideoCancelDeleteListener implements View.OnClickListener {
    final VideoActivity activity;
    final Dialog dialog;

    VideoCancelDeleteListener(VideoActivity videoActivity, Dialog dialog2) {
        activity = videoActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
