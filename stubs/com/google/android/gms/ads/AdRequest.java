/*
 * Stand-in for the ad service's request, not the real one: it carries nothing, as the
 * InterstitialAd stand-in loads no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * The real Builder also takes options such as addTestDevice; this one only builds an empty
     * request.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
