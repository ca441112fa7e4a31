/*
 * Ad listener bound to one CleanerActivity; closing its interstitial leads that activity to its
 * GIF screen.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class GifAdListener extends AdListener {
    final CleanerActivity activity;

    GifAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the GIF screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.openGifScreen();
    }
}
