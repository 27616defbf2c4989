/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kinds 2 and 3 call c and a. */
package com.applovin.impl;

import callbacks.ResultCallback;
import java.util.List;

public class a1_2 {
    public static void c(a1_2 target, com.applovin.impl.sdk.ad.b_2 ad, ResultCallback callback) {
    }

    public static void a(a1_2 target, List<?> items, ResultCallback callback) {
    }
}
