/* Stand-in for the AppLovin SDK's AppLovinAdapterAdViewListener (the AppLovin SDK is not served here), as app.dispatch.DispatchTask kind 10 calls its shrunk static a. */
package com.applovin.mediation.adapters;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdapterAdViewListener {
    public static void a(AppLovinAdapterAdViewListener listener, AppLovinAd ad) {
    }
}
