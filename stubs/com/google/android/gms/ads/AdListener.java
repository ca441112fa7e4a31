// Stand-in for the ad service's ad listener (stubs/): the app's *AdListener classes extend it.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** Called when the ad closes. */
    public void onAdClosed() {
    }
}
