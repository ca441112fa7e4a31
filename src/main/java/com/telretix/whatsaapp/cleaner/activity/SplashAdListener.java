package com.telretix.whatsaapp.cleaner.activity;

/**
 * When a() fires, it runs the superclass handling first, then launches the cleaner activity.
 */
class SplashAdListener extends com.google.android.gms.ads.a_2 {
    final SplashActivity activity;

    SplashAdListener(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void a() {
        super.a();
        activity.launchCleanerActivity();
    }
}
