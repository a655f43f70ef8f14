/*
 * Stand-in for the ad service SDK (not rebuilt): it serves no ad. See README, "Stand-ins".
 */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String message;

    private AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
