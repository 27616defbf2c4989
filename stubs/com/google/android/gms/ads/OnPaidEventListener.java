/* Stand-in for Google Mobile Ads (not served here): told what an ad earned. The blank ads earn nothing, so it is never called. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
