package callbacks

import app.ads.bridge.ActionDispatcher
import com.google.android.gms.ads.nativead.NativeAd
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import ui.UiCallback

/**
 * Kind 8: the main screen's back-press interstitial is over, so onShown runs. Kind 3: a native ad
 * has loaded and is kept in the native manager that preloaded it.
 */
class AdCallback private constructor(private val kind: Int, private val target: Any?, private val action: (() -> Unit)?) :
    UiCallback, NativeAd.OnNativeAdLoadedListener {
    constructor(kind: Int, activity: MainActivity, onShown: () -> Unit, @Suppress("UNUSED_PARAMETER") marker: Boolean) : this(kind, activity, onShown)

    constructor(manager: ActionDispatcher, kind: Int) : this(kind, manager, null)

    override fun setScreenVisible(visible: Boolean) {}

    override fun runCallback() {
        if (kind == 8) action!!.invoke()
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        if (kind == 3) (target as ActionDispatcher).target = nativeAd
    }
}
