/*
 * Stand-in for Google Mobile Ads (not served here): an ad request carries nothing; the stand-in ads
 * load blank whatever it asks. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
