/*
 * Ad listener bound to one CleanerActivity; closing its interstitial leads that activity to its
 * images screen.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class ImagesAdListener extends AdListener {
    final CleanerActivity activity;

    ImagesAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the images screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.openImagesScreen();
    }
}
