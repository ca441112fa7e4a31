/*
 * Ad listener bound to one CleanerActivity; closing its interstitial leads that activity to its
 * profile screen.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class ProfileAdListener extends AdListener {
    final CleanerActivity activity;

    ProfileAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the profile screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.openProfileScreen();
    }
}
