/* Stand-in for the AppLovin SDK's MaxFullscreenAdImpl (the AppLovin SDK is not served here), with the shrunk statics app.tasks.TaskDispatcher kinds 12 and 13 (i, b_2.d) and app.remote.tasks.DispatchTask kind 9 (b_2.a) call. */
package com.applovin.impl.mediation.ads;

import com.applovin.mediation.MaxError;

public class MaxFullscreenAdImpl {
    public static void i(MaxFullscreenAdImpl ad) {
    }

    /** Its listener wrapper. */
    public static class b_2 {
        public static void a(b_2 listener, String adUnitId, MaxError error) {
        }

        public static void d(b_2 listener) {
        }
    }
}
