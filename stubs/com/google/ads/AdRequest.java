// Stand-in for the ad SDK's AdRequest (no ad network is here); members the app calls only.
package com.google.ads;

/** A request for an ad. */
public class AdRequest {

    /** Why no ad came; the stand-in always has one, so it names no reason. */
    public enum ErrorCode {
    }
}
