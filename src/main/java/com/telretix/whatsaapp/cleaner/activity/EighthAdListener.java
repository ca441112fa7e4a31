package com.telretix.whatsaapp.cleaner.activity;

class EighthAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    EighthAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the GIF screen opens.
     */
    @Override
    public void a() {
        super.a();
        this.activity.openGifScreen();
    }
}
