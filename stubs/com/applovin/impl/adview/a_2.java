/* Stand-in for an AppLovin SDK ad view under its shrunk name (the AppLovin SDK is not served here), with the statics app.dispatch.DispatchTask kinds 5-7 (a, t, n) and app.remote.tasks.DispatchTask kind 4 (m) call. */
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;
import com.applovin.sdk.AppLovinAd;

public class a_2 {
    public static void a(a_2 view, MotionEvent event) {
    }

    public static void t(a_2 view, WebView webView) {
    }

    public static void n(a_2 view, AppLovinAd ad) {
    }

    public static void m(a_2 view, String first, String second) {
    }
}
