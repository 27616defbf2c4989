/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), whose nested b_2 app.remote.tasks.DispatchTask kind 8 passes. */
package com.applovin.impl.mediation;

public class d_2 {
    public static class b_2 {
    }
}
