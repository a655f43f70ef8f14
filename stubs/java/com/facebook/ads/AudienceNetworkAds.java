/*
 * Stand-in for the ad service SDK (not rebuilt): it serves no ad. See README, "Stand-ins".
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing here. The SDK's call sets up the ad network.
     */
    public static void initialize(Context context) {
    }
}
