/* Stand-in for the AppLovin SDK's AppLovinFullscreenActivity (the AppLovin SDK is not served here), with the shrunk statics app.dispatch.DispatchTask kind 4 (b) and app.tasks.TaskDispatcher kind 10 (a) call. */
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {
    }

    public static void b(AppLovinFullscreenActivity activity, long delayMillis) {
    }
}
