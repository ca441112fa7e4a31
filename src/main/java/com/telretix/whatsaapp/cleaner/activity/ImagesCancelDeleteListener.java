/*
 * Click handler for the confirmation dialog's no button; it dismisses the dialog and leaves
 * selections, files and repository totals as they were.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.app.Dialog;
import android.view.View;

class ImagesCancelDeleteListener implements View.OnClickListener {
    final ImagesActivity activity;
    final Dialog dialog;

    ImagesCancelDeleteListener(ImagesActivity imagesActivity, Dialog dialog2) {
        activity = imagesActivity;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
