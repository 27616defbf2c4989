/* Stand-in for AppLovin SDK MaxAdPlacer (not served here) under its shrunk member names, as app.tasks.TaskDispatcher kind 19 and app.callback.CallbackRunnable kind 1 call it. */
package com.applovin.mediation.nativeAds.adPlacer;

import java.util.Collection;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer placer, int position, Collection<?> ads) {}

    public static void c(MaxAdPlacer placer) {}
}
