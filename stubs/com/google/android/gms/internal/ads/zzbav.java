/* Stand-in for play-services-ads' internal app-open loader (play-services-ads is not served here), as app.task.TaskRunnable's default kind starts a load with it. Nothing is loaded here. */
package com.google.android.gms.internal.ads;

import adrequest.AdRequestParcel;
import android.content.Context;
import appopen.AppOpenLoadCallback;

public class zzbav {
    public zzbav(Context context, String adUnitId, AdRequestParcel request, AppOpenLoadCallback callback) {
    }

    public void zza() {
    }
}
