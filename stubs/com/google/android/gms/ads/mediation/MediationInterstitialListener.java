/* Stand-in for Google Mobile Ads' mediation interstitial listener (not served here), as AdFullScreenCallback's adapter role calls it. */
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdClosed(AbstractAdViewAdapter adapter);

    void onAdOpened(AbstractAdViewAdapter adapter);
}
