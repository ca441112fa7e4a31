/*
 * Runnable that hands control to the splash activity's showAdOrNavigate when it runs.
 */
package com.telretix.whatsaapp.cleaner.activity;

class SplashStartRunnable implements Runnable {
    final SplashActivity activity;

    SplashStartRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        activity.showAdOrNavigate();
    }
}
