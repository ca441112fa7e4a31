package com.telretix.whatsaapp.cleaner.activity;

class FirstAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    FirstAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the audio screen opens.
     */
    @Override
    public void a() {
        super.a();
        this.activity.openAudioScreen();
    }
}
