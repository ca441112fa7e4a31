/*
 * Positive answer of the rating dialog. It marks the rating as given on the activity's
 * rateManager, then asks a store app to show this app's own listing, built from getPackageName.
 */
package com.telretix.whatsaapp.cleaner.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateLoveListener implements DialogInterface.OnClickListener {
    final CleanerActivity activity;

    RateLoveListener(CleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer is recorded first, so back leaves the app from now on.
        this.activity.rateManager.setRatingChanged(true);
        // With no store app, the tap only closes the dialog.
        try {
            // ACTION_VIEW with the market details URI for this package; any app registered for
            // that scheme may answer.
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
        } catch (ActivityNotFoundException activityNotFoundException) {
        }
    }
}
