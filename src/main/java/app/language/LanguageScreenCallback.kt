/*
 * Reacts to two events of the language screen, chosen by kind: a native ad finishing loading, and
 * the user picking a language. The ad path hides the loading shimmer and binds the ad into the
 * screen's ad view. The pick path moves the selection mark in the view model and shows the Next
 * label with the picked item's text.
 */
package app.language

import com.zalnovex.universal.tv.remote.R
import android.widget.TextView
import bindings.ActionButtonsBinding
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import bindings.ControlPanelBinding
import bindings.LanguageBinding
import io.supercharge.shimmerlayout.ShimmerLayout
import kotlin.Unit
import app.language.Locale
import app.ui.ViewHelpers

/**
 * Kind 0 expects a nullable NativeAd and kind 1 a Locale. Any other kind takes the Locale
 * path, so p1 must match the kind or the cast throws.
 */
class LanguageScreenCallback(private val screen: LanguageScreen, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (when (this.kind) {
            0 -> {
                (p1 as NativeAd?).let {
                    val binding: LanguageBinding? = this.screen.viewBinding
                    val adBlock: ControlPanelBinding? = binding?.adLayout as ControlPanelBinding?
                    if (it != null) {
                        if (binding != null) {
                            val shimmer: ShimmerLayout = binding.shimmerLayout as ShimmerLayout
                            ViewHelpers.gone(shimmer)
                            shimmer.stopShimmerAnimation()
                        }
                        // If the binding or its ad layout is gone (the screen was left), the ad
                        // is not bound.
                        val nativeAdView: NativeAdView = adBlock?.adView as NativeAdView? ?: return
                        // The ad is bound under the placement name "LanguageNativeAd", with the ad
                        // unit id read from resources.
                        this.screen.injectionContainer.languageNativeAd.bindNativeAdWithDefault(
                            it,
                            nativeAdView,
                            "LanguageNativeAd",
                            this.screen.getString(R.string.language_native_ad_id)
                        )
                    }
                }
                Unit
            }
            else -> {
                (p1 as Locale).let { langItem ->
                    val binding: LanguageBinding? = this.screen.viewBinding
                    if (binding != null) {
                        // Every pick makes the Next label visible. When there is no binding, the
                        // UI step is skipped but the selection below still updates.
                        ViewHelpers.visible((binding.actionButtons as ActionButtonsBinding).nextLabel as TextView)
                    }

                    val viewModel: LanguageViewModel = this.screen.viewModel

                    val previous: Locale = viewModel.selectedLanguage

                    // The old item is cleared before the new one is marked, so the two never both
                    // stay marked. If the same item is tapped again, it is set false and then
                    // true, so it stays selected.
                    previous.isSelected = false

                    langItem.isSelected = true
                    viewModel.selectedLanguage = langItem

                    // The binding is read again here, and the label text is set only when it is
                    // non-null.
                    val updatedBinding: LanguageBinding? = this.screen.viewBinding
                    if (updatedBinding != null) {
                        ((updatedBinding.actionButtons as ActionButtonsBinding).nextLabel as TextView).text = langItem.nextBtnText
                    }
                }
                Unit
            }
        })
    }
}
