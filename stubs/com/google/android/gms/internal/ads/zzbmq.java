/* Stand-in for a play-services-ads internal ad loader (play-services-ads is not served here), as app.task.TaskRunnable kind 0 starts a load with it. Nothing is loaded here. */
package com.google.android.gms.internal.ads;

import adrequest.AdRequestParcel;
import android.content.Context;

public class zzbmq {
    public zzbmq(Context context, String adUnitId) {
    }

    public void zza(AdRequestParcel request, app.task.InterstitialLoadCallback callback) {
    }
}
