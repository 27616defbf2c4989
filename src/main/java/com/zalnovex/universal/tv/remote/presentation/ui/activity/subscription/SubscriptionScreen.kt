/*
 * Runs a subscription screen with two price buttons. bindViews checks that each required view in
 * the layout exists, keeps eleven of them in a LanguageBinding, fits the container to system bar
 * insets, starts the billing connector, observes four billing LiveData streams and attaches click
 * trackers. initialize() sends an analytics event off the main thread, registers the back-press
 * handler, reads the launch source, loads an interstitial ad and registers a connectivity
 * receiver. Actions that may need an ad first go through showInterAdThen. onDestroy releases the
 * saved-state holder, the receiver and the billing connection, and onStop may start a service when
 * the app leaves for any screen except the main or language screen.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription

import adcallbacks.SubscriptionInterAdLoadCallback
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import bindings.ControlPanelBinding
import bindings.LanguageBinding
import app.ui.callbacks.CallbackDispatcher
import clicks.ClickUtils
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.utils.receiver.WifiStateReceiver
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import com.android.billingclient.api.BillingClient
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import buffers.InjectionContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.main.MainScreenState
import app.ui.main.ScreenActionHandler
import di.ActivityInjectionListener
import androidx.core.content.ContextCompat
import subscription.MonthlyButtonTracker
import subscription.ObserverWrapper
import subscription.PrivacyPolicyTracker
import subscription.ScreenCallback
import subscription.SubscribeBackButtonTracker
import subscription.YearlyButtonTracker
import utils.ServiceUtils
import app.billing.CompositeCallback as BillingCallback
import app.billing.BillingViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/**
 * Implements GeneratedComponentManager itself, so generatedComponent(), onCreate and the view
 * model factory all get the Hilt component through getComponent().
 */
