package adlisteners

import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.ui.ViewHelpers
import binding.BannerAdHolder
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/** The splash banner's load events: a loaded banner goes into its slot and shows; a failed one leaves the slot hidden. */
class BannerAdListener(private val container: View, private val adView: AdView, private val holder: BannerAdHolder) : AdListener() {
    override fun onAdLoaded() {
        holder.adView = adView
        (container as? ViewGroup)?.let { slot ->
            (adView.parent as? ViewGroup)?.removeView(adView)
            slot.removeAllViews()
            slot.addView(adView)
        }
        ViewHelpers.visible(container)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        Log.e("BannerAdManager", "onAdFailedToLoad: ${loadAdError.message}")
        ViewHelpers.gone(container)
    }
}
