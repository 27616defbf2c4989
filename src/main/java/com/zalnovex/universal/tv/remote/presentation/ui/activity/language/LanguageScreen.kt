/*
 * Runs the language-picker screen: it lists the available languages and fills a native ad area,
 * with different behaviour when opened from the splash flow. attachBaseContext applies the stored
 * language first. initialize then registers the back handler and reads isFromSplash, and bindViews
 * resolves every required child view into LanguageBinding before choosing the splash or non-splash
 * path. The non-splash path shows a shimmer and asks the injected languageNativeAd holder to load.
 * The splash path hides the shimmer and calls setNativeAd, which loads into nativeOnbording and
 * binds whatever languageNativeAd already holds. onDestroy runs the base teardown, clears the
 * saved-state holder and drops the held language ad.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.activity.language

import com.zalnovex.universal.tv.remote.R
import bindings.ActionButtonsBinding
import bindings.ControlPanelBinding
import bindings.LanguageBinding
import dagger.hilt.internal.GeneratedComponentManager
import buffers.InjectionContainer
import di.ActivityInjectionListener
import app.ui.main.ScreenActionHandler
import app.language.LanguageCoroutineAction
import app.language.LanguageNextAction
import app.language.LanguageScreenCallback
import app.language.LanguageState
import androidx.core.view.ViewCompat
import locale.LocaleHelper
import android.content.Context
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.universal.tv.remote.RemoteApp
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzbet
import com.google.android.gms.internal.ads.zzbfv
import io.supercharge.shimmerlayout.ShimmerLayout
import clicks.ClickActions
import javax.inject.Inject
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import adloader.NativeLoaderBuilder
import adloader.VideoConfig
import base.BaseActivity
import adclient.AdRequestData
import adclient.ClientSettings
import adclient.RequestParcels
import adclient.RequestSettings
import adclient.VideoOptionsWrapper
import adutil.AdExecutors
import adutil.AdLogger
import app.list.LanguageAdapter
import callbacks.AdCallback
import adlisteners.NativeAdListener
import config.OptionsBuilder
import insets.WindowInsetsHandler
import app.language.LanguageViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.startup.AppPreferences
import tasks.AdTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ViewHelpers
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.binding.ViewLookup
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import kotlinx.coroutines.CoroutineScope

/**
 * BaseActivity gets a fresh LanguageState, and generatedComponent is served by a lazily created
 * ActivityComponentManager so dependency lookups for this activity share one manager.
 */
class LanguageScreen : BaseActivity<LanguageState>(LanguageState()), GeneratedComponentManager<Any> {

    // --- View Bindings and State Variables ---
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile lets the unlocked first check in componentManager see a fully constructed manager
     * once another thread has published it.
     */
    @Volatile
    var cachedComponentManager: ActivityComponentManager? = null

    /**
     * Only guards the one-time creation in componentManager; nothing else locks on it.
     */
    val componentManagerLock = Any()

    var injected = false

    /**
     * Stays null until bindViews finishes, and every later use goes through a safe call, so setup
     * steps that run before binding do nothing instead of crashing.
     */
    var viewBinding: LanguageBinding? = null

    var isAdEnabled = false
    /**
     * Read from the intent in initialize; it chooses the UI path in bindViews and is also handed
     * to LanguageAdapter.
     */
    var isFromSplash = false

    init {
        // Registered in init so the listener is already attached when the activity's context
        // becomes available during creation.
        addOnContextAvailableListener(ActivityInjectionListener(this, 1))
    }

    override fun getLayoutResId(): Int = R.layout.activity_language

    // --- Injected Dependencies and ViewModel ---
    @Inject
    lateinit var injectionContainer: InjectionContainer

    /**
     * Created lazily through getDefaultViewModelProviderFactory below, so the generated activity
     * factory wraps the default one.
     */
    val viewModel: LanguageViewModel by viewModels()

    /**
     * Added to onBackPressedDispatcher in initialize, so back presses on this screen go to this
     * handler.
     */
    val resultCallback = ScreenActionHandler(this, 1)

