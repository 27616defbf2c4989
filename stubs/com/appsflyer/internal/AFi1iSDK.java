/* Stand-in for an AppsFlyer SDK internal class under its shrunk name (the AppsFlyer SDK is not served here), as app.remote.tasks.DispatchTask kind 19 passes it. */
package com.appsflyer.internal;

public class AFi1iSDK {
}
