// Stand-in for the ad service's banner sizes: only the one size the screens ask for.
package com.google.android.gms.ads;

public class AdSize {
    /** A banner as wide as the screen. */
    public static final AdSize SMART_BANNER = new AdSize();

    /**
     * The real AdSize has a public width-and-height constructor.
     */
    private AdSize() {
    }
}
