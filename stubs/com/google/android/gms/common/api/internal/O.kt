/* Stand-in for Play services' connection callbacks (ConnectionCallbacks / OnConnectionFailedListener) under their shrunk names (not served here), as app.ads.bridge.ActionDispatcher (c, j, l) and DelegateWrapper (onConnected, onConnectionSuspended, onConnectionResult) implement them. */
package com.google.android.gms.common.api.internal

import android.os.Bundle

interface O {
    fun c(cause: Int) {
    }

    fun j(bundle: Bundle?) {
    }

    fun l(result: S4.b_2) {
    }

    fun onConnected(extraEp: Bundle?) {
    }

    fun onConnectionSuspended(i: Int) {
    }

    fun onConnectionResult(result: S4.b_2?) {
    }
}
