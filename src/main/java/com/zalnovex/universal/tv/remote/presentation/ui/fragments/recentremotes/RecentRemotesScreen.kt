/*
 * Shows the saved (recent) remotes screen as a Hilt-injected fragment. On attach it builds a
 * fragment-bound context wrapper once and fetches the InjectionContainer once. bindViews then
 * finds every required view and builds the binding and the list adapter. It also launches three
 * state collectors, observes the activity-wide connection view model, and either loads a native ad
 * or hides the ad area for pro users. Each resume logs a screen event, fetches the saved remotes
 * again and loads the interstitial, which showDeviceInterAdThen may show before running its
 * action. The lateinit container must be set by onAttach before bindViews or any ad method reads
 * it.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes

import dagger.hilt.android.flags.FragmentGetContextFix
import com.zalnovex.universal.tv.remote.R
import app.dispatch.UiActionLambda
import app.list.DeviceListAdapter
import adviews.AdViewHolder
import analytics.AnalyticsLogger
import analytics.AnalyticsEvent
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import bindings.ControlPanelBinding
import bindings.LazyViewModelHolder
import bindings.RecentRemotesBinding
import app.ui.callbacks.CallbackDispatcher
import com.zalnovex.universal.tv.remote.RemoteApp
import app.hilt.ComponentOwner as GeneratedComponentOwner
import di.FragmentComponentImpl
import buffers.InjectionContainer
import helpers.FragmentHelpers
import android.content.ContextWrapper
import io.supercharge.shimmerlayout.ShimmerLayout
import databinding.LayoutLoadingBinding
import subscription.ObserverWrapper
import app.tv.ProviderLambda
import app.melletra.MelleTraViewModel
import app.ui.navigation.BackButtonHandler
import app.ui.navigation.DeleteAllHandler
import app.ui.navigation.ItemClickHandler
import app.ui.navigation.ListStateCollector
import app.ui.navigation.RecentRemotesCollector
import app.ui.navigation.ScreenEventHandler
import app.ui.navigation.StatusStateCollector
import adcallbacks.RecentRemotesInterAdCallback
import suppliers.FactorySupplier
import app.tv.ViewModelStoreSupplier
import ui.UiHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ViewHelpers
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.binding.ViewLookup
import kotlinx.coroutines.CoroutineScope

/**
 * Implements the component-owner interface so that Hilt can reach this fragment's component
 * through component(), which builds its manager on first use.
 */
class RecentRemotesScreen : BaseFragment(Unit), GeneratedComponentOwner<Any> {

    /**
     * Created once, on the first attach or the first getContext call, and then reused;
     * onAttach(Activity) checks that a later attach targets the same activity this wrapper was
     * built for.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Read once alongside componentContext; when true, getContext keeps returning the wrapper even
     * after the fragment has lost its base context.
     */
    var disableGetContextFix = false
    /**
     * Volatile so the unlocked null check in component() sees a manager that another thread
     * published inside the synchronized block.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Stays null until bindViews has found every required view; the click and ad setup read it
     * through safe calls.
     */
    var binding: RecentRemotesBinding? = null
    /**
     * Assigned by inject() during onAttach; being lateinit, any read before that throws instead of
     * yielding null.
     */
    lateinit var injectionContainer: InjectionContainer
    /**
     * Built in bindViews with an empty list, and only while an activity is present; otherwise it
     * stays null and the RecyclerView gets no adapter.
     */
    var adapter: DeviceListAdapter? = null
    var nativeAdLoaded = false
    /**
     * Decides in showDeviceInterAdThen whether the interstitial is shown before the action or the
     * action runs at once.
     */
    var deviceInterAdPending = false
    val componentManagerLock = Any()
    /**
     * Both onAttach overloads call inject(); this flag makes only the first call fetch the
     * container.
     */
    var injected = false
    val layoutRes: Int = R.layout.screen_recent_remotes
    /**
     * Built in init; the view model itself is created only on the first read of its value, through
     * getViewModel.
     */
    val viewModelLazy: LazyViewModelHolder

    /** The recent-remotes list, under the name the screen's helpers read it by. */
    val viewModel: MelleTraViewModel
        /**
         * The JvmName gives this getter a JVM name distinct from the getViewModel() function
         * below, whose signature the default getter would otherwise clash with.
         */
        @JvmName("recentRemotesViewModel") get() = getViewModel()

    /** The Android-TV connection (one per activity) that opening a saved Android TV goes through. */
    val connectionViewModel: viewmodel.DeviceConnectViewModel
        get() = ViewModelProvider(requireActivity())[viewmodel.DeviceConnectViewModel::class.java]