class SubscriptionScreen : BaseActivity<MainScreenState>(MainScreenState()),
    GeneratedComponentManager<Any> {

    init {
        // ComponentActivity calls context-available listeners from its own onCreate, so this
        // listener runs during super.onCreate, before the rest of this class's onCreate.
        addOnContextAvailableListener(ActivityInjectionListener(this, 4))
    }

    /**
     * Must be assigned before initialize() reads subscriptionInterAd, and before showInterAdThen runs with
     * showInterAd true. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var injectionContainer: InjectionContainer
    private var isResumed = false

    /**
     * Created lazily on first access through the factory returned by
     * getDefaultViewModelProviderFactory below, so any read must come after onCreate has set up
     * the activity.
     */
    val viewModel: BillingViewModel by viewModels()
    /**
     * Defaults to false, so showInterAdThen runs actions at once until something sets this to
     * true.
     */
    var showInterAd = false
    /**
     * Stays null until bindViews has found every required view, which is why later code reads it
     * with safe calls.
     */
    var binding: LanguageBinding? = null
    var hasTrialOffer = false
    /**
     * Assigned in initialize() and read in onDestroy(); if onDestroy runs without an earlier
     * initialize(), the read throws UninitializedPropertyAccessException.
     */
    private lateinit var wifiStateReceiver: WifiStateReceiver
    /**
     * Volatile so that a thread passing the unlocked null check in getComponent sees a fully
     * published manager reference.
     */
    @Volatile
    private var component: ActivityComponentManager? = null
    /**
     * Monitor used only by getComponent to serialise creation of the component manager.
     */
    private val lock = Any()
    private var injected = false

    /**
     * Set in onCreate only when the application is a GeneratedComponentManager, and cleared in
     * clearAdHolder.
     */
    private var adHolder: SavedStateHandleHolder? = null

    /**
     * Default used when the launch intent has no "from" extra; initialize() overwrites it from
     * that extra.
     */
    var source = "from-home"

    /**
     * BaseActivity inflates this layout, whose root bindViews expects to be a ScrollView.
     */
    override fun getLayoutResId(): Int = R.layout.activity_subscription_screen

    /**
     * Delegates to the manager from getComponent(), so the first call here can also be the call
     * that creates it.
     */
    override fun generatedComponent(): Any = getComponent().generatedComponent()

    // Created lazily with double-checked locking.
    fun getComponent(): ActivityComponentManager {
        // The unlocked check skips locking once the manager exists. The check inside the lock
        // stops two threads that both saw null from each building a manager.
        if (component == null) {
            synchronized(lock) {
                if (component == null) {
                    component = ActivityComponentManager(this)
                }
            }
        }

        // The non-null assertion holds because the field is only ever assigned a new manager, and
        // no code here sets it back to null.
        return component!!
    }

    /**
     * Wraps the default factory with Hilt's activity factory, which is how viewModels() builds
     * BillingViewModel.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * This is the only place the class calls super.onDestroy, and it does so before clearing the
     * holder. Calling it anywhere other than onDestroy would also run the superclass's destroy
     * logic at that point.
     */
    fun clearAdHolder() {
        super.onDestroy()
        adHolder?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first: the context-available listener runs in here, before the component's
        // saved-state holder is read below.
        super.onCreate(savedInstanceState)
        // adHolder is set only when the application is a GeneratedComponentManager. Otherwise it
        // stays null and clearAdHolder does nothing to it.
        if (application is GeneratedComponentManager<*>) {
            // Reads the holder from the same manager that getComponent() returns, so it is shared
            // with generatedComponent() and the view model factory.
            adHolder = getComponent().savedStateHandleHolder
            adHolder?.let { holder ->
                if (holder.isInvalid) {
                    // Extras are supplied only when the holder reports itself invalid, giving it
                    // the default creation extras; a valid holder is left untouched.
                    holder.setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    override fun onDestroy() {
        // Runs super.onDestroy and clears the holder before the receiver and billing cleanup
        // below.
        clearAdHolder()
        // Pairs with the registerReceiver call in initialize(); it needs the receiver field
        // assigned there.
        unregisterReceiver(wifiStateReceiver)
        val connector = viewModel.billingConnector
        val client: BillingClient? = connector.billingClient
        // The client can be null when the connector never built one. endConnection is called only
        // on a ready client, so a connection that never finished setting up is not ended here.
        if (client != null && client.isReady) {
            connector.log("BillingConnector instance release: ending connection...")
            client.endConnection()
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        /**
         * When showInterAd is false, the action runs at once on the calling thread. Otherwise the
         * action is wrapped in ControlPanelBinding and handed to SubscriptionInterAdLoadCallback.show, which decides when
         * it runs.
         */
        fun showInterAdThen(activity: SubscriptionScreen, then: () -> Unit) {
            // Reading subscriptionInterAd requires injectionContainer to be assigned, otherwise
            // the lateinit access throws.
            if (activity.showInterAd) {
                // Passes the activity, the analytics screen tag, the event name, a flag and the
                // wrapped action; when and whether the action runs is decided inside show.
                activity.injectionContainer.subscriptionInterAd.show(
                    activity,
                    AnalyticsLogger.SUBSCRIPTION_SCREEN,
                    "SubscriptionScreenInterAd",
                    true,
                    ControlPanelBinding(then, 13)
                )
            } else {
                // Runs synchronously on the caller's thread, before showInterAdThen returns.
                then()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The cast throws ClassCastException if the application is not RemoteApp.
        val app = application as RemoteApp
        // currentActivity decides whether the service starts. If it is MainActivity or
        // LanguageScreen the method returns early. If it is null or any other activity, execution
        // goes on to the overlay check.
        if (app.currentActivity != null)
        {
            if (app.currentActivity is MainActivity)
            {
                return
            }
            if (app.currentActivity is LanguageScreen)
            {
                return
            }

        }
        // The service is started only when the user has granted the draw-over-other-apps
        // permission; without it onStop does nothing more.
        if (Settings.canDrawOverlays(this)) {
            // Skips the start when the service is already running, so repeated onStop calls do not
            // send duplicate start intents.
            if (!ServiceUtils.isServiceRunning(MyServiceKt::class.java, this)) {
                val startIntent = Intent(this, MyServiceKt::class.java)
                // On API 26 and higher, ContextCompat.startForegroundService is used, which
                // requires the service to call startForeground soon after it starts; older
                // versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextCompat.startForegroundService(this, startIntent)
                } else {
                    this.startService(startIntent)
                }
            }
        }
    }




    /**
     * Each lookup sets missingId before it searches, so when any lookup fails, the throw at the
     * end names that view. For example, a layout without cta_sub_two leaves missingId at
     * R.id.cta_sub_two. close_icon, subscribePriceButton1_desc, subscriptionText, tvCancelAnytime,
     * tv_no_app_version, txt_privacy_policy and txt_terms_conditions are only checked for presence
     * and are not passed to LanguageBinding.
     */
    override fun CoroutineScope.bindViews(contentView: View) {
        var missingId = R.id.close_icon
        if (ViewBindings.findChildViewById<ImageView>(contentView, missingId) != null) {
            missingId = R.id.cta_button
            val ctaButton = ViewBindings.findChildViewById<ImageView>(contentView, missingId)
            if (ctaButton != null) {
                // The root view of this layout is a ScrollView.
                contentView as ScrollView
                missingId = R.id.cta_sub_one
                val ctaSubOne = ViewBindings.findChildViewById<TextView>(contentView, missingId)
                if (ctaSubOne != null) {
                    missingId = R.id.cta_sub_two
                    val ctaSubTwo = ViewBindings.findChildViewById<TextView>(contentView, missingId)
                    if (ctaSubTwo != null) {
                        missingId = R.id.subscribePriceButton1
                        val subscribePriceButton1 =
                            ViewBindings.findChildViewById<ConstraintLayout>(contentView, missingId)
                        if (subscribePriceButton1 != null) {
                            missingId = R.id.subscribePriceButton1_check
                            val subscribePriceButton1Check =
                                ViewBindings.findChildViewById<ImageView>(contentView, missingId)
                            if (subscribePriceButton1Check != null) {
                                missingId = R.id.subscribePriceButton1_desc
                                if (ViewBindings.findChildViewById<TextView>(contentView, missingId) != null) {
                                    missingId = R.id.subscribePriceButton1Text
                                    val subscribePriceButton1Text =
                                        ViewBindings.findChildViewById<TextView>(contentView, missingId)
                                    if (subscribePriceButton1Text != null) {
                                        missingId = R.id.subscribePriceButton2
                                        val subscribePriceButton2 =
                                            ViewBindings.findChildViewById<ConstraintLayout>(contentView, missingId)
                                        if (subscribePriceButton2 != null) {
                                            missingId = R.id.subscribePriceButton2Text
                                            val subscribePriceButton2Text =
                                                ViewBindings.findChildViewById<TextView>(contentView, missingId)
                                            if (subscribePriceButton2Text != null) {
                                                missingId = R.id.subscribePriceButton2Check
                                                val subscribePriceButton2Check =
                                                    ViewBindings.findChildViewById<ImageView>(contentView, missingId)
                                                if (subscribePriceButton2Check != null) {
                                                    missingId = R.id.subscribePriceButton2Text_desc
                                                    val subscribePriceButton2TextDesc =
                                                        ViewBindings.findChildViewById<TextView>(contentView, missingId)
                                                    if (subscribePriceButton2TextDesc != null) {
                                                        missingId = R.id.subscribePriceButton_desc
                                                        val subscribePriceButtonDesc =
                                                            ViewBindings.findChildViewById<TextView>(contentView, missingId)
                                                        if (subscribePriceButtonDesc != null) {
                                                            missingId = R.id.subscriptionText
                                                            if (ViewBindings.findChildViewById<TextView>(contentView, missingId) != null) {
                                                                missingId = R.id.tvCancelAnytime
                                                                if (ViewBindings.findChildViewById<TextView>(contentView, missingId) != null) {
                                                                    missingId = R.id.tv_no_app_version
                                                                    if (ViewBindings.findChildViewById<TextView>(contentView, missingId) != null) {
                                                                        missingId = R.id.txt_privacy_policy
                                                                        if (ViewBindings.findChildViewById<TextView>(contentView, missingId) != null) {
                                                                            missingId = R.id.txt_terms_conditions
                                                                            if (ViewBindings.findChildViewById<TextView>(contentView, missingId) != null) {
                                                                                // The field is assigned only after all seventeen
                                                                                // lookups succeed, so a partly found layout never
                                                                                // leaves a binding behind.
                                                                                this@SubscriptionScreen.binding =
                                                                                    LanguageBinding(
                                                                                        ctaButton,
                                                                                        ctaSubOne,
                                                                                        ctaSubTwo,
                                                                                        subscribePriceButton1,
                                                                                        subscribePriceButton1Check,
                                                                                        subscribePriceButton1Text,
                                                                                        subscribePriceButton2,
                                                                                        subscribePriceButton2Text,
                                                                                        subscribePriceButton2Check,
                                                                                        subscribePriceButton2TextDesc,
                                                                                        subscribePriceButtonDesc
                                                                                    )
                                                                                // Looked up through the activity rather than
                                                                                // contentView, so containerView may sit anywhere in
                                                                                // the window's hierarchy.
                                                                                val container = findViewById<View>(
                                                                                    R.id.containerView
                                                                                )
                                                                                // Only on API 35 and higher are the system bar
                                                                                // insets copied into the container's margins; for
                                                                                // example, a 63 px status bar and a 48 px navigation
                                                                                // bar give topMargin 63 and bottomMargin 48. On
                                                                                // older versions the margins are left alone. In both
                                                                                // cases the insets are returned unconsumed, so child
                                                                                // views still receive them.
                                                                                ViewCompat.setOnApplyWindowInsetsListener(container) { v: View?, insets: WindowInsetsCompat? ->
                                                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                                                                                        val systemBars =
                                                                                            insets!!.getInsets(WindowInsetsCompat.Type.systemBars())
                                                                                        val mlp =
                                                                                            v!!.layoutParams as MarginLayoutParams
                                                                                        mlp.leftMargin =
                                                                                            systemBars.left
                                                                                        mlp.topMargin = systemBars.top
                                                                                        mlp.rightMargin =
                                                                                            systemBars.right
                                                                                        mlp.bottomMargin =
                                                                                            systemBars.bottom
                                                                                        v.requestLayout()
                                                                                    }
                                                                                    insets!!
                                                                                }

                                                                                // Ties the billing connector to this activity's
                                                                                // lifecycle.
                                                                                viewModel.initBillingConnector(
                                                                                    lifecycle
                                                                                )
                                                                                // Seeds productDetailsLiveData with "monthly-button"
                                                                                // before the observers below are attached; setValue
                                                                                // must be called on the main thread.
                                                                                viewModel.productDetailsLiveData.setValue(
                                                                                    "monthly-button"
                                                                                )

                                                                                // All four observers use the activity as
                                                                                // LifecycleOwner, so LiveData delivers values only
                                                                                // while it is at least STARTED and drops the
                                                                                // observers when it is destroyed.
                                                                                viewModel.purchaseEventsView.observe(
                                                                                    this@SubscriptionScreen,
                                                                                    ObserverWrapper(0, ScreenCallback(this@SubscriptionScreen, 0))
                                                                                )
                                                                                // Receives the binding just assigned, as it is at
                                                                                // this moment.
                                                                                viewModel.purchasesListView.observe(
                                                                                    this@SubscriptionScreen,
                                                                                    ObserverWrapper(0, CallbackDispatcher(2, this@SubscriptionScreen, binding))
                                                                                )
                                                                                viewModel.purchaseStateView.observe(
                                                                                    this@SubscriptionScreen,
                                                                                    ObserverWrapper(0, ScreenCallback(this@SubscriptionScreen, 1))
                                                                                )
                                                                                // Here `this` is the CoroutineScope receiver of
                                                                                // bindViews, not the activity, so the dispatcher
                                                                                // gets the scope.
                                                                                viewModel.productDetails.observe(
                                                                                    this@SubscriptionScreen,
                                                                                    ObserverWrapper(0, CallbackDispatcher(1, this@SubscriptionScreen, this))
                                                                                )
                                                                                // Clears a flag shared through MainActivity's
                                                                                // companion, so any code there that reads isPending
                                                                                // sees false from now on.
                                                                                MainActivity.isPending = false
                                                                                // The close icon starts hidden and disabled. The
                                                                                // runnable below restores it on the main looper
                                                                                // after 3000 ms, so the screen cannot be closed
                                                                                // through it for the first three seconds.
                                                                                binding?.closeIcon?.apply {
                                                                                    visibility = View.INVISIBLE
                                                                                    isEnabled = false
                                                                                }
                                                                                val handler =
                                                                                    Handler(
                                                                                        Looper.getMainLooper()
                                                                                    )
                                                                                handler.postDelayed(
                                                                                    {
                                                                                        // Uses safe calls, so if binding or its closeIcon is
                                                                                        // null when the delay ends, nothing happens.
                                                                                        binding?.closeIcon?.apply {
                                                                                            visibility =
                                                                                                View.VISIBLE
                                                                                            isEnabled =
                                                                                                true
                                                                                        }
                                                                                    }, 3000
                                                                                )

                                                                                binding?.apply {
                                                                                    // Each tracker gets the activity, and all four views
                                                                                    // are wired through ClickUtils.online with the
                                                                                    // bindViews scope.
                                                                                    ClickUtils.online(
                                                                                        subscribePriceButton1,
                                                                                        this@bindViews,
                                                                                        MonthlyButtonTracker(this@SubscriptionScreen, null),
                                                                                        14
                                                                                    )
                                                                                    ClickUtils.online(
                                                                                        subscribePriceButton2,
                                                                                        this@bindViews,
                                                                                        YearlyButtonTracker(this@SubscriptionScreen, null),
                                                                                        14
                                                                                    )
                                                                                    ClickUtils.online(
                                                                                        closeIcon,
                                                                                        this@bindViews,
                                                                                        SubscribeBackButtonTracker(this@SubscriptionScreen, null),
                                                                                        14
                                                                                    )
                                                                                    ClickUtils.online(
                                                                                        privacyPolicy,
                                                                                        this@bindViews,
                                                                                        PrivacyPolicyTracker(this@SubscriptionScreen, null),
                                                                                        14
                                                                                    )
                                                                                }
                                                                                // The billing listener is set last, after the
                                                                                // connector was started and the observers attached.
                                                                                val billingViewModel = viewModel
                                                                                billingViewModel.billingConnector.listener =
                                                                                    BillingCallback(billingViewModel, 0)
                                                                                // Returning here is the only way to skip the throw
                                                                                // below, so reaching it means every lookup
                                                                                // succeeded.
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
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full "package:type/name" form for the
        // message.
        throw NullPointerException("Missing required view with ID: " +
            contentView.resources.getResourceName(
                missingId
            )
        )
    }

    /**
     * Built at construction and registered in initialize() with the activity as LifecycleOwner, so
     * the dispatcher uses it only while the activity is at least STARTED and removes it on
     * destroy.
     */
    val backPressCallback = ScreenActionHandler(this, 3)

    override fun CoroutineScope.initialize() {
        // Launched in a new scope on Dispatchers.IO rather than in the receiver scope, so the
        // analytics block runs off the main thread and is not cancelled along with that receiver
        // scope.
        CoroutineScope(Dispatchers.IO).launch(
            block = AnalyticsEvent(this@SubscriptionScreen, "SubscriptionScreen", null)
        )
        this@SubscriptionScreen.onBackPressedDispatcher.addCallback(
            this@SubscriptionScreen,
            this@SubscriptionScreen.backPressCallback
        )
        // getStringExtra returns null when the extra is missing, which the elvis operator turns
        // back into "from-home".
        this@SubscriptionScreen.source = this@SubscriptionScreen.intent.getStringExtra("from")
            ?: "from-home"

        // Needs injectionContainer already assigned. The ad unit id comes from string resources,
        // and the load callback receives this activity.
        this@SubscriptionScreen.injectionContainer.subscriptionInterAd.load(
            this@SubscriptionScreen,
            this@SubscriptionScreen.getString(R.string.interstitial_ad_id),
            AnalyticsLogger.SUBSCRIPTION_SCREEN,
            "SubscriptionScreenInterAdLoaded",
            SubscriptionInterAdLoadCallback(this@SubscriptionScreen, 12)
        )
        // The receiver is created and registered on each initialize(), and unregistered in
        // onDestroy. It listens for the CONNECTIVITY_CHANGE broadcast action.
        wifiStateReceiver = WifiStateReceiver()
        // Registered on the activity context, this receiver gets the broadcast at run time, which
        // manifest-declared receivers do not get on API 24 and higher.
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        registerReceiver(wifiStateReceiver, filter)
    }
}
