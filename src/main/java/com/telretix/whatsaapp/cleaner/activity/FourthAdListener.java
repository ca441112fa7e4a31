package com.telretix.whatsaapp.cleaner.activity;

class FourthAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    FourthAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the images screen opens.
     */
    @Override
    public void a() {
        super.a();
        this.activity.openImagesScreen();
    }
}
