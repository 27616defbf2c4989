/* Stand-in for an AppLovin SDK class under its shrunk name (not served here), as app.tasks.TaskDispatcher kind 16 calls it. */
package com.applovin.impl.sdk;

public class k {
    public static void b(k target) {}
}
