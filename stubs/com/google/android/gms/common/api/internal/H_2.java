/* Stand-in for play-services-base's GoogleApiManager internals under a shrunk name (not served here), as app.dispatch.DispatchRunnable kind 3 calls g. */
package com.google.android.gms.common.api.internal;

public class H_2 {
    public void g(int cause) {
    }
}
