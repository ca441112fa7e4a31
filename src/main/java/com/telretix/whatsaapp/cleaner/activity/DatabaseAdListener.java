/*
 * Ad listener bound to one CleanerActivity; when its interstitial closes, that activity's database
 * dialog appears.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class DatabaseAdListener extends AdListener {
    final CleanerActivity activity;

    DatabaseAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the database dialog is shown.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.showDatabaseDialog();
    }
}
