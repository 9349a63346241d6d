/*
 * Shared ad settings read by both FAQ activities: the banner unit id and the switch that gates ad
 * loading.
 */
package com.galsavik.reliance.guide;

public class ConnectingConstData {
    public static String BANNER_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String INTRESTITIAL_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static boolean isActive_adMob=true;// Enables or disables showing ads


}
