// Stand-in for the ad SDK's AdListener (no ad network is here); members the app calls only.
package com.google.ads;

/** Told what happens to an ad. */
public interface AdListener {

    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error);

    void onPresentScreen(Ad ad);

    void onDismissScreen(Ad ad);

    void onLeaveApplication(Ad ad);
}
