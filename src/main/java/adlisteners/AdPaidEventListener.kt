package adlisteners

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd

/** What a native ad earned, written to the log with its ad unit and screen tag. */
class AdPaidEventListener(
    private val adUnitId: String,
    @Suppress("UNUSED_PARAMETER") nativeAd: NativeAd,
    private val tagName: String,
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        Log.d("AdRevenue", "$tagName $adUnitId: ${adValue.valueMicros} ${adValue.currencyCode}")
    }
}
