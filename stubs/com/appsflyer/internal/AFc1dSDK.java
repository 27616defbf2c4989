/* Stand-in for an AppsFlyer SDK internal class under its shrunk name (the AppsFlyer SDK is not served here), as app.remote.tasks.DispatchTask kind 18 calls a. */
package com.appsflyer.internal;

public class AFc1dSDK {
    public static void a(AFc1dSDK target, Throwable error, String link) {
    }
}
