/* Stand-in for an AppLovin SDK postback request under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 15 passes it. */
package com.applovin.impl.sdk.network;

public class e_2 {
}
