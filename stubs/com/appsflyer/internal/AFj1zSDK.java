/* Stand-in for an AppsFlyer SDK internal class under its shrunk name (the AppsFlyer SDK is not served here), as app.remote.tasks.DispatchTask kind 19 calls c. */
package com.appsflyer.internal;

public class AFj1zSDK {
    public static void c(AFj1zSDK target, AFi1iSDK item, Runnable action) {
    }
}
