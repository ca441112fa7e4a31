package com.telretix.whatsaapp.cleaner.activity;

class SixthAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    SixthAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the video screen opens.
     */
    @Override
    public void a() {
        super.a();
        this.activity.openVideoScreen();
    }
}
