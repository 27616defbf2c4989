/* Stand-in for the AppLovin SDK's MaxAdViewImpl (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 8 calls its shrunk static m. */
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void m(MaxAdViewImpl view, a_2.a_3 state, com.applovin.impl.mediation.d_2.b_2 result) {
    }
}
