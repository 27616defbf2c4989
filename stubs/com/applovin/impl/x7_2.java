/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 15 calls f. */
package com.applovin.impl;

import com.applovin.impl.sdk.network.e_2;
import com.applovin.sdk.AppLovinPostbackListener;

public class x7_2 {
    public static void f(x7_2 target, e_2 request, AppLovinPostbackListener listener) {
    }
}
