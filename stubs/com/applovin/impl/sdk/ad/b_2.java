/* Stand-in for an AppLovin SDK ad under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 2 passes it. */
package com.applovin.impl.sdk.ad;

public class b_2 {
}
