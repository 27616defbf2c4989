/* Stand-in for play-services-ads' internal error reporter (play-services-ads is not served here), as app.task.TaskRunnable's ad-load kinds report a failed load to it (logged only). */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class zzbui {
    private static final zzbui INSTANCE = new zzbui();

    public static zzbui zza(Context context) {
        return INSTANCE;
    }

    public void zzh(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
