/* Stand-in for the AppLovin SDK's MaxAd (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 7 passes it. */
package com.applovin.mediation;

public interface MaxAd {
}
