/*
 * Stand-in for the ad service SDK (not rebuilt): it serves no ad. See README, "Stand-ins".
 */
package com.facebook.ads;

public interface Ad {
}
