/*
 * The main screen of a TV remote app: it hosts the navigation graph, sets up its own
 * dependency-injection component, and coordinates ads, the in-app update check, the notification
 * permission, an overlay service and a Bluetooth HID service. Result launchers and the injection
 * listener are registered in the constructor. The language is applied in attachBaseContext, and
 * the base class drives initialize and bindViews. Other screens talk to it through EventBus
 * messages handled in onEvent and through the shared companion flags. The EventBus registration
 * made in initialize is undone in onDestroy.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.activity

import common.UpdateManager
import common.UpdateServiceClient
import common.UpdateTask
import errors.UpdateException
import support.PlayLogger
import androidx.core.content.ContextCompat
import adcallbacks.HomeInterAdLoadCallback
import analytics.AnalyticsLogger
import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import callbacks.AdCallback
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import com.zalnovex.universal.tv.remote.utils.service.BluetoothHidService
import com.zalnovex.universal.tv.remote.utils.service.ConnectionNotificationService
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import buffers.InjectionContainer
import app.tv.StreamingAppsFragment
import app.tv.TvHomeFragment
import app.tv.TvRemoteFragment
import events.MessageEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.di.HidCompat
import java.lang.reflect.Method
import listeners.TaskCallback
import app.ui.main.ActivityHolder
import main.MainActivityAction
import di.ActivityInjectionListener
import app.ui.main.MainResultCallback
import app.ui.main.MainScreenState
import app.ui.main.ScreenActionHandler
import support.BluetoothSupport
import support.LaunchHelper
import app.dispatch.DispatchTask
import app.dispatch.UiActionLambda
import app.dialog.DialogUtils
import app.update.UpdateController
import utils.ServiceUtils
import locale.LocaleHelper
import app.connection.BluetoothRemoteViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.viewbinding.ViewBindings

class MainActivity : BaseActivity<MainScreenState>(MainScreenState()), GeneratedComponentManager<Any> {

    /**
     * Nothing in this class assigns it, so it must be set before initialize calls
     * loadHomeInterstitialAd or before showBackPressedAd; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var injectionContainer: InjectionContainer

    /**
     * These stay null until initialize creates them, which is why onEvent null-checks each one
     * before showing it.
     */
    var appsDialog: StreamingAppsFragment? = null
    var textDialog: TvRemoteFragment? = null
    var audioDialog: TvHomeFragment? = null
    var navController: NavController? = null
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Set from the launch intent in initialize and read in bindViews, so the notification path
     * below only takes effect when initialize runs first.
     */
    var isFromNotification: Boolean = false

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    var injected = false

    init {
        // Registered during construction so the listener is already in place when the activity's
        // context becomes available.
        addOnContextAvailableListener(ActivityInjectionListener(this, 0))
    }

    /**
     * Built through getDefaultViewModelProviderFactory below, so it is created by the wrapped
     * injection factory and not by the plain default.
     */
    val viewModel: BluetoothRemoteViewModel by viewModels()


    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    fun componentManager(): ActivityComponentManager {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun getLayoutResId(): Int {
        return layoutResId
    }

    override fun attachBaseContext(base: Context?) {
        // Reads the "Language" preference with "en" as the default; a null base skips both steps,
        // and if the preferences object is null, setLocale receives null as the language.
        val language = base?.let { RemoteApp.preferences?.getString("Language", "en") }
        // Runs before super.attachBaseContext so the locale change is made before the activity
        // takes this context as its base.
        base?.let { LocaleHelper.setLocale(it, language) }
        super.attachBaseContext(base)
    }
    override fun getDefaultViewModelProviderFactory(): Factory {
        // Wraps the framework's default factory so view models come from the injection factories,
        // with the default as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state holder is only used when the application is itself a component manager;
        // its extras are filled once here while invalid and cleared again in releaseAdHelper.
        if (application is GeneratedComponentManager<*>) {
            val holder = componentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        // super.onDestroy() is reached through this call before the view-model extras in
        // savedStateHandleHolder are cleared.
        releaseAdHelper()
        Log.e("MainActivity", "onDestroy: ")

        // unregister this activity from EventBus
        EventBus.getDefault().unregister(this)
    }


    override fun kotlinx.coroutines.CoroutineScope.bindViews(contentView: View) {
        window.statusBarColor = ContextCompat.getColor(this@MainActivity, R.color.main_color_dark_3)
        contentView as ConstraintLayout
        // Fails fast with the resource name if the layout lacks the nav host container, instead of
        // failing later in the navigation lookup.
        if ((ViewBindings.findChildViewById(contentView, R.id.nav_host_fragment_activity_bottom_navigation) as FragmentContainerView?) == null) {
            val resourceName = contentView.resources.getResourceName(R.id.nav_host_fragment_activity_bottom_navigation)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // get the nav controller from the NavHostFragment
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_navigation) as NavHostFragment?
        navController = navHostFragment!!.navController

        // A notification launch goes straight to the remote screen with brand "android_tv" and
        // type "connection-wifi", marks the shared flag, and stops the connection notification
        // service if it is still running.
        if (isFromNotification) {

            connectedFromNotification = true
            val bundle = Bundle()
            bundle.putString("brand_name", "android_tv")
            bundle.putString("connection_type", "connection-wifi")
            navController?.navigate(R.id.tvRemoteFragment, bundle)

            if (ServiceUtils.isServiceRunning(ConnectionNotificationService::class.java, this@MainActivity)) {
                stopService(Intent(this@MainActivity, ConnectionNotificationService::class.java))
            }

        }


    }

    companion object {
        @JvmField
        var connectedFromNotification: Boolean = false
        @JvmField
        var flagX: Boolean = false
        @JvmField
        var flagY: Boolean = false
        @JvmField
        var flagZ: Boolean = false

        /**
         * Whether a TV is connected now (Android TV, Roku or Bluetooth). The screens read it also as
         * isTvConnected, remoteIsConnected, isSmartTvConnected and showDisconnectDialog, and set it
         * as wifiConnected, remoteConnected, rokuConnected and isDeviceConnected.
         */
        @JvmField
        var isConnected: Boolean = false
        var isTvConnected: Boolean by this::isConnected
        var remoteIsConnected: Boolean by this::isConnected
        var isSmartTvConnected: Boolean by this::isConnected
        var showDisconnectDialog: Boolean by this::isConnected
        var wifiConnected: Boolean by this::isConnected
        var remoteConnected: Boolean by this::isConnected
        var rokuConnected: Boolean by this::isConnected
        var isDeviceConnected: Boolean by this::isConnected

        /** Whether back leaves the paywall (its close icon is the other way out). */
        @JvmField
        var subscriptionBackEnabled: Boolean = true

        /** Cleared each time the paywall's views are bound. */
        @JvmField
        var isPending: Boolean = false
    }

    /**
     * showBackPressedAd only shows an ad while this is true; this class never sets it to true.
     */
    var backAdReady: Boolean = false

    fun loadHomeInterstitialAd() {
        // The ad unit comes from a string resource, and the callback is tied to this activity.
        injectionContainer.adsHelper.loadInterstitialAd(this, getString(R.string.interstial_Home), true, "HomeInterstitialAdLoaded", HomeInterAdLoadCallback(this, 9))
    }


    @JvmField
    val layoutResId = R.layout.activity_main

    /**
     * This one handler serves both the system back button (registered in initialize) and the
     * "navigate-back" event, so both paths behave the same.
     */
    val screenActionHandler = ScreenActionHandler(this, 0)

    /**
     * Both are created on first use in initialize; their values are cast to UpdateController and
     * ActivityHolder there, and a mismatched type throws ClassCastException at that point.
     */
    val updateControllerLazy = lazy(MainActivityAction(this, 1))
    val updateListenerLazy = lazy(MainActivityAction(this, 2))


    init {
        // Registered at construction because AndroidX requires result launchers to be registered
        // before the activity reaches STARTED.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MainResultCallback(this, 0))
    }

    val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), MainResultCallback(this, 1)) as ActivityResultLauncher<*>


    fun releaseAdHelper() {
        // Because this calls super.onDestroy, calling it from anywhere other than onDestroy would
        // run the framework's destroy teardown early.
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }
    override fun kotlinx.coroutines.CoroutineScope.initialize() {
        isFromNotification = intent.getBooleanExtra("isFromNotification", false)
        intent.getBooleanExtra("isWidgetInApp", false)


        loadHomeInterstitialAd()

        // register this activity with EventBus
        EventBus.getDefault().register(this@MainActivity)

        // register the back press handler
        onBackPressedDispatcher.addCallback(this@MainActivity, screenActionHandler)

        // create the dialogs
        appsDialog = StreamingAppsFragment()
        // New dialog instances are created on every initialize call.
        textDialog = TvRemoteFragment()
        audioDialog = TvHomeFragment()


        // hand the update listener to the update controller, then request the app update info from Play
        (updateControllerLazy.value as UpdateController).updateListener = updateListenerLazy.value as ActivityHolder
        val updateController = updateControllerLazy.value as UpdateController
        val appUpdateManager = updateController.appUpdateManagerLazy.value as UpdateManager
        val packageName = appUpdateManager.c.packageName
        val updateService = appUpdateManager.a
        val connection = updateService.a
        val task: Task<Any>
        // With no connection, the task fails at once with UpdateException(-9), and the error is
        // logged only when the "PlayCore" tag is loggable at error level.
        if (connection == null) {
            val args = arrayOf<Any>(-9)
            val logger = UpdateServiceClient.e
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.d(logger.a, "onError(%d)", *args))
            }
            task = Tasks.forException(UpdateException(-9))
        } else {
            val args = arrayOf<Any>(packageName)
            UpdateServiceClient.e.c("requestUpdateInfo(%s)", *args)
            // Both UpdateTask objects share one TaskCompletionSource; the outer one is posted
            // through the connection, and the source's task is what the listeners below receive.
            val source = TaskCompletionSource<Any>()
            val request = UpdateTask(updateService, source, packageName, source)
            val connectedRequest = UpdateTask(connection, source, source, request, 2)
            connection.a().post(connectedRequest)
            task = source.task
        }

        // Exactly one path runs: failures go to the controller through TaskCallback, and successes
        // go through UiActionLambda wrapping the same controller.
        task.addOnFailureListener(TaskCallback(updateController, 24))
        val successHandler = UiActionLambda(updateController, 8)
        task.addOnSuccessListener(TaskCallback(successHandler, 25))


        // Check for notification permission and ask for it if not granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            DialogUtils.showPermissionDialog(this@MainActivity, MainActivityAction(this@MainActivity, 0))
        }

        if (AnalyticsLogger.launchHelperEnabled) {
            LaunchHelper.onLaunch(this@MainActivity)
        }
    }


    fun showBackPressedAd(withBlock: Boolean, onShown: () -> Unit) {
        // Without a ready ad, onShown runs synchronously on the caller's thread; otherwise it is
        // handed to AdCallback and withBlock is passed through to the ads helper.
        if (backAdReady) {
            injectionContainer.adsHelper.showInterstitialAd(this, true, "BackPressedInterstitialAd", true,
                AdCallback(8, this, onShown, false), withBlock
            )
        } else {
            onShown.invoke()
        }
    }



    @Subscribe
    fun onEvent(events: MessageEvent) {
        // Unknown actions fall through silently, and "start-bluetooth-service" is accepted but
        // does nothing.
        when (events.action) {

            "navigate-back" -> {
                screenActionHandler.handle()
            }

            "open-apps-dialog" -> {
                appsDialog?.show(supportFragmentManager, "apps-dialog-fragment")
            }

            "open-audio-dialog" -> {
                // Audio and text dialogs are shown only once initialize has created them.
                val dialog = audioDialog ?: return
                dialog.show(supportFragmentManager, "audio-dialog-fragment")
            }

            "open-text-dialog" -> {
                val dialog = textDialog ?: return
                dialog.show(supportFragmentManager, "text-dialog-fragment")
            }

            "start-bluetooth-service" -> {
            }

            "stop-bluetooth-service" -> {

                stopBluetoothHid()

            }

        }


    }




    override fun onPause() {
        super.onPause()
        Log.e("MainActivity", "onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Log.e("MainActivity", "onResume: ")

    }

    override fun onStop() {
        super.onStop()
        Log.e("MainActivity", "onStop: ")
        // Leaving for the paywall or the language screen does not count as leaving the app, so no
        // overlay service is started in those cases.
        if ((application as RemoteApp).currentActivity != null && (application as RemoteApp).currentActivity is SubscriptionScreen) {
            return
        }
        if ((application as RemoteApp).currentActivity != null && (application as RemoteApp).currentActivity is LanguageScreen) {
            return
        }

        // The service starts only when overlay permission is granted and it is not already
        // running, which avoids duplicate starts on every stop.
        if (Settings.canDrawOverlays(this) && !ServiceUtils.isServiceRunning(MyServiceKt::class.java, this)) {
            val serviceIntent = Intent(this@MainActivity, MyServiceKt::class.java)
            // API 26 and above go through ContextCompat.startForegroundService; older versions start the service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From API 26, a background start has to go through startForegroundService, and
                // the service must then promote itself to the foreground within the system's time
                // limit.
                ContextCompat.startForegroundService(this, serviceIntent)
            } else {
                startService(serviceIntent)
            }
        }
    }


    fun startBluetoothHid(device: BluetoothDevice?) {
        // A null device does nothing at all.
        device?.let { dev ->
            // start foreground service if not running
            if (!ServiceUtils.isServiceRunning(BluetoothHidService::class.java, this)) {
                val intent = Intent(this, BluetoothHidService::class.java)
                // Below API 28 the service is not started here, but the delayed task below is
                // still posted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ContextCompat.startForegroundService(this, intent)
                }
            }

            // continue after 1500 ms
            Handler(Looper.getMainLooper()).postDelayed(DispatchTask(2, this, dev), 1500L)
        }
    }

    fun stopBluetoothHid() {
        val connector = viewModel.connectionUseCase.repository.connector
        // HID disconnection needs API 28 and the Bluetooth connect permission; without them only
        // the service is stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && BluetoothSupport.hasConnectPermission(connector.context)) {
            val hidDevice = connector.hidDevice
            if (hidDevice != null) {
                val connectedDevice = connector.connectedDevice
                if (connectedDevice != null) {
                    HidCompat.prepareDisconnect(hidDevice, connectedDevice)
                    hidDevice.disconnect(connectedDevice)
                }
                // The connector's device is cleared whenever a HID profile exists, even if no
                // device was connected.
                connector.connectedDevice = null
            }
        }

        // stop the service if it's running
        if (ServiceUtils.isServiceRunning(BluetoothHidService::class.java, this)) {
            stopService(Intent(this, BluetoothHidService::class.java))
        }
    }
}
