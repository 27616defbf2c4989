/*
 * Runs the onboarding flow: a ViewPager2 of pages, an ad area chosen by AnalyticsLogger.variant,
 * and a hand-off to SubscriptionScreen. bindViews resolves the views into binding and picks which
 * ad slot is shown, hiding the whole ad layout for pro users. initialize registers back handling
 * and starts the onboarding interstitial, whose callback shows the chosen slot again and reveals
 * the pager. Back and goToNextPage move the same pager one page at a time, and both do nothing
 * while binding is null.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding

import adapters.OnboardingPagerAdapter
import adlayouts.ControlPanelBinding
import adlayouts.NativeAdBinding
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import bindings.OnboardingBinding
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import dagger.hilt.android.AndroidEntryPoint
import buffers.InjectionContainer
import locale.LocaleHelper
import javax.inject.Inject
import di.ActivityInjectionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.main.MainScreenState
import app.ui.ViewHelpers
import app.binding.ViewLookup

@AndroidEntryPoint
class OnboardingScreen : BaseActivity<MainScreenState>(MainScreenState()) {

    init {
        // Added in init, at construction, so the listener is registered before the activity's
        // context becomes available and can fire.
        addOnContextAvailableListener(ActivityInjectionListener(this, 3))
    }

    /**
     * Holds the native ad holder nativeOnbording and the interstitial holder interOnbording;
     * bindViews, initialize and goToNextPage dereference it, so it must be injected before any of
     * them runs.
     */
    @Inject
    lateinit var injectionContainer: InjectionContainer

    /**
     * Stays null until bindViews assigns it; every later use goes through ?. so calls made before
     * then have no effect.
     */
    private var binding: OnboardingBinding? = null
    /**
     * Read by goToNextPage on the last page: while false the interstitial is skipped and the flow
     * goes straight to SubscriptionScreen. Nothing in this class sets it.
     */
    internal var interstitialReady = false

    override fun getLayoutResId() = R.layout.activity_onboarding_screen

    override fun attachBaseContext(newBase: Context?) {
        // also hands newBase itself to super, so LocaleHelper.setLocale acts on the incoming
        // context; the language is the "Language" preference, "en" when the key is absent, or null
        // when RemoteApp.preferences is null.
        super.attachBaseContext(newBase?.also { LocaleHelper.setLocale(it, RemoteApp.preferences?.getString("Language", "en")) })
    }

    override fun CoroutineScope.bindViews(contentView: View) {
        // A missing required view throws a NullPointerException that names its resource, so a
        // layout lacking any of the four views fails here instead of later.
        val pager = ViewLookup.findChildViewById(contentView, R.id.pager) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.pager))
        val nativeAdView = ViewLookup.findChildViewById(contentView, R.id.native_ad)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.native_ad))
        val nativeAd = NativeAdBinding.bind(nativeAdView)
        val controlPanelView = ViewLookup.findChildViewById(contentView, R.id.control_panel)
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.control_panel))
        val controlPanel = ControlPanelBinding.bind(controlPanelView)
        val layout = ViewLookup.findChildViewById(contentView, R.id.ad_layout) as RelativeLayout?
            ?: throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(R.id.ad_layout))
        binding = OnboardingBinding(pager, nativeAd, controlPanel, layout)

        // Pads R.id.main at the bottom by the system-bar inset, e.g. a 48 px navigation bar gives
        // 48 px of bottom padding; returning insets unchanged leaves them for child views as well.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val sysBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPaddingRelative(0, 0, 0, sysBars.bottom)
            insets
        }

        binding?.pager?.apply {
            isUserInputEnabled = true
            adapter = OnboardingPagerAdapter(supportFragmentManager, lifecycle)
            // With saving disabled, the pager's current page is not restored from saved state
            // after the activity is recreated.
            isSaveEnabled = false
        }

        // Pro users get the whole ad layout hidden. For other users the layout is shown and one
        // slot is chosen by variant; a variant other than 0 or 1 leaves the layout visible and
        // changes neither slot.
        if (RemoteApp.preferences?.isTvProUser() == true) {
            binding?.let { ViewHelpers.gone(it.layout) }
        } else {
            binding?.let { ViewHelpers.visible(it.layout) }
            // Variant 0 hides the control panel and binds the ad into the native ad view with
            // filterForHorizontal = false.
            if (AnalyticsLogger.variant == 0) {
                binding?.let { ViewHelpers.gone(it.controlPanel.value) }
                binding?.let { ViewHelpers.visible(it.nativeAd.nativeAdView) }
                val nativeAdBinding = binding?.nativeAd
                // With no loaded ad, only ViewHelpers.gone is applied to the slot. The !! is reached only
                // after binding was assigned above.
                if (injectionContainer.nativeOnbording.target != null) {
                    injectionContainer.nativeOnbording.bindNativeAdWithDefault(
                        ad = injectionContainer.nativeOnbording.target!!,
                        adView = (nativeAdBinding?.nativeAdView)!!,
                        "OnboardingNativeAd",
                        getString(R.string.ad_call_to_action),
                        filterForHorizontal = false
                    )
                } else {
                    ViewHelpers.gone((nativeAdBinding?.nativeAdView)!!)
                }
            } else if (AnalyticsLogger.variant == 1) {
                // Variant 1 swaps the slots: the control panel is shown and receives the ad with
                // filterForHorizontal = true.
                binding?.let { ViewHelpers.gone(it.nativeAd.nativeAdView) }
                binding?.let { ViewHelpers.visible(it.controlPanel.value) }
                val controlPanelBinding = binding?.controlPanel
                if (injectionContainer.nativeOnbording.target != null) {
                    injectionContainer.nativeOnbording.bindNativeAdWithDefault(
                        ad = injectionContainer.nativeOnbording.target!!,
                        adView = (controlPanelBinding?.value)!!,
                        "OnboardingNativeAd",
                        getString(R.string.ad_call_to_action),
                        filterForHorizontal = true
                    )
                } else {
                    ViewHelpers.gone((controlPanelBinding?.value)!!)
                }
            }
        }
    }

    override fun CoroutineScope.initialize() {
        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@OnboardingScreen, onBackPressedCallback)
        // The pager becomes visible only inside the trailing lambda, so the onboarding pages
        // appear only if loadAndShow invokes it.
        injectionContainer.interOnbording.loadAndShow(this@OnboardingScreen,
            getString(R.string.ad_interstitial_onboarding_show), AnalyticsLogger.adsEnabled, "OnboardingInterstitialAdShow") {
            // Runs after the interstitial flow; it shows the layout and the ad slot of the current
            // variant again (only for non-pro users with a loaded ad, as bindViews does), and then
            // the pager.
            val showAd = RemoteApp.preferences?.isTvProUser() != true && injectionContainer.nativeOnbording.target != null
            if (showAd && AnalyticsLogger.variant == 0){
                binding?.let { ViewHelpers.visible(it.layout) }
                binding?.let { ViewHelpers.visible(it.nativeAd.nativeAdView) }
            } else if (showAd && AnalyticsLogger.variant == 1){
                binding?.let { ViewHelpers.visible(it.layout) }
                binding?.let { ViewHelpers.visible(it.controlPanel.value) }
            }
            binding?.let { ViewHelpers.visible(it.pager) }
        }
    }

    /**
     * Enabled from creation, so it takes over system back. On page 0 it finishes the activity; on
     * any other page it steps back one, e.g. from page 2 to page 1.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            binding?.pager?.let { pager ->
                val currentItem = pager.currentItem
                if (currentItem == 0) {
                    finish()
                } else {
                    pager.currentItem = currentItem - 1
                }
            }
        }
    }

    /**
     * Advances one page, e.g. from 0 to 1 or from 1 to 2. At index 2, treated as the last page, it
     * logs OnboardingNextBtn and leaves for SubscriptionScreen.
     */
    fun goToNextPage() {
        binding?.pager?.let { pager ->
            if (pager.currentItem == 2) { // Last page
                // The new CoroutineScope on Dispatchers.IO is not tied to this activity, so the
                // log call can keep running after finishAffinity.
                CoroutineScope(Dispatchers.IO).launch {
                    AnalyticsLogger.logEvent(this@OnboardingScreen, "OnboardingNextBtn")
                }
                if (AnalyticsLogger.adsEnabled) {
                    // Starts SubscriptionScreen with "from" set to "from-onboarding".
                    // finishAffinity then closes this activity and the activities below it in the
                    // task that share its affinity, so back cannot return to onboarding.
                    val onboardingFinished = {
                        startActivity(Intent(this, SubscriptionScreen::class.java).putExtra("from", "from-onboarding"))
                        finishAffinity()
                    }
                    if (interstitialReady) {
                        // onboardingFinished is passed as the completion, so navigation waits for
                        // the interstitial flow. The show flag also requires AnalyticsLogger.isPro
                        // to be false.
                        injectionContainer.interOnbording.showInterstitial(
                            this,
                            AnalyticsLogger.adsEnabled && !AnalyticsLogger.isPro, "OnboardingInterAd",
                            { onboardingFinished() }
                        )
                    } else {
                        onboardingFinished()
                    }
                } else {
                    // Without ads, SubscriptionScreen starts at once, while finishAffinity is
                    // posted 700 ms later on the main looper, so this activity stays alive for
                    // that delay.
                    startActivity(Intent(this, SubscriptionScreen::class.java).putExtra("from", "from-onboarding"))
                    Handler(Looper.getMainLooper()).postDelayed({ finishAffinity() }, 700)
                }
            } else {
                pager.currentItem = pager.currentItem + 1
            }
        }
    }

}
