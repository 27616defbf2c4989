/* Stand-in for the AppLovin SDK's AppLovinNativeAdImpl (the AppLovin SDK is not served here), as app.dispatch.DispatchTask kind 8 passes it. */
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
