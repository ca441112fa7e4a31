/*
 * Ad listener bound to a CleanerActivity that opens the wallpaper screen once the ad is closed, so
 * that screen appears only after the ad is gone.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class WallPaperAdListener extends AdListener {
    final CleanerActivity activity;

    WallPaperAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the wallpaper screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.openWallpaperScreen();
    }
}
