/* Stand-in for the Google Mobile Ads flag registry as LanguageScreen inlines it (the SDK is not served here). */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbcv {
    public static final Object zzlw = new Object();
    public static final Object zzee = new Object();
    public static final Object zzln = new Object();
    public static final Object zzjX = Boolean.FALSE;
    public static final Object zzjY = Integer.valueOf(3);

    private zzbcv() {
    }

    public static void zza(Context context) {
    }
}
