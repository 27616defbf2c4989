/* Stand-in for Play services' two-client connection state (zaaa) under its shrunk names (not served here), as app.ads.bridge.ActionDispatcher and DelegateWrapper call it. */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class o_2 {
    public final Lock l = new ReentrantLock();
    public boolean k;
    /** The callbacks told of a suspension (the first and the second client). */
    public O c;
    public O d;
    public Bundle h;
    public S4.b_2 i;
    public S4.b_2 j;

    /** Reports a suspension with [cause]. */
    public static void i(o_2 client, int cause) {
    }

    /** Re-evaluates the combined connection state. */
    public static void j(o_2 client) {
    }
}
