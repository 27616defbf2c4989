/* Stand-in for an AppLovin SDK class under its shrunk name (the AppLovin SDK is not served here), as app.remote.tasks.DispatchTask kind 16 calls b. */
package com.applovin.impl;

import java.util.List;

public class z1 {
    public static void b(z1 target, y1_2 item, List<?> items) {
    }
}
