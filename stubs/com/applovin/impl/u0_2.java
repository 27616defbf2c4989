/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 14 calls b. */
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public static void b(u0_2 target, q0_2 item, Activity activity) {
    }
}
