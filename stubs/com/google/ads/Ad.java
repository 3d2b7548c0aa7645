// Stand-in for the ad SDK's Ad type (no ad network is here); members the app calls only.
package com.google.ads;

/** An ad that reports to an AdListener. */
public interface Ad {
}
