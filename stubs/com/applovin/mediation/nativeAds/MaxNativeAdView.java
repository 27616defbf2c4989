/* Stand-in for AppLovin SDK MaxNativeAdView (not served here) under its shrunk member names, as app.tasks.TaskDispatcher kind 18 calls it. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void c(MaxNativeAdView view) {}
}
