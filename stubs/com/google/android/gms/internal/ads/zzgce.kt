/* Stand-in for the Google Mobile Ads future supplier (zzgce) (not served here), as app.ads.bridge.DelegateWrapper implements it. */
package com.google.android.gms.internal.ads

interface zzgce {
    fun zza(): futures.FutureResult
}
