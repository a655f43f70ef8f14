/*
 * Stand-in for the ad service SDK (not rebuilt): it serves no ad. See README, "Stand-ins".
 */
package com.facebook.ads;

/**
 * What a load is asked with: here only the listener that hears the "no fill" answer.
 */
public class LoadAdConfig {
    final AdListener listener;

    LoadAdConfig(AdListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }

    /** Every load ends the same way: no ad to show. */
    static void noFill(Ad ad, LoadAdConfig config) {
        if (config.listener != null) {
            config.listener.onError(ad, AdError.NO_FILL);
        }
    }
}
