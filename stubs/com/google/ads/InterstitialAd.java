// Stand-in for the ad SDK's InterstitialAd: no ad network is here, so an ad is "received" at once
// and showing it only logs.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

/** A full-screen ad. */
public class InterstitialAd implements Ad {

    private final String adUnitId;
    private AdListener listener;

    public InterstitialAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Reports receipt at once; the SDK first loads over the network.
        listener.onReceiveAd(this);
    }

    public void show() {
        Log.i("InterstitialAd", "showing interstitial " + adUnitId);
    }
}
