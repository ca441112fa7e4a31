package com.telretix.whatsaapp.cleaner.activity;

class SeventhAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    SeventhAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the wallpaper screen opens.
     */
    @Override
    public void a() {
        super.a();
        this.activity.openWallpaperScreen();
    }
}
