package com.telretix.whatsaapp.cleaner.activity;

class SecondAdListener extends com.google.android.gms.ads.a_2 {
    final CleanerActivity activity;

    SecondAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited a() runs first, then the database dialog is shown.
     */
    @Override
    public void a() {
        super.a();
        this.activity.showDatabaseDialog();
    }
}
