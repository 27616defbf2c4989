/* Stand-in for AppLovin SDK MaxNativeAdView (not served here) under its shrunk member names, as app.tasks.TaskDispatcher kind 18 and app.listeners.DialogClickHandler kind 7 call it. */
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
    }

    public static void c(MaxNativeAdView view) {}

    public static void b(MaxNativeAd ad, View view) {}
}
