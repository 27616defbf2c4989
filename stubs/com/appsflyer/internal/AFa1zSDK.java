/* Stand-in for an AppsFlyer SDK internal class under its shrunk name (the AppsFlyer SDK is not served here), as app.remote.tasks.DispatchTask kind 17 calls b. */
package com.appsflyer.internal;

import android.content.Context;
import android.content.Intent;

public class AFa1zSDK {
    public static void b(AFa1zSDK target, Context context, Intent intent) {
    }
}
