/* Stand-in for an AppLovin SDK class under its shrunk name (not served here), as app.tasks.TaskDispatcher kind 14 calls it. */
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {}
}