    /**
     * Double-checked locking: the common path reads the field without locking, and the second
     * check inside the lock stops two threads from each building a manager.
     */
    fun componentManager(): ActivityComponentManager {
        if (cachedComponentManager == null) {
            synchronized(componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // Non-null here because either the field was already set or one of the checks just
        // assigned it.
        return cachedComponentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): Factory = DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    // --- Lifecycle Methods ---
    override fun attachBaseContext(context: Context?) {
        if (context != null) {
            // The locale is applied to the incoming context before the base class wraps it, so
            // resources resolved afterwards use the stored "Language" value, falling back to "en"
            // when the key is absent.
            LocaleHelper.setLocale(context, RemoteApp.Companion.preferences?.getString("Language", "en"))
        }
        super.attachBaseContext(context)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The holder is only fetched when the application owns a generated component. Otherwise
        // savedStateHandleHolder stays null and the clear in clearSavedStateHandleHolder does nothing.
        if (application is GeneratedComponentManager<*>) {
            // Reading the holder goes through componentManager, which creates the manager on first
            // use.
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            // Extras already on the holder are kept rather than replaced.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * The base teardown and the holder clear happen first, and then the ad held in languageNativeAd
     * is dropped so it does not outlive this screen.
     */
    override fun onDestroy() {
        // Clear references
        clearSavedStateHandleHolder()
        // This runs after clearSavedStateHandleHolder has already called the base onDestroy and
        // cleared the holder.
        injectionContainer.languageNativeAd.target = null
    }

    // --- UI Setup Methods ---
    override fun CoroutineScope.bindViews(contentView: View) {
        // Each lookup falls through to missingView when the id is absent, so a layout lacking any
        // listed view fails during binding, not later at first use.
        val adAppIcon = ViewLookup.findChildViewById(contentView, R.id.ad_app_icon)
            ?: missingView(contentView, R.id.ad_app_icon)
        val adBody = ViewLookup.findChildViewById(contentView, R.id.ad_body)
            ?: missingView(contentView, R.id.ad_body)
        val adCallToAction = ViewLookup.findChildViewById(contentView, R.id.ad_call_to_action)
            ?: missingView(contentView, R.id.ad_call_to_action)
        val adHeadline = ViewLookup.findChildViewById(contentView, R.id.ad_headline)
            ?: missingView(contentView, R.id.ad_headline)
        val adSkeletonView = ViewLookup.findChildViewById(contentView, R.id.ad_skeleton_view)
            ?: missingView(contentView, R.id.ad_skeleton_view)
        val recyclerView = (ViewLookup.findChildViewById(contentView, R.id.language_recycler_view) as RecyclerView?)
            ?: missingView(contentView, R.id.language_recycler_view)
        val actionButtons = ActionButtonsBinding.bind(
            ViewLookup.findChildViewById(contentView, R.id.language_header) ?: missingView(contentView, R.id.language_header)
        )
        (ViewLookup.findChildViewById(contentView, R.id.linear_layout_208) as LinearLayout?)
            ?: missingView(contentView, R.id.linear_layout_208)
        // As with the linear_layout_208 lookup just above, whose result is discarded and only
        // proves the view exists, a missing native_ad view throws here.
        val controlPanel = ControlPanelBinding.bind(
            ViewLookup.findChildViewById(contentView, R.id.native_ad) ?: missingView(contentView, R.id.native_ad)
        )
        val layout = (ViewLookup.findChildViewById(contentView, R.id.native_ad_layout) as RelativeLayout?)
            ?: missingView(contentView, R.id.native_ad_layout)
        // The root view is expected to be a ConstraintLayout
        contentView as ConstraintLayout
        // The cast of contentView just above throws ClassCastException if the root is not a
        // ConstraintLayout; lookups then continue on the same root.
        val shimmerLayout = (ViewLookup.findChildViewById(contentView, R.id.shimmer_view_container) as ShimmerLayout?)
            ?: missingView(contentView, R.id.shimmer_view_container)
        val nativeAdPlaceholder = ViewLookup.findChildViewById(contentView, R.id.native_ad_placeholder)
            ?: missingView(contentView, R.id.native_ad_placeholder)

        // Built only after every lookup has succeeded, so viewBinding is either null or complete,
        // never partly filled.
        viewBinding = LanguageBinding(
            adAppIcon = adAppIcon,
            adBody = adBody,
            adCallToAction = adCallToAction,
            adHeadline = adHeadline,
            adSkeletonView = adSkeletonView,
            recyclerView = recyclerView,
            actionButtons = actionButtons,
            controlPanel = controlPanel,
            layout = layout,
            shimmerLayout = shimmerLayout,
            nativeAdPlaceholder = nativeAdPlaceholder
        )
        handleWindowInsets()
        setupUIConfigurations()
        // Must run after viewBinding is assigned, because the adapter is attached through
        // viewBinding and would otherwise be dropped silently.
        setupRecyclerViewAndAdapter()
        setupButtons(this)

        // This branch depends on isFromSplash, which initialize reads from the intent. If
        // views are bound before that, it is still false and the non-splash path runs.
        if (!isFromSplash) {
            setupLanguageScreenUI()
        } else {
            setupStartLanguageScreenUI()
        }
    }

    /**
     * Returning Nothing lets the elvis branches above type-check. The message carries the full
     * resource name, e.g. a package-qualified "…:id/native_ad" for the native_ad view.
     */
    private fun missingView(contentView: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ".plus(contentView.resources.getResourceName(id)))
    }

    private fun handleWindowInsets() {
        val mainView = findViewById<View>(R.id.language_root)
        ViewCompat.setOnApplyWindowInsetsListener(mainView, WindowInsetsHandler(5))
    }

    private fun setupUIConfigurations() {
        // With no preferences object the flag defaults to true; otherwise it mirrors
        // AppPreferences.isFirstLaunch.
        isAdEnabled = RemoteApp.Companion.preferences?.let { AppPreferences.isFirstLaunch(it) } ?: true

        viewBinding?.let {
            // The label is set even though the next block hides the button, so it reads Next
            // whenever it is shown again.
            it.actionButtons.doneButton.text = getString(R.string.next)
        }
        viewBinding?.let {
            val actionButtons = it.actionButtons
            ViewHelpers.gone(actionButtons.doneButton)
            actionButtons.titleText.text = getString(R.string.select_language)
        }
    }

    private fun setupRecyclerViewAndAdapter() {
        // This adapter receives LanguageScreenCallback variant 1, while the ad load in
        // setupLanguageScreenUI uses variant 0.
        val languageAdapter = LanguageAdapter(
            this,
            isFromSplash,
            viewModel.languages,
            LanguageScreenCallback(this, 1)
        )
        viewBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@LanguageScreen)
            // Fixed size lets the RecyclerView skip re-measuring itself when items change, since
            // the list size does not affect its bounds.
            setHasFixedSize(true)
            adapter = languageAdapter
        }
    }

    private fun setupButtons(scope: CoroutineScope) {
        viewBinding?.let {
            // Both click handlers are tied to the coroutine scope passed in from bindViews, so
            // their suspend actions run in that scope.
            ClickActions.onClick(
                it.actionButtons.imageView,
                scope,
                LanguageCoroutineAction(this, null),
                14
            )
        }

        // Set click listener for doneButton
        viewBinding?.let {
            ClickActions.onClick(
                it.actionButtons.doneButton,
                scope,
                LanguageNextAction(this, null),
                14
            )
        }
    }

    private fun setupLanguageScreenUI() {
        // Logs the "LanguageScreen" event; the splash path logs "StartLanguageScreen" instead.
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(this, "LanguageScreen", null) as suspend CoroutineScope.() -> Unit)

        viewBinding?.let { ViewHelpers.visible(it.actionButtons.imageView) }
        viewBinding?.let { ViewHelpers.visible(it.shimmerLayout) }

        val preferences = RemoteApp.Companion.preferences
        // Missing preferences count as non-pro, so the ad is requested and the early return leaves
        // the shimmer showing. Only a confirmed pro user reaches the hiding code below.
        if (preferences == null || !preferences.isTvProUser()) {
            injectionContainer.languageNativeAd.loadAd(
                this,
                getString(R.string.language_native_ad_id),
                "LanguageScreenNativeAdLoaded",
                true,
                LanguageScreenCallback(this, 0)
            )
            return
        }

        viewBinding?.let {
            // Pro users get neither the shimmer nor the ad container; the animation is stopped as
            // well as hidden.
            ViewHelpers.gone(it.shimmerLayout)
            it.shimmerLayout.stopShimmerAnimation()
        }
        viewBinding?.let { ViewHelpers.gone(it.layout) }
    }

    private fun setupStartLanguageScreenUI() {
        CoroutineScope(Dispatchers.Main).launch(block = AnalyticsEvent(this, "StartLanguageScreen", null) as suspend CoroutineScope.() -> Unit)

        // On the splash path the shimmer is hidden up front whatever the user's status, unlike the
        // non-splash path.
        viewBinding?.let {
            ViewHelpers.gone(it.shimmerLayout)
            it.shimmerLayout.stopShimmerAnimation()
        }

        val preferences = RemoteApp.Companion.preferences
        // Same pro test as the other path: null preferences fall through to setNativeAd.
        if (preferences != null && preferences.isTvProUser()) {
            viewBinding?.let { ViewHelpers.gone(it.layout) }
        } else {
            setNativeAd()
        }

        // The header image view is hidden on the splash path, whereas the non-splash path makes it
        // visible.
        viewBinding?.let { ViewHelpers.gone(it.actionButtons.imageView) }
    }

    private fun setNativeAd() {
        val onboardingNativeAd = injectionContainer.nativeOnbording
        val adID = getString(R.string.onboarding_native_ad_id)
        val nativeAdEnabled = AnalyticsLogger.nativeAdEnabled
        val preferences = RemoteApp.Companion.preferences

        // Ad-free users skip loading entirely; missing preferences count as not ad-free. Otherwise a disabled remote flag or an empty ad
        // unit clears bufferN and skips the load, both logging under the "NativeAdManager" tag.
        if (preferences == null || !preferences.isTvProUser()) {
            if (!nativeAdEnabled) {
                Log.d("NativeAdManager", "off from remote server")
                onboardingNativeAd.target = null
            } else if (adID.length == 0) {
                Log.d("NativeAdManager", "ad unit is empty")
                onboardingNativeAd.target = null
            } else {
                // Both the ad callback and the listener are given nativeOnbording, so any loaded
                // ad and load events land in that holder, not in languageNativeAd.
                val loaderBuilder = NativeLoaderBuilder(this, adID)
                loaderBuilder.forNativeAd(AdCallback(onboardingNativeAd, 3))
                loaderBuilder.withAdListener(NativeAdListener(onboardingNativeAd))
                val videoConfig = VideoConfig(OptionsBuilder(15))
                // If setting the options fails, a warning is logged and the loader is still built
                // and used without them.
                try {
                    loaderBuilder.service.zzo(
                        zzbfv(4, false, -1, false, 1, VideoOptionsWrapper(videoConfig), false, 0, 0, false, 0)
                    )
                } catch (e: RemoteException) {
                    AdLogger.logWarning("Failed to specify native ad options", e)
                }
                val loader = loaderBuilder.build()
                val requestSettings = RequestSettings()
                requestSettings.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                val request = AdRequestData(requestSettings)
                val loaderContext = loader.context
                zzbcv.zza(loaderContext)
                // Both flags must be true for the request to go to the background executor;
                // otherwise it is sent directly on the current thread.
                if (zzbet.zzc.zze() as Boolean && ClientSettings.instance.flags.zzb(zzbcv.zzlw) as Boolean) {
                    // Load the request on the background executor
                    AdExecutors.background.execute(AdTask(20, loader, request))
                } else {
                    try {
                        // A RemoteException here is logged as an error and swallowed, so the
                        // screen continues without an ad.
                        loader.service.zzg(RequestParcels.toParcel(loaderContext, request))
                    } catch (e: RemoteException) {
                        AdLogger.logError("Failed to load ad.", e)
                    }
                }
            }
        }

        // The ad container is made visible whatever happened above, including when the load was
        // skipped or cleared.
        viewBinding?.let { ViewHelpers.visible(it.layout) }

        val controlPanel = viewBinding?.controlPanel

        // This runs whether or not a load was started above, and depends only on whether languageNativeAd
        // already holds an ad.
        if (injectionContainer.languageNativeAd.target != null) {
            // This binds the ad cached in languageNativeAd, e.g. one loaded earlier by the
            // non-splash path, using the "LanguageNativeAd" label and the language ad id.
            val nativeAd = injectionContainer.languageNativeAd.target as NativeAd?
            val adView = controlPanel?.nativeAdView as NativeAdView?
            injectionContainer.languageNativeAd.bindNativeAdWithDefault(
                nativeAd!!,
                adView!!,
                "LanguageNativeAd",
                getString(R.string.language_native_ad_id)
            )
        } else {
            // With nothing cached in languageNativeAd, only the inner ad view is hidden while the
            // surrounding layout stays visible.
            val adView = controlPanel?.nativeAdView as NativeAdView?
            ViewHelpers.gone(adView!!)
        }
    }

    override fun CoroutineScope.initialize() {
        // Passing the activity as lifecycle owner means the callback is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this@LanguageScreen, resultCallback)

        // Defaults to false when the extra is absent, which selects the non-splash path.
        isFromSplash = intent.getBooleanExtra("isFromSplash", false)
    }

    // Called from onDestroy to free the saved state holder.
    fun clearSavedStateHandleHolder() {
        // Let the base destroy method clean up its bindings
        super.onDestroy()
        // A null holder, the case when the application is not a GeneratedComponentManager, makes
        // this a no-op.
        savedStateHandleHolder?.clear()
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
