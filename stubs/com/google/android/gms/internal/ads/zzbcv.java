/* Stand-in for the Google Mobile Ads flag registry as LanguageScreen inlines it (the SDK is not served here). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbcv {
    public static final Object zzlw = new Object();

    private zzbcv() {
    }

    public static void zza(Context context) {
    }
}
