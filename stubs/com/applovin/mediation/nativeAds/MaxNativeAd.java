/* Stand-in for AppLovin SDK MaxNativeAd (not served here), as app.listeners.DialogClickHandler kind 7 passes it. */
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
