package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

/**
 * When the ad closes, it runs the superclass handling first, then launches the cleaner activity.
 */
class SplashAdListener extends AdListener {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.launchCleanerActivity();
    }
}
