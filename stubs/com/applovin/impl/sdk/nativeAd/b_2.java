/* Stand-in for an AppLovin SDK native-ad loader under its shrunk name (the AppLovin SDK is not served here), as app.dispatch.DispatchTask kind 8 calls e. */
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
