/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), whose nested a_3 app.remote.tasks.DispatchTask kind 8 passes. */
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
