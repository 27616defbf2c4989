/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), whose nested a_2 app.remote.tasks.DispatchTask kind 5 passes. */
package com.applovin.impl;

public class q4_2 {
    public static class a_2 {
    }
}
