/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 6 calls a with its nested callback b_2. */
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4_2 {
    public static void a(g4_2 target, Executor executor, b_2 callback) {
    }

    public static class b_2 {
    }
}
