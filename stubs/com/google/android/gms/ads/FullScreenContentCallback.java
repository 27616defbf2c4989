/*
 * Stand-in for Google Mobile Ads (not served here): what a full-screen ad reports while it shows. The
 * stand-in ads report shown, then dismissed, at once.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
