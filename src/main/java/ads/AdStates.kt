package ads

import com.google.android.gms.ads.nativead.NativeAd

/** What a native-ad load ended in, as the home screen's ad callback reads it. */
sealed class AdStates {
    /** An ad arrived and is to be shown. */
    class ShowAd(val ad: NativeAd?) : AdStates()

    /** No ad (loading off, no unit id, or the load failed): the ad area is hidden. */
    object NoAd : AdStates()
}
