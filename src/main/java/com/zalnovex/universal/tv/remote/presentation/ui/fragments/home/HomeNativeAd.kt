package com.zalnovex.universal.tv.remote.presentation.ui.fragments.home

import ads.AdStates
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.bridge.ActionDispatcher
import app.ui.ViewHelpers
import app.ui.callbacks.CallbackDispatcher
import bindings.NativeAdBinding
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd

/*
 * The home screen's native-ad slot as its bindViews reads it: the load reports an ad state, and the
 * slot's ad view takes the ad through CallbackDispatcher type 5 (the home screen's native-ad
 * handler: it stops the shimmer and binds the ad into the ad view).
 */

/** ActionDispatcher.loadAd with a state callback: ShowAd with the ad, else NoAd. */
fun ActionDispatcher.loadAd(
    activity: Activity,
    adID: String,
    tagName: String,
    isEnabled: Boolean,
    callback: (AdStates, Any?, Any?) -> Unit,
) = loadAd(activity, adID, tagName, isEnabled) { ad: NativeAd? ->
    callback(if (ad != null) AdStates.ShowAd(ad) else AdStates.NoAd, null, null)
}

/** The media area takes the ad's media content (the media area is the ad's MediaView). */
fun ViewGroup.addView(content: MediaContent?) {
    if (this is MediaView && content != null) mediaContent = content
}

/** The ad view of the slot, as the home screen shows an ad in it. */
class HomeNativeAdSlot(private val binding: NativeAdBinding) {
    /** Shows [ad] in the slot through the home screen's native-ad handler (CallbackDispatcher type 5). */
    fun load(ad: NativeAd) {
        val adView = binding.nativeAdView ?: return
        // The slot's screen is the fragment that holds its view; once the view is gone nothing is shown.
        val screen = runCatching { FragmentManager.findFragment<HomeScreen>(adView) }.getOrNull() ?: return
        CallbackDispatcher(5, screen, binding).invoke(ad)
    }

    /** Whether the slot is in use (its ad view shown). */
    var shown: Boolean
        get() = binding.nativeAdView?.visibility == View.VISIBLE
        set(value) {
            binding.nativeAdView?.let { if (value) ViewHelpers.visible(it) else ViewHelpers.gone(it) }
        }
}

val NativeAdBinding.nativeAd: HomeNativeAdSlot
    get() = HomeNativeAdSlot(this)

/** The ad area around the slot (native_ad_layout, which also holds the shimmer). */
val NativeAdBinding.layoutAdShow: View?
    get() = nativeAdView?.parent as? View

fun View.hideView() = ViewHelpers.gone(this)