    /** Set when a saved Android TV is opened; consumed once it is connected. */
    var isAndroidConnecting = false

    /** The connected TV (the connection's device event): hide the overlay, then open its remote. */
    suspend fun onDeviceConnected(device: model.DeviceInfo) = app.ui.navigation.RecentRemotesUpdater(this, device).invoke()

    /**
     * The owner is resolved through a lazy in NONE mode, which skips locking. The two store
     * suppliers and the factory supplier all share that one lazy, so the owner is produced at most
     * once however many of them run.
     */
    init {
        val fragmentProducer = ProviderLambda(this, 10)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(fragmentProducer, 11))
        viewModelLazy = FragmentHelpers.viewModelLazy(
            this,
            MelleTraViewModel::class,
            ViewModelStoreSupplier(ownerLazy, 6),
            ViewModelStoreSupplier(ownerLazy, 7),
            FactorySupplier(3, this, ownerLazy)
        )
    }

    /**
     * When both attach overloads run for one attach, the null-or-same-activity check lets the
     * first pass through and rejects a retained fragment being reattached to a different activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        UiHelpers.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both calls do nothing after their first run, so repeating them from onAttach(Context)
        // adds no second wrapper or container.
        initializeComponentContext()
        inject()
    }

    /**
     * Also covers hosts that are not activities; initializeComponentContext and inject guard
     * themselves, so running them here after onAttach(Activity) has no further effect.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned into an ContextWrapper, so views inflated for this
        // fragment get the fragment-bound context rather than the plain activity one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner check keeps two threads that both saw null from creating two managers.
     */
    override fun component(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The !! holds because the manager is set just above and is never reset to null in this
        // class.
        return componentManager!!.component()
    }

    override fun getLayoutResId() = layoutRes

    /**
     * Builds the view binding, list, observers, click handlers and ad from the inflated root, in
     * that order. It returns early on success and throws only when a required view is absent.
     */
    override fun CoroutineScope.bindViews(contentView: View) {
        // Resolved like a generated view binding: the first missing view ends in the exception below.
        var missingId = R.id.back_icon
        // missingId is moved to the next id before each lookup, so at the throw it still names the
        // lookup that came back null.
        val ivBack = ViewLookup.findChildViewById(contentView, R.id.back_icon) as ImageView?
        if (ivBack != null) {
            missingId = R.id.toolbar_title
            // toolbar_title, toolbar_layout and header_button are only checked for presence; the
            // binding keeps no reference to them.
            if ((ViewLookup.findChildViewById(contentView, R.id.toolbar_title) as TextView?) != null) {
                missingId = R.id.toolbar_layout
                if ((ViewLookup.findChildViewById(contentView, R.id.toolbar_layout) as ConstraintLayout?) != null) {
                    missingId = R.id.delete_all_button
                    val btnDeleteAll = ViewLookup.findChildViewById(contentView, R.id.delete_all_button) as ImageView?
                    if (btnDeleteAll != null) {
                        missingId = R.id.loading_layout
                        val includedView = ViewLookup.findChildViewById(contentView, R.id.loading_layout)
                        if (includedView != null) {
                            // The included loading layout is wrapped in its own binding, which the
                            // main binding holds as a single field.
                            val includedLayout = LayoutLoadingBinding.bind(includedView)
                            missingId = R.id.native_ad
                            val nativeAdView = ViewLookup.findChildViewById(contentView, R.id.native_ad)
                            if (nativeAdView != null) {
                                // The native-ad view is wrapped in an AdViewHolder; the same
                                // holder is later handed to the ad callback that fills it.
                                val nativeAdLayout = AdViewHolder.bind(nativeAdView)
                                missingId = R.id.native_ad_layout
                                val rlNativeAd = ViewLookup.findChildViewById(contentView, R.id.native_ad_layout) as RelativeLayout?
                                if (rlNativeAd != null) {
                                    missingId = R.id.recent_title
                                    val tvTitle = ViewLookup.findChildViewById(contentView, R.id.recent_title) as TextView?
                                    if (tvTitle != null) {
                                        missingId = R.id.recent_remotes_list
                                        val rvDeviceList = ViewLookup.findChildViewById(contentView, R.id.recent_remotes_list) as RecyclerView?
                                        if (rvDeviceList != null) {
                                            missingId = R.id.shimmer_view_container
                                            val shimmerViewContainer =
                                                ViewLookup.findChildViewById(contentView, R.id.shimmer_view_container) as ShimmerLayout?
                                            if (shimmerViewContainer != null) {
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
                                                                // The cast throws ClassCastException unless the root
                                                                // is a ConstraintLayout; its result is discarded, so
                                                                // it acts purely as a type check.
                                                                contentView as ConstraintLayout
                                                                // The arguments are positional and several share the
                                                                // View type, so their order must match
                                                                // RecentRemotesBinding's constructor exactly.
                                                                this@RecentRemotesScreen.binding = RecentRemotesBinding(
                                                                    ivBack, btnDeleteAll, includedLayout, nativeAdLayout,
                                                                    rlNativeAd, tvTitle, rvDeviceList, shimmerViewContainer,
                                                                    spacerStart, spacerCenter, spacerEnd
                                                                )

                                                                val hostActivity = activity
                                                                // Without a host activity the adapter is not
                                                                // created, but the collectors, observers and ad
                                                                // logic below still run.
                                                                if (hostActivity != null) {
                                                                    val context = requireContext()
                                                                    this@RecentRemotesScreen.adapter = DeviceListAdapter(
                                                                        context,
                                                                        emptyList(),
                                                                        ItemClickHandler(this@RecentRemotesScreen, 1),
                                                                        ScreenEventHandler(hostActivity, this@RecentRemotesScreen, 1)
                                                                    )
                                                                    rvDeviceList.layoutManager = LinearLayoutManager(requireContext())
                                                                    // Tells RecyclerView that adapter changes never
                                                                    // resize the list itself, so item updates can skip a
                                                                    // full relayout.
                                                                    rvDeviceList.setHasFixedSize(true)
                                                                    rvDeviceList.adapter = this@RecentRemotesScreen.adapter
                                                                }

                                                                // All three collectors are launched in the
                                                                // CoroutineScope this method is given.
                                                                this.launch(block = ListStateCollector(this@RecentRemotesScreen, null) as suspend CoroutineScope.() -> Unit)
                                                                // Each collector runs as its own child coroutine of
                                                                // the given scope, so cancelling that scope stops
                                                                // all three together.
                                                                this.launch(block = StatusStateCollector(this@RecentRemotesScreen, null) as suspend CoroutineScope.() -> Unit)
                                                                this.launch(block = RecentRemotesCollector(this@RecentRemotesScreen, null) as suspend CoroutineScope.() -> Unit)

                                                                // connectionViewModel comes from the activity's
                                                                // ViewModelStore, so these observers see connection
                                                                // state shared with anything else using that
                                                                // activity.
                                                                val observerActivity = activity
                                                                if (observerActivity != null) {
                                                                    // These observers live as long as this fragment's
                                                                    // view, so a rebuilt view does not add to old ones.
                                                                    connectionViewModel.connectionState.observe(
                                                                        viewLifecycleOwner,
                                                                        ObserverWrapper(2, ScreenEventHandler(observerActivity, this@RecentRemotesScreen, 0))
                                                                    )
                                                                    // userMessage is handled by an activity-bound
                                                                    // action, while connectedDevice goes to a handler
                                                                    // tied to this fragment.
                                                                    connectionViewModel.userMessage.observe(
                                                                        viewLifecycleOwner,
                                                                        ObserverWrapper(2, UiActionLambda(observerActivity, 5))
                                                                    )
                                                                    connectionViewModel.connectedDevice.observe(
                                                                        viewLifecycleOwner,
                                                                        ObserverWrapper(2, ItemClickHandler(this@RecentRemotesScreen, 0))
                                                                    )
                                                                }

                                                                // Clicks are wired only while an activity exists,
                                                                // because the delete-all handler needs that
                                                                // activity.
                                                                val currentBinding = binding
                                                                val clickActivity = activity
                                                                if (clickActivity != null) {
                                                                    if (currentBinding != null) {
                                                                        // setOnSingleClick receives the current coroutine
                                                                        // scope together with the handler that runs on a
                                                                        // click.
                                                                        UiHelpers.setOnSingleClick(
                                                                            currentBinding.ivBack as ImageView, this,
                                                                            BackButtonHandler(this@RecentRemotesScreen, null), 14
                                                                        )
                                                                    }
                                                                    if (currentBinding != null) {
                                                                        UiHelpers.setOnSingleClick(
                                                                            currentBinding.btnDeleteAll as ImageView, this,
                                                                            DeleteAllHandler(null, this@RecentRemotesScreen, clickActivity), 14
                                                                        )
                                                                    }
                                                                }

                                                                val adActivity = activity
                                                                if (adActivity != null) {
                                                                    // A null preferences object counts as a non-pro
                                                                    // user, so the ad area is shown and an ad is
                                                                    // requested; only a confirmed pro user skips the ad.
                                                                    val preferences = RemoteApp.preferences
                                                                    if (preferences == null || !preferences.isTvProUser()) {
                                                                        // The ad container is made visible before the load
                                                                        // starts, so the shimmer inside it shows while the
                                                                        // request runs.
                                                                        binding?.let { ViewHelpers.visible(it.rlNativeAd as RelativeLayout) }
                                                                        val adLayout = binding?.nativeAdLayout as AdViewHolder?
                                                                        val nativeAd = injectionContainer.recentNativeAd
                                                                        val adUnitId = getString(R.string.native_ad_id)
                                                                        // The result is delivered through CallbackDispatcher
                                                                        // with adLayout; if binding were null here, adLayout
                                                                        // would be null as well.
                                                                        nativeAd.loadAd(
                                                                            adActivity, adUnitId, "RecentScreenNativeAdLoaded", true,
                                                                            CallbackDispatcher(6, this@RecentRemotesScreen, adLayout)
                                                                        )
                                                                        // Returning here skips the pro-user branch below,
                                                                        // which would otherwise hide the container that was
                                                                        // just shown.
                                                                        return
                                                                    }
                                                                    // Pro user: the shimmer is stopped as well as
                                                                    // hidden, so no animation keeps running behind the
                                                                    // gone view.
                                                                    binding?.let {
                                                                        val shimmer = it.shimmerViewContainer as ShimmerLayout
                                                                        ViewHelpers.gone(shimmer)
                                                                        shimmer.stopShimmerAnimation()
                                                                    }
                                                                    binding?.let { ViewHelpers.gone(it.rlNativeAd as RelativeLayout) }
                                                                }
                                                                // Reached after all lookups succeed, even with no
                                                                // activity present, so the throw below is skipped.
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
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + contentView.resources.getResourceName(missingId))
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so view models requested through
     * this fragment are created by Hilt where it can.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Runs on each resume in this order: log the screen view, fetch all saved remotes again, then
     * load the interstitial ready for later use.
     */
    override fun CoroutineScope.onScreenResume() {
        val context = requireContext()
        // Screen-view event is logged on the IO dispatcher.
        CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(context, "RecentDeviceScreen", null) as suspend CoroutineScope.() -> Unit)
        // Calls fetchAllRemote on every resume, not just the first one.
        getViewModel().fetchAllRemote()
        showConnectionInterAd()
    }

    /**
     * Reading value creates the MelleTraViewModel on first access; later calls return the same
     * instance.
     */
    fun getViewModel(): MelleTraViewModel = viewModelLazy.value as MelleTraViewModel

    /**
     * Uses super.getContext() because calling this class's getContext would recurse back into this
     * method.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The container comes from the singleton component reached through this fragment's component;
     * the flag is set first, so a second call returns at once.
     */
    fun inject() {
        if (!injected) {
            injected = true
            injectionContainer = (component() as FragmentComponentImpl)
                .singletonComponent.injectionContainerProvider.get() as InjectionContainer
        }
    }

    /**
     * Only loads the interstitial and does nothing without an activity; showing it is left to
     * showDeviceInterAdThen.
     */
    fun showConnectionInterAd() {
        val currentActivity = activity ?: return
        injectionContainer.recentInterAd.load(
            currentActivity,
            getString(R.string.recent_interstitial_ad_id),
            AnalyticsLogger.POSITION_IS_MAIN,
            "ConnectionScreenInterAdLoaded",
            ControlPanelBinding(this, 17)
        )
    }

    /**
     * Without an activity, onComplete is never run. When deviceInterAdPending is set, onComplete
     * is handed to the interstitial via RecentRemotesInterAdCallback. Otherwise it runs at once.
     */
    fun showDeviceInterAdThen(onComplete: () -> Unit) {
        val currentActivity = activity ?: return

        if (deviceInterAdPending) {
            // Shows the same recentInterAd that showConnectionInterAd loaded on resume; the
            // callback gets onComplete so the action runs after the ad.
            injectionContainer.recentInterAd.show(
                currentActivity,
                AnalyticsLogger.POSITION_IS_MAIN,
                "RecentDeviceScreenInterAd",
                true,
                RecentRemotesInterAdCallback(14, this, onComplete)
            )
        } else {
            onComplete()
        }
    }

    /**
     * If the fragment has no base context and the fix is not disabled, it returns null. If the fix
     * is disabled, it returns the cached wrapper even when detached. If it is attached, the
     * wrapper is built when missing and returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        // Builds the wrapper when getContext is called while attached but before onAttach has run
        // initializeComponentContext.
        initializeComponentContext()
        return componentContext
    }
}
