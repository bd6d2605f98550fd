/*
 * Stand-in for the ad service's interstitial, not the real one: the ad service is not rebuilt
 * here. It never loads an ad, so isLoaded() stays false and show() shows nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped, so no callback ever reaches it, unlike the real class.
     */
    public void setAdListener(AdListener listener) {
    }

    /** Asks for nothing: no ad is ever loaded. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        // Always false here; the real class returns true once a requested ad has loaded.
        return false;
    }

    public void show() {
    }
}
