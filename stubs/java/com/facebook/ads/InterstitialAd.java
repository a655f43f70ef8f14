/*
 * Stand-in for the ad service SDK (not rebuilt): it serves no ad. See README, "Stand-ins".
 */
package com.facebook.ads;

import android.content.Context;

/** A full-screen ad that never loads, so there is never one to show. */
public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        LoadAdConfig.noFill(this, config);
    }

    /**
     * Always false here. In the SDK it turns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public boolean show() {
        return false;
    }

    public void destroy() {
    }
}
