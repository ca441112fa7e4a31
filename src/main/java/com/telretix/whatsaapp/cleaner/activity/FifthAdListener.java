package com.telretix.whatsaapp.cleaner.activity;

class FifthAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    FifthAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the voice screen opens.
     */
    @Override
    public void a() {
        super.a();

        this.activity.openVoiceScreen();
    }
}
