/*
 * Shows the TV brand picker screen: a header with a title and back button, one button per brand,
 * and a native ad slot. On attach, the Hilt component manager builds a context wrapper and fills
 * injectionContainer, which must happen before bindViews or initialize use it. bindViews resolves
 * every view, fails with the id of the first missing one, and hands each brand click to its own
 * click object. initialize logs the screen and preloads an interstitial. showAdOrRun later runs an
 * action either at once or after that interstitial is dismissed, depending on interstitialEnabled.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador

import actions.AdDismissAction
import app.ads.bridge.DelegateWrapper
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.di.ReceiverComponent
import base.BaseFragment
import zalvador.clicks.AndroidTvBrandClick
import zalvador.clicks.LGTvBrandClick
import zalvador.clicks.RokuTvBrandClick
import zalvador.clicks.SamsungTvBrandClick
import zalvador.clicks.SonyTvBrandClick
import zalvador.clicks.TCLTvBrandClick
import zalvador.clicks.TvBrandBackClick
import brands.TvBrandsComponent
import zalvador.clicks.ZalvaDorNavigation
import zalvador.clicks.VizioTvBrandClick
import app.ui.callbacks.CallbackDispatcher
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.google.android.material.textview.MaterialTextView
import bindings.ActionButtonsBinding
import dagger.hilt.internal.GeneratedComponentManager
import buffers.InjectionContainer
import databinding.TvBrandsBinding
import android.content.ContextWrapper
import dagger.hilt.android.flags.FragmentGetContextFix
import io.supercharge.shimmerlayout.ShimmerLayout
import adviews.AdViewHolder
import dagger.hilt.internal.Preconditions.checkState
import extensions.onClick
import app.binding.ViewLookup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ViewHelpers
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import kotlinx.coroutines.CoroutineScope

class ZalvaDorScreen : BaseFragment(Unit), GeneratedComponentManager<Any> {

    companion object {
        /**
         * Static entry point that sends ZalvaDorNavigation through showAdOrRun, so navigation can
         * wait for an interstitial.
         */
        @JvmStatic
        fun proceedAfterAd(fragment: ZalvaDorScreen) = fragment.showAdOrRun(
            ZalvaDorNavigation(fragment, 0),
        )
    }

    /**
     * Created at most once, from the base Fragment context. getContext reuses it, and
     * onAttach(Activity) checks a later attach against the activity it wraps.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Read once, alongside componentContext. When it is false, getContext returns null whenever
     * the base context is null, so the wrapper is not handed out after detach.
     */
    var contextFixDisabled = false

    /**
     * Volatile so that the unlocked first null check in generatedComponent sees a manager that is
     * fully built by another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Guards inject. AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host is
     * an activity, so inject can run twice per attach, and this flag makes the second call do
     * nothing.
     */
    var injected = false

    /**
     * Null until bindViews finds every required view; if any is missing it stays null and
     * bindViews throws.
     */
    var binding: TvBrandsBinding? = null

    override fun getLayoutResId(): Int = R.layout.tv_brands


    /**
     * checkState throws IllegalStateException if a wrapper already exists for a different
     * activity. This happens when a retained instance is attached to a new activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    /**
     * Runs the onAttach(Activity) overload through super first. The calls below therefore usually
     * find the context and injection already done.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflating with a clone bound to the fragment's context wrapper lets views inflated for
        // this screen reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * First reached from inject during onAttach; later calls return the same component from the
     * cached manager.
     */
    override fun generatedComponent(): Any {
        // Double-checked creation of the component manager
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Each lookup returns early from the lookup block on null, so the first missing view ends
     * binding. Example: if roku_button is absent, missingId still holds R.id.roku_button, and the
     * exception message names that resource.
     */
    override fun CoroutineScope.bindViews(contentView: View) {
        // Resolves each required view; missingId holds the id of the one not found
        var missingId = R.id.android_tv_button
        binding = run lookup@{
            val androidTvButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            // missingId is reassigned before each lookup so that, on an early return, it always
            // names the view that was just searched for.
            missingId = R.id.brands_header
            val actionBarView = ViewLookup.findChildViewById(contentView, missingId) ?: return@lookup null
            val actionButtons = ActionButtonsBinding.bind(actionBarView)
            missingId = R.id.lg_button
            val lgButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.native_ad
            val adContainer = ViewLookup.findChildViewById(contentView, missingId) ?: return@lookup null
            val adView = AdViewHolder.bind(adContainer)
            missingId = R.id.native_ad_layout
            val loadingLayout = ViewLookup.findChildViewById(contentView, missingId) as RelativeLayout? ?: return@lookup null
            missingId = R.id.roku_button
            val rokuButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.samsung_button
            val samsungButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.shimmer_view_container
            val shimmerLayout = ViewLookup.findChildViewById(contentView, missingId) as ShimmerLayout? ?: return@lookup null
            missingId = R.id.sony_button
            val sonyButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.tcl_button
            val tclButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            missingId = R.id.text_view_3d3
            // Required to be present and of this type, but not kept; the same holds for
            // header_button below.
            ViewLookup.findChildViewById(contentView, missingId) as MaterialTextView? ?: return@lookup null
            missingId = R.id.spacer_start
            val separator1 = ViewLookup.findChildViewById(contentView, missingId) ?: return@lookup null
            missingId = R.id.spacer_center
            val separator2 = ViewLookup.findChildViewById(contentView, missingId) ?: return@lookup null
            missingId = R.id.header_button
            ViewLookup.findChildViewById(contentView, missingId) as AppCompatButton? ?: return@lookup null
            missingId = R.id.spacer_end
            val separator3 = ViewLookup.findChildViewById(contentView, missingId) ?: return@lookup null
            missingId = R.id.vizio_button
            val vizioButton = ViewLookup.findChildViewById(contentView, missingId) as ConstraintLayout? ?: return@lookup null
            // The root itself must be a ConstraintLayout. Otherwise this cast throws
            // ClassCastException instead of the missing-view exception.
            contentView as ConstraintLayout
            TvBrandsBinding(
                androidTvButton, actionButtons, lgButton, adView, loadingLayout,
                rokuButton, samsungButton, shimmerLayout, sonyButton, tclButton,
                separator1, separator2, separator3, vizioButton
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
        )
        // Every click object gets this fragment and a null second argument, and onClick also gets
        // the bindViews coroutine scope.
        binding?.apply {
            // Set strings programmatically
            (this.actionButtons.shareIcon as TextView).setText(requireContext().resources.getText(R.string.tv_brands))
            (this.actionButtons.backIcon as ImageView).onClick(this@bindViews, TvBrandBackClick(this@ZalvaDorScreen, null))
            this.androidTvButton.onClick(this@bindViews, AndroidTvBrandClick(this@ZalvaDorScreen, null))
            this.samsungButton.onClick(this@bindViews, SamsungTvBrandClick(this@ZalvaDorScreen, null))
            this.lgButton.onClick(this@bindViews, LGTvBrandClick(this@ZalvaDorScreen, null))
            this.tclButton.onClick(this@bindViews, TCLTvBrandClick(this@ZalvaDorScreen, null))
            this.sonyButton.onClick(this@bindViews, SonyTvBrandClick(this@ZalvaDorScreen, null))
            this.vizioButton.onClick(this@bindViews, VizioTvBrandClick(this@ZalvaDorScreen, null))
            this.rokuButton.onClick(this@bindViews, RokuTvBrandClick(this@ZalvaDorScreen, null))
        }
        // A null preferences object makes the comparison false, so the ad slot is shown and a
        // native ad is requested as for a non-pro user.
        if (RemoteApp.preferences?.isTvProUser() == true)
            binding?.loadingLayout?.let { ViewHelpers.gone(it) }
        else {
            binding?.loadingLayout?.let { ViewHelpers.visible(it) }
            val adView = binding?.adView
            // The ad view holder from the binding is passed on to the dispatcher, together with
            // the fragment.
            injectionContainer.nativeAdManager.loadAd(
                requireActivity(),
                getString(R.string.tv_brands_native_ad_id),
                "ZalvaDorNativeAdLoaded",
                true,
                CallbackDispatcher(8, this@ZalvaDorScreen, adView)
            )

        }
    }

    /**
     * Wraps the default factory with Hilt's fragment factory so that ViewModels obtained through
     * ViewModelProvider here can be injected.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * The analytics event runs on a new IO scope, not the receiver scope, so cancelling the screen
     * scope does not cancel it.
     */
    override fun CoroutineScope.initialize() {
        val context = requireContext()
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "ZalvaDorScreen", null))
        showInterstitialAd()
    }

    /**
     * Assigned only by inject, during attach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var injectionContainer: InjectionContainer
    /**
     * While false, showAdOrRun skips the interstitial and runs the action immediately.
     */
    var interstitialEnabled = false

    /**
     * Uses super.getContext because the overridden getContext calls this method, and calling it
     * here would recurse.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The component is cast to TvBrandsComponent and then to ReceiverComponent, and the container
     * comes from the app component's provider. Either cast throws ClassCastException if the
     * component does not implement that type.
     */
    fun inject() {
        if (!injected) {
            injected = true
            injectionContainer = ((generatedComponent() as TvBrandsComponent) as ReceiverComponent)
                .appComponent.injectionContainerProvider.get() as InjectionContainer
        }
    }


    /**
     * Does nothing while detached. The loaded ad is keyed by the same analytics key that
     * showAdOrRun later shows under.
     */
    fun showInterstitialAd() {
        val activity = activity ?: return
        injectionContainer.interstitialAdManager.loadInterstitial(
            host = activity,
            adUnitId = getString(R.string.tv_brands_interstitial_ad_id),
            key = AnalyticsLogger.KEY_TV_BRAND_INTERSTITIAL_POP_UP,
            "ZalvaDorInterAdLoaded",
            DelegateWrapper(this, 25),
        )
    }

    /**
     * While detached the action is dropped, not run. Otherwise, when the interstitial is enabled,
     * the action is wrapped in AdDismissAction so it follows the ad, and when it is disabled the
     * action runs directly.
     */
    fun showAdOrRun(action: () -> Unit) {
        val activity = activity ?: return
        if (interstitialEnabled) injectionContainer.interstitialAdManager.show(
            activity,
            AnalyticsLogger.KEY_TV_BRAND_INTERSTITIAL_POP_UP,
            "ZalvaDorInterAd",
            true,
            AdDismissAction(17, this, action, false),
        ) else action()
    }

    /**
     * Once attached, the wrapper is returned. When the context fix is disabled, the same wrapper
     * is also returned after detach instead of null.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }
}
