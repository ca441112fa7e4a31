package com.telretix.whatsaapp.cleaner.activity;

class ThirdAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    ThirdAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the profile screen opens.
     */
    @Override
    public void a() {
        super.a();
        this.activity.openProfileScreen();
    }
}
