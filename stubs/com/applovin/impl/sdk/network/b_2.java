/* Stand-in for an AppLovin SDK network class under its shrunk name (the AppLovin SDK is not served here), with the statics app.remote.tasks.DispatchTask kind 12 (e) and app.tasks.TaskDispatcher kind 17 (d) call. */
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void d(b_2 target) {
    }

    public static void e(b_2 target, d_2 request, AppLovinPostbackListener listener) {
    }
}
