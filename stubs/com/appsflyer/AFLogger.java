/* Stand-in for AppsFlyer SDK AFLogger (not served here) under its shrunk member names, as app.tasks.TaskDispatcher kind 20 calls it. */
package com.appsflyer;

import kotlin.jvm.functions.Function1;

public class AFLogger {
    public static void c(Function1<?, ?> block) {}
}
