/*
 * Runs the home screen of the remote app. It binds the included content layout's child views into
 * a HomeBinding and routes each card or icon tap to its own click-action object. It also fills the
 * native ad slot for non-pro users and hides it for pro users. Hilt-style injection is done by
 * hand: attach builds the context wrapper and pulls injectionContainer once, and bindViews and
 * initialize depend on that having happened first. initialize requests an interstitial whose load
 * callback sets shouldShowInterstitial, and showInterstitialAdThen reads that flag to decide
 * whether the ad runs before the caller's action.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.home

import ads.AdStates
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import bindings.HomeBinding
import bindings.NativeAdBinding
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.google.android.material.card.MaterialCardView
import buffers.InjectionContainer
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import app.di.ReceiverComponent
import app.ads.bridge.ActionDispatcher
import extensions.onClick
import io.supercharge.shimmerlayout.ShimmerLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import app.ui.ViewHelpers
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.ViewLookup
import app.home.clicks.*

class HomeScreen : BaseFragment(Unit), GeneratedComponentManager<Any> {
    // Null until the first attach; once built it is what getContext returns, so anything resolving
    // the fragment context sees the component-aware wrapper rather than the raw host context.
    private var componentContext: ContextWrapper? = null
    // When true, getContext keeps returning the wrapper even after super.getContext() has gone
    // null; when false, getContext returns null in that state.
    private var contextFixDisabled = false
    // Volatile so the unlocked first null check in generatedComponent sees a manager published by
    // another thread.
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    // Keeps the injection to one pass even though both onAttach overloads call injectIfNeeded.
    private var injected = false
    // Assigned only in injectIfNeeded; reading it before the fragment is attached throws
    // UninitializedPropertyAccessException.
    lateinit var injectionContainer: InjectionContainer
    private val layoutResId = R.layout.fragment_home_screen
    var viewBinding: ActionDispatcher? = null
    // Only ever set to true, by the load callback passed in showInterstitialAd.
    private var shouldShowInterstitial = false

    // Registered in a field initializer so registration happens during construction, before the
    // fragment is created, as the AndroidX result API requires; the callback ignores the returned
    // grant map.
    val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {

        }

    // Works only while componentContext is null, so the wrapper and the flag are computed once
    // from the base context and later calls do nothing.
    private fun ensureComponentManager() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                super.getContext()
            )
        }
    }

    // On a repeated attach the existing wrapper must resolve to the same Activity; a different one
    // fails checkState with an IllegalStateException.
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentManager()
        injectIfNeeded()
    }

    // AndroidX's Fragment.onAttach(Context) also calls the Activity overload, so both bodies run
    // on one attach; the wrapper and injected guards keep that harmless.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        injectIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // The cloned inflater carries a wrapper bound to this fragment, so views inflated through it
    // get the fragment-scoped context.
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    // Double-checked locking: the inner null check stops two threads that both passed the outer
    // check from building two managers.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun injectIfNeeded() {
        if (!injected) {
            injected = true
            // Throws ClassCastException if the generated component does not implement both
            // interfaces.
            val component = (generatedComponent() as HomeScreenInjector) as ReceiverComponent
            injectionContainer = component.appComponent.injectionContainerProvider.get()
        }
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    // The include must exist; if it does not, the thrown message names its resource so the layout
    // mismatch is obvious.
    override fun CoroutineScope.bindViews(contentView: View) {
        val view = ViewLookup.findChildViewById(contentView, R.id.include_home_content)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(R.id.include_home_content)
            )

        // Every child must be present; missingId holds the id that was looked up last
        var missingId = R.id.ad_call_to_action
        // The first failed lookup makes the block yield null with missingId left on that id. For
        // example, a missing R.id.guideline ends the block with missingId equal to R.id.guideline,
        // and that name goes into the message. Ids looked up without storing are checked only for
        // presence. A view of the wrong type throws ClassCastException from the cast instead of
        // yielding null.
        val binding: HomeBinding? = run lookup@{
            missingId = R.id.ad_call_to_action
            val adCallToAction = ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.ad_headline
            val adHeadline = ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.ad_skeleton_view
            val adSkeletonView = ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.bluetooth_card
            val bluetoothCard = ViewLookup.findChildViewById(view, missingId) as MaterialCardView? ?: return@lookup null
            missingId = R.id.home_view_10e
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.guideline
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_197
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.img_settings
            val imgSettings = ViewLookup.findChildViewById(view, missingId) as ImageView? ?: return@lookup null
            missingId = R.id.home_view_19a
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_1ad
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_1ae
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_1af
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.ir_card
            val irCard = ViewLookup.findChildViewById(view, missingId) as LinearLayout? ?: return@lookup null
            missingId = R.id.home_view_205
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.linear_layout_208
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_20a
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.native_ad
            val nativeAdView = ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            // The native_ad child gets its own NativeAdBinding, which the ad callback below uses
            // for its loading, media and layout views.
            val nativeAd = NativeAdBinding.bind(nativeAdView)
            missingId = R.id.native_ad_layout
            val layoutAdShow = ViewLookup.findChildViewById(view, missingId) as RelativeLayout? ?: return@lookup null
            missingId = R.id.home_view_319
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.pro_button
            val imgPro = ViewLookup.findChildViewById(view, missingId) as RelativeLayout? ?: return@lookup null
            missingId = R.id.recent_remotes_card
            val cvShortcut = ViewLookup.findChildViewById(view, missingId) as MaterialCardView? ?: return@lookup null
            missingId = R.id.shimmer_view_container
            val shimmer = ViewLookup.findChildViewById(view, missingId) as ShimmerLayout? ?: return@lookup null
            missingId = R.id.home_view_3d0
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_3d1
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.home_view_3d2
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.text_view_3d3
            ViewLookup.findChildViewById(view, missingId) ?: return@lookup null
            missingId = R.id.wifi_card
            val wifiCard = ViewLookup.findChildViewById(view, missingId) as MaterialCardView? ?: return@lookup null

            // Only the twelve views the screen uses are copied in; the presence-only lookups are
            // dropped.
            val homeBinding = HomeBinding(0)
            homeBinding.adCallToAction = adCallToAction
            homeBinding.adHeadline = adHeadline
            homeBinding.adSkeletonView = adSkeletonView
            homeBinding.bluetoothCard = bluetoothCard
            homeBinding.imgSettings = imgSettings
            homeBinding.irCard = irCard
            homeBinding.nativeAd = nativeAd
            homeBinding.layoutAdShow = layoutAdShow
            homeBinding.imgPro = imgPro
            homeBinding.cvShortcut = cvShortcut
            homeBinding.shimmer = shimmer
            homeBinding.wifiCard = wifiCard
            homeBinding
        }
        if (binding == null) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }

        // Every later access goes through viewBinding.binding cast back to HomeBinding.
        viewBinding = ActionDispatcher(binding, 2)

        // Visible only if premium is enabled and the user is not pro; gone otherwise. The !! needs
        // preferences to be non-null when premium is enabled.
        binding.imgPro.visibility = if (AnalyticsLogger.isPremiumEnabled) {
            if (RemoteApp.preferences?.isTvProUser()!!) View.GONE else View.VISIBLE
        } else {
            View.GONE
        }

        (viewBinding?.binding as HomeBinding?)?.wifiCard?.onClick(this) {
            // Each tap builds a fresh click object bound to this fragment and invokes it.
            WifiButtonClick(this@HomeScreen)()
        }

        (viewBinding?.binding as HomeBinding?)?.bluetoothCard?.onClick(this) {
            BluetoothButtonClick(this@HomeScreen)()
        }

        (viewBinding?.binding as HomeBinding?)?.irCard?.onClick(this) {
            IrButtonClick(this@HomeScreen)()
        }

        (viewBinding?.binding as HomeBinding?)?.imgSettings?.onClick(this) {
            SettingsButtonClick(this@HomeScreen)()
        }

        (viewBinding?.binding as HomeBinding?)?.imgPro?.onClick(this) {
            // Re-checked at tap time; a null preferences counts as not pro, so the pro flow still
            // opens.
            if (RemoteApp.preferences?.isTvProUser() != true) {
                ProButtonClick(this@HomeScreen)()
            }
        }

        (viewBinding?.binding as HomeBinding?)?.cvShortcut?.onClick(this) {
            RecentDeviceButtonClick(this@HomeScreen)()
        }

        // Nothing here runs without a host activity. Non-pro users, including the case of null
        // preferences, get the ad layout shown and a native ad load; pro users get the shimmer
        // stopped and the ad layout hidden.
        activity?.let { hostActivity ->
            if (RemoteApp.preferences?.isTvProUser() != true) {
                (viewBinding?.binding as HomeBinding?)?.layoutAdShow?.let { ViewHelpers.visible(it) }
                val nativeAd = (viewBinding?.binding as HomeBinding?)?.nativeAd
                injectionContainer.nativeAdManager.loadAd(
                    hostActivity, getString(R.string.ad_unit_id_native),
                    "HomeScreenNativeAdLoaded", true
                ) { adState, _, _ ->
                    if (adState is AdStates.ShowAd) {
                        // ShowAd path: hide the loading placeholder, attach the ad's media
                        // content, then hand the ad to the ad view and mark it shown. A null ad
                        // returns from the callback before load, so shown stays unchanged.
                        val loadingLayout = nativeAd?.adsLoadingLayout
                        val mediaLayout = nativeAd?.mediaContainer
                        val mediaContent = adState.ad?.mediaContent
                        loadingLayout?.let { ViewHelpers.gone(it) }
                        mediaLayout?.addView(mediaContent)
                        nativeAd?.nativeAd?.load(adState.ad ?: return@loadAd)
                        nativeAd?.nativeAd?.shown = true
                    } else {
                        // Any state other than ShowAd hides the native ad binding's own
                        // layoutAdShow.
                        nativeAd?.layoutAdShow?.hideView()
                    }
                }
            } else {
                (viewBinding?.binding as HomeBinding?)?.shimmer?.let {
                    ViewHelpers.gone(it)
                    it.stopShimmerAnimation()
                }
                (viewBinding?.binding as HomeBinding?)?.layoutAdShow?.let { ViewHelpers.gone(it) }
            }
        }
    }

    override fun CoroutineScope.initialize() {
        // Context is captured on the calling thread so the IO coroutine never calls
        // requireContext, which would throw once the fragment is detached.
        val context = requireContext()
        // A standalone scope, not the receiver scope, so the log call is not cancelled with the
        // screen's scope.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsLogger.logEvent(context, "HomeScreen")
        }
        showInterstitialAd()
    }

    override fun getContext(): Context? {
        // Returns null once the fragment is detached, unless the fix is disabled; otherwise the
        // wrapper is built if needed and returned in place of the raw base context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        ensureComponentManager()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // Wraps the default factory with Hilt's fragment factory so view models created here can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    private fun showInterstitialAd() {
        // With no host activity no request is made and the flag stays false. The load callback
        // sets the flag so later taps know an interstitial is ready.
        activity?.let { hostActivity ->
            injectionContainer.adManager.showInterstitial(
                hostActivity,
                getString(R.string.ad_unit_id_app_open),
                AnalyticsLogger.interstitialPlacement,
                "HomeScreenInterAdLoaded"
            ) {
                shouldShowInterstitial = true
            }
        }
    }

    // Shows the interstitial if one was loaded, else runs the action right away
    fun showInterstitialAdThen(action: () -> Unit) {
        // With no host activity the action is dropped. With the flag set, the action runs from the
        // ad's completion callback; otherwise it runs at once.
        activity?.let { hostActivity ->
            if (shouldShowInterstitial) {
                injectionContainer.adManager.showInterstitialAdHomeTab(
                    hostActivity,
                    AnalyticsLogger.interstitialPlacement,
                    "HomeScreenInterAd"
                ) {
                    action.invoke()
                }
            } else {
                action.invoke()
            }
        }
    }
}
