/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 5 calls e. */
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 target, r4_2 first, q4_2.a_2 second) {
    }
}
