/*
 * Ad listener bound to one CleanerActivity; closing its interstitial leads that activity to its
 * voice screen.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class VoiceAdListener extends AdListener {
    final CleanerActivity activity;

    VoiceAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the voice screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();

        this.activity.openVoiceScreen();
    }
}
