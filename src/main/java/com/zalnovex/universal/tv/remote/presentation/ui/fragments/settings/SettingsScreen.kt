/*
 * Shows the settings screen as a Hilt-injected fragment. It wraps the attach context once, fetches
 * the InjectionContainer once and returns that wrapper from getContext. bindViews checks every
 * required view and fills a SettingsBinding. It then builds a settings list whose premium row,
 * like the buy-ads-free banner, depends on the pro flag and AnalyticsLogger.IS_NATIVE_ALL_ENABLE.
 * It also wires the back and buy-ads-free clicks, then loads a native ad or hides the ad area.
 * Each resume logs a screen event and loads the settings interstitial, which showDeviceInterAdThen
 * shows before its action when deviceInterAdPending is set.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings

import dagger.hilt.android.flags.FragmentGetContextFix
import com.zalnovex.universal.tv.remote.R
import app.dispatch.UiActionLambda
import app.list.AppListAdapter
import adviews.AdViewHolder
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lifecycle.AppViewModel
import base.BaseFragment
import bindings.LazyViewModelHolder
import bindings.SettingsBinding
import app.ui.callbacks.CallbackDispatcher
import com.zalnovex.universal.tv.remote.RemoteApp
import app.hilt.ComponentOwner as GeneratedComponentOwner
import di.FragmentComponentImpl
import buffers.InjectionContainer
import helpers.FragmentHelpers
import android.content.ContextWrapper
import io.supercharge.shimmerlayout.ShimmerLayout
import model.SettingItem
import app.ads.bridge.DelegateWrapper
import app.tv.ProviderLambda
import app.ui.navigation.BackButtonHandler
import settingsscreen.BuyAdsFreeHandler
import suppliers.FactorySupplier
import app.tv.ViewModelStoreSupplier
import ui.UiHelpers
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ViewHelpers
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.binding.ViewLookup
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the component-owner interface so Hilt can obtain this fragment's component through
 * component().
 */
class SettingsScreen : BaseFragment(Unit), GeneratedComponentOwner<Any> {

    /**
     * Built on the first attach or the first getContext call and kept afterwards; a later
     * onAttach(Activity) must target the same activity.
     */
    var componentContext: ContextWrapper? = null
    /**
     * When true, getContext keeps handing out the wrapper after the base context is gone.
     */
    var disableGetContextFix = false
    /**
     * Volatile so the unlocked check in component() sees a manager created by another thread under
     * the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Published only after every field has been assigned in bindViews; null before then.
     */
    var binding: SettingsBinding? = null
    /**
     * lateinit and set in inject() during onAttach; reading it earlier throws.
     */
    lateinit var injectionContainer: InjectionContainer
    /**
     * Chooses in showDeviceInterAdThen between showing the interstitial first and running the
     * action immediately.
     */
    var deviceInterAdPending = false
    val componentManagerLock = Any()
    /**
     * Makes inject() fetch the container only once, although both attach overloads call it.
     */
    var injected = false
    val layoutRes: Int = R.layout.screen_settings
    val viewModelLazy: LazyViewModelHolder

