/* Stand-in for an AppLovin SDK class under its shrunk name (not served here), as app.tasks.TaskDispatcher kind 15 calls it. */
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) {}
}
