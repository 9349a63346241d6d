// Stand-in for the ad service's listener: only the callback that the menu screen overrides.
package com.google.android.gms.ads;

/**
 * Only onAdClosed exists here; the real AdListener also has load callbacks.
 */
public abstract class AdListener {
    /** Called when a shown interstitial is closed. */
    public void onAdClosed() {
    }
}