    /**
     * A single unlocked lazy resolves the owner, shared by both store suppliers and the factory
     * supplier, so the view model lookup creates the owner once.
     */
    init {
        val fragmentProducer = ProviderLambda(this, 17)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(fragmentProducer, 18))
        viewModelLazy = FragmentHelpers.viewModelLazy(
            this,
            AppViewModel::class,
            ViewModelStoreSupplier(ownerLazy, 14),
            ViewModelStoreSupplier(ownerLazy, 15),
            FactorySupplier(7, this, ownerLazy)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Allows the first attach and reattaching to the same activity, but rejects a retained
        // fragment moving to another activity with a stale wrapper.
        UiHelpers.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both helpers are idempotent, so the repeat from onAttach(Context) changes nothing.
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    /**
     * Cloning the inflater into the fragment-bound wrapper makes every view inflated for this
     * screen carry that wrapper as its context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking creates at most one FragmentComponentManager even with concurrent
     * first calls.
     */
    override fun component(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.component()
    }

    override fun getLayoutResId() = layoutRes

    /**
     * Fills the binding, shows or hides the buy-ads-free banner, builds the settings list, wires
     * the clicks and handles the native ad, returning before the throw on success.
     */
    override fun CoroutineScope.bindViews(contentView: View) {
        // Resolved like a generated view binding: the first missing view ends in the exception below.
        var missingId = R.id.back_button
        // missingId always holds the id of the lookup in progress, so the exception names the
        // first absent view.
        val ivBack = ViewLookup.findChildViewById(contentView, R.id.back_button) as ImageView?
        if (ivBack != null) {
            missingId = R.id.native_ad
            val nativeAdView = ViewLookup.findChildViewById(contentView, R.id.native_ad)
            if (nativeAdView != null) {
                // The native-ad view is wrapped in an AdViewHolder; the ad callback later receives
                // this holder through the binding.
                val nativeAdLayout = AdViewHolder.bind(nativeAdView)
                missingId = R.id.native_ad_layout
                val rlNativeAd = ViewLookup.findChildViewById(contentView, R.id.native_ad_layout) as RelativeLayout?
                if (rlNativeAd != null) {
                    missingId = R.id.buy_ads_free_layout
                    val llBuyAdsFree: View? = ViewLookup.findChildViewById(contentView, R.id.buy_ads_free_layout) as LinearLayout?
                    if (llBuyAdsFree != null) {
                        missingId = R.id.header_title
                        // header_title, settings_text_3d4 and header_button are only checked for
                        // presence and are not stored in the binding.
                        if ((ViewLookup.findChildViewById(contentView, R.id.header_title) as TextView?) != null) {
                            missingId = R.id.setting_recyclerview
                            val settingRecyclerview = ViewLookup.findChildViewById(contentView, R.id.setting_recyclerview) as RecyclerView?
                            if (settingRecyclerview != null) {
                                missingId = R.id.shimmer_view_container
                                val shimmerViewContainer = ViewLookup.findChildViewById(contentView, R.id.shimmer_view_container) as ShimmerLayout?
                                if (shimmerViewContainer != null) {
                                    missingId = R.id.settings_text_3d4
                                    if ((ViewLookup.findChildViewById(contentView, R.id.settings_text_3d4) as TextView?) != null) {
                                        missingId = R.id.spacer_start
                                        val spacerStart = ViewLookup.findChildViewById(contentView, R.id.spacer_start)
                                        if (spacerStart != null) {
                                            missingId = R.id.spacer_center
                                            val spacerCenter = ViewLookup.findChildViewById(contentView, R.id.spacer_center)
                                            if (spacerCenter != null) {
                                                missingId = R.id.header_button
                                                if ((ViewLookup.findChildViewById(contentView, R.id.header_button) as AppCompatButton?) != null) {
                                                    missingId = R.id.spacer_end
                                                    val spacerEnd = ViewLookup.findChildViewById(contentView, R.id.spacer_end)
                                                    if (spacerEnd != null) {
                                                        // Throws ClassCastException unless the root is a
                                                        // ConstraintLayout; the cast result itself is
                                                        // unused.
                                                        contentView as ConstraintLayout
                                                        // Every field is set before the object is stored in
                                                        // binding, so nothing reading that property sees a
                                                        // partly filled binding.
                                                        val settingsBinding = SettingsBinding()
                                                        settingsBinding.ivBack = ivBack
                                                        settingsBinding.nativeAdLayout = nativeAdLayout
                                                        settingsBinding.rlNativeAd = rlNativeAd
                                                        settingsBinding.llBuyAdsFree = llBuyAdsFree
                                                        settingsBinding.settingRecyclerview = settingRecyclerview
                                                        settingsBinding.shimmerViewContainer = shimmerViewContainer
                                                        settingsBinding.spacerStart = spacerStart
                                                        settingsBinding.spacerCenter = spacerCenter
                                                        settingsBinding.spacerEnd = spacerEnd
                                                        this@SettingsScreen.binding = settingsBinding

                                                        // Flag off gives GONE; flag on with a pro user gives
                                                        // GONE; flag on with a non-pro user gives VISIBLE.
                                                        // Preferences are read only when the flag is on.
                                                        llBuyAdsFree.visibility =
                                                            if (AnalyticsLogger.IS_NATIVE_ALL_ENABLE) {
                                                                if (RemoteApp.preferences!!.isTvProUser()) View.GONE else View.VISIBLE
                                                            } else {
                                                                View.GONE
                                                            }

                                                        val context = requireContext()
                                                        // Reading viewModelLazy.value creates the
                                                        // AppViewModel here; requireNonNull throws if that
                                                        // yields null, and the result is otherwise unused.
                                                        Objects.requireNonNull(viewModelLazy.value as AppViewModel)
                                                        val list = ArrayList<SettingItem>()

                                                        // Rows are added in display order: language, privacy
                                                        // policy and more apps, then the optional premium
                                                        // row, then share, feedback and rate us.
                                                        list.add(SettingItem(R.drawable.ic_setting_language, R.string.language))
                                                        list.add(SettingItem(R.drawable.ic_setting_privacy_policy, R.string.privacy_policy))
                                                        list.add(SettingItem(R.drawable.ic_setting_more_apps, R.string.more_apps))

                                                        // Uses the same condition as the buy-ads-free
                                                        // banner, so both appear together: a non-pro user
                                                        // with the flag on sees 7 rows, anyone else sees 6.
                                                        if (!RemoteApp.preferences!!.isTvProUser() && AnalyticsLogger.IS_NATIVE_ALL_ENABLE) {
                                                            list.add(SettingItem(R.drawable.ic_setting_premium, R.string.premium))
                                                        }
                                                        list.add(SettingItem(R.drawable.ic_setting_share_app, R.string.share_app))

                                                        list.add(SettingItem(R.drawable.ic_setting_feedback, R.string.feedback_btn))
                                                        list.add(SettingItem(R.drawable.ic_setting_rate_us, R.string.rate_us))

                                                        // Row clicks go to a UiActionLambda bound to this
                                                        // fragment.
                                                        val appListAdapter = AppListAdapter(
                                                            context,
                                                            list,
                                                            UiActionLambda(this@SettingsScreen, 6)
                                                        )

                                                        // The layout manager is set before the adapter so
                                                        // the RecyclerView can lay out its first items.
                                                        binding?.let {
                                                            val recyclerView = it.settingRecyclerview as RecyclerView
                                                            recyclerView.layoutManager = LinearLayoutManager(requireContext())
                                                            recyclerView.setHasFixedSize(true)
                                                            recyclerView.adapter = appListAdapter
                                                        }

                                                        // setOnSingleClick gets the current coroutine scope;
                                                        // the banner stays clickable even when it is GONE,
                                                        // though it then cannot be tapped.
                                                        binding?.let {
                                                            UiHelpers.setOnSingleClick(
                                                                it.llBuyAdsFree as LinearLayout, this,
                                                                BuyAdsFreeHandler(this@SettingsScreen, null), 14
                                                            )
                                                        }

                                                        binding?.let {
                                                            UiHelpers.setOnSingleClick(
                                                                it.ivBack as ImageView, this,
                                                                BackButtonHandler(this@SettingsScreen, null), 14
                                                            )
                                                        }

                                                        // A null preferences object counts as non-pro here,
                                                        // so the ad branch runs; only a confirmed pro user
                                                        // hides the shimmer and ad area and returns.
                                                        val preferences = RemoteApp.preferences
                                                        if (preferences != null && preferences.isTvProUser()) {
                                                            binding?.let {
                                                                val shimmer = it.shimmerViewContainer as ShimmerLayout
                                                                ViewHelpers.gone(shimmer)
                                                                shimmer.stopShimmerAnimation()
                                                            }
                                                            binding?.let { ViewHelpers.gone(it.rlNativeAd as RelativeLayout) }
                                                            return
                                                        }
                                                        // The container is shown before the load starts, so
                                                        // its shimmer is visible while the request runs.
                                                        binding?.let { ViewHelpers.visible(it.rlNativeAd as RelativeLayout) }
                                                        val adLayout = binding?.nativeAdLayout as AdViewHolder?
                                                        val nativeAd = injectionContainer.settingsNativeAd
                                                        // requireActivity throws if the fragment is
                                                        // detached, whereas the other activity checks in
                                                        // this class return quietly.
                                                        val hostActivity = requireActivity()
                                                        val adUnitId = getString(R.string.native_ad_id)
                                                        // The loaded ad is passed to adLayout through
                                                        // CallbackDispatcher; a null binding would make
                                                        // adLayout null too.
                                                        nativeAd.loadAd(
                                                            hostActivity, adUnitId,
                                                            "SettingScreenNativeAdLoaded", true,
                                                            CallbackDispatcher(7, this@SettingsScreen, adLayout)
                                                        )
                                                        // Returns on the success path so the throw below is
                                                        // reached only when a view is missing.
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts missingId into its resource name for the exception message.
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }

    /**
     * Wraps the default factory in Hilt's fragment factory so view models requested here are
     * created through Hilt where possible.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * The analytics event is launched first, so a missing activity skips only the interstitial
     * load.
     */
    override fun CoroutineScope.onScreenResume() {
        val context = requireContext()
        // Screen-view event is logged on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "SettingsScreen", null) as suspend CoroutineScope.() -> Unit)

        val currentActivity = activity ?: return
        // Only loads the settings interstitial; showDeviceInterAdThen later shows this same
        // instance.
        injectionContainer.settingsInterAd.load(
            currentActivity,
            getString(R.string.settings_interstitial_ad_id),
            AnalyticsLogger.POSITION_IS_SETTING,
            "SettingsScreenInterAdLoaded",
            AdViewHolder(this@SettingsScreen, 25)
        )
    }

    /**
     * Uses super.getContext() to avoid recursing into the overridden getContext; only the first
     * call creates the wrapper.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The flag is set before the lookup, so repeated calls from both attach overloads return at
     * once.
     */
    fun inject() {
        if (!injected) {
            injected = true
            injectionContainer = (component() as FragmentComponentImpl)
                .singletonComponent.injectionContainerProvider.get() as InjectionContainer
        }
    }

    /**
     * Without an activity, onComplete is dropped. With deviceInterAdPending set, the interstitial
     * is shown and onComplete is passed on wrapped in DelegateWrapper. Otherwise onComplete runs
     * immediately.
     */
    fun showDeviceInterAdThen(onComplete: () -> Unit) {
        val currentActivity = activity ?: return

        if (deviceInterAdPending) {
            injectionContainer.settingsInterAd.show(
                currentActivity,
                AnalyticsLogger.POSITION_IS_SETTING,
                "SettingsScreenInterAd",
                true,
                DelegateWrapper(onComplete, 24)
            )
        } else {
            onComplete()
        }
    }

    /**
     * A detached fragment returns null unless the fix is disabled; if disabled, the cached wrapper
     * is returned even while detached.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        // Builds the wrapper when getContext is called while attached but before onAttach has
        // created it.
        initializeComponentContext()
        return componentContext
    }
}
