/* Stand-in for a play-services-ads internal ad loader (play-services-ads is not served here), as app.task.TaskRunnable kind 5 starts a load with it. Nothing is loaded here. */
package com.google.android.gms.internal.ads;

import adrequest.AdRequestParcel;
import android.content.Context;

public class zzbxk {
    public zzbxk(Context context, String adUnitId) {
    }

    public void zza(AdRequestParcel request, rewardedinterstitial.RewardedInterstitialLoadCallback callback) {
    }
}
