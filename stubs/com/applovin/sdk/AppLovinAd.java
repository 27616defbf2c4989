/* Stand-in for the AppLovin SDK's AppLovinAd (the AppLovin SDK is not served here), as app.dispatch.DispatchTask kinds 7 and 10 pass it. */
package com.applovin.sdk;

public interface AppLovinAd {
}
