/*
 * Ad listener bound to one CleanerActivity; closing the interstitial it is attached to leads that
 * activity to its audio screen.
 */
package com.telretix.whatsaapp.cleaner.activity;

import com.google.android.gms.ads.AdListener;

class AudioAdListener extends AdListener {
    final CleanerActivity activity;

    AudioAdListener(CleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * The inherited onAdClosed() runs first, then the audio screen opens.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.activity.openAudioScreen();
    }
}
