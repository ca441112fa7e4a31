/*
 * Click listener for the cancel button of the wallpaper delete dialog; it keeps the screen and the
 * dialog passed to its constructor, and a click dismisses that dialog.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of the delete dialog. It only closes the dialog; selection and files stay
 * unchanged.
 */
class WallPaperCancelDeleteListener implements View.OnClickListener {
    final WallPaperActivity activity;
    final Dialog dialog;

    WallPaperCancelDeleteListener(WallPaperActivity wallPaperActivity, Dialog dialog2) {
        activity = wallPaperActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
