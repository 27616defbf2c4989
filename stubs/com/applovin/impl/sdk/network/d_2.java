/* Stand-in for an AppLovin SDK network request under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 12 passes it. */
package com.applovin.impl.sdk.network;

public class d_2 {
}
