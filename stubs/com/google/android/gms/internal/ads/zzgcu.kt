/* Stand-in for the Google Mobile Ads future callback (zzgcu) (not served here), as app.ads.bridge.ActionDispatcher implements it. */
package com.google.android.gms.internal.ads

interface zzgcu<V> {
    fun zza(th: Throwable)

    fun zzb(result: V?)
}
