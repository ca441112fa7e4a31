/*
 * Ad listener bound to one CleanerActivity; closing its interstitial leads that activity to its
 * video screen.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class VideoAdListener extends AdListener {
    final CleanerActivity activity;

    VideoAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the video screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.openVideoScreen();
    }
}
