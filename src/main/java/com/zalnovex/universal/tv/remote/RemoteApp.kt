/*
 * Application class that builds the dependency component, sets up shared preferences, tracks the
 * most recently started activity and decides whether to show an app-open ad each time the process
 * comes to the foreground. onCreate injects dependencies, stores the preferences in the companion,
 * registers this class for activity and process lifecycle events, creates the ad loader and starts
 * analytics setup on the IO dispatcher. onActivityStarted records the activity that
 * onAppForegrounded later uses. onAppForegrounded stops the overlay service, then checks the
 * screen, the enable flags, the network and pro status before it skips, loads or shows an ad. The
 * handler reads preferences with a non-null assertion, so onCreate must have run first.
 */
package com.zalnovex.universal.tv.remote

import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import app.callbacks.CompositeCallback
import di.AppComponent
import app.di.InitAnalyticsContinuation
import app.openad.AdFullScreenCallback
import app.openad.AdLoadAndShowCallback
import app.openad.AdRemovedContinuation
import app.startup.AppPreferences
import app.tasks.TaskDispatcher
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import ads.AppOpenAdLoader
import analytics.AnalyticsLogger
import app.openad.AppOpenAdFlow
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RemoteApp : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver , GeneratedComponentManager<Any> {
    /**
     * Holds the cached ad, the timeout handler and the timeout runnable; it stays null until
     * onCreate creates it.
     */
    var adManager: AppOpenAdLoader? = null
    /**
     * Set in onActivityStarted and not cleared by any callback in this class.
     */
    var currentActivity: Activity? = null
    /**
     * The component is built from an AppModule that wraps this application.
     */
    val componentManager = ApplicationComponentManager { AppComponent(AppComponent.AppModule(this)) }
    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    companion object {
        @JvmField
        var preferences : AppPreferences?= null
        /**
         * Gates showing a cached ad and is set to false after one is shown, so later foregrounds
         * in the same process skip the ad.
         */
        var appOpenAdEnabled=true
        var appOpenAdAvailable=true

    }
    /**
     * Keeps injection to a single run.
     */
    var isInitialized = false

    fun injectDependencies() {
        if (!isInitialized) {
            isInitialized = true
            (componentManager.generatedComponent() as AppComponent).inject(this)
        }
        // Application.onCreate runs here, so onCreate depends on this call for the superclass
        // step.
        super.onCreate()
    }
    override fun onCreate() {
        injectDependencies()
        val adapter = AppPreferences(9)
        // A private "remote-tv" preferences file is attached only when the adapter has none.
        if (adapter.sharedPreferences == null) {
            adapter.sharedPreferences =
                applicationContext?.getSharedPreferences("remote-tv", Context.MODE_PRIVATE)
        }
        preferences = adapter
        // Registering this class lets onActivityStarted keep currentActivity up to date.
        registerActivityLifecycleCallbacks(this)

        // Observe the process lifecycle to receive foreground events
        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        adManager = AppOpenAdLoader(10, false)
        // Analytics setup runs off the main thread, in a scope that is not kept anywhere.
        CoroutineScope(Dispatchers.IO).launch(block = InitAnalyticsContinuation(this, null) as suspend CoroutineScope.() -> Unit)
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        adManager?.setActivity(activity)

    }


    override fun onActivityResumed(activity: Activity) {
        Log.d("MyApplication", "onActivityResumed")

    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("MyApplication", "onActivityPaused")


    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("MyApplication", "onActivityDestroyed")
    }

    // Lifecycle observer callback for the app moving to the foreground
    @OnLifecycleEvent(Event.ON_START)
    fun onAppForegrounded() {
        Log.d("MyApplication", "App moved to foreground, stopping OverlayService")
        val serviceIntent = Intent(this, MyServiceKt::class.java)
        // The overlay service is stopped on every foreground, before any ad check can return
        // early.
        stopService(serviceIntent)


        // No ad appears over the splash or subscription screens.
        if (currentActivity is InitialScreen||currentActivity is SubscriptionScreen) return
        if (!AnalyticsLogger.appOpenAdEnabled) {
            return
        }
        val adManager = adManager ?: return
        val activity = currentActivity!!
        // The timeout runnable runs on the main looper after 10000 ms (10 s). It is stored on the
        // loader so the ad callbacks that receive the loader can reach it.
        val timer = AppOpenAdFlow(3)
        // Start the timeout timer on the main thread
        val handler = Handler(Looper.getMainLooper())
        adManager.timeoutHandler = handler
        val timeoutRunnable = TaskDispatcher(adManager, timer)
        adManager.timeoutRunnable = timeoutRunnable
        handler.postDelayed(timeoutRunnable, 10000L)
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // This is false when there is no active network or the network lacks the INTERNET
        // capability.
        val isConnected =
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false

        if (!isConnected) {
            AppOpenAdFlow.release()
            adManager.skipAd()
            return
        }
        val isProUser = preferences!!.isTvProUser()
        if (isProUser) {
            // For pro users the continuation runs on the main dispatcher with the flow, and the ad
            // is then skipped below.
            CoroutineScope(Dispatchers.Main).launch(block = AdRemovedContinuation(timer, null) as suspend CoroutineScope.() -> Unit)
            Log.e("AppOpenAdManager", "Ads are removed")
        }


        if (isProUser) {
            adManager.skipAd()
            return
        }
        if (!appOpenAdEnabled) {
            AppOpenAdFlow.release()
            adManager.skipAd()
            return
        }
        val adRequest = AdRequest.Builder().build()

        // With no cached ad, the ad loads asynchronously and its callback shows it. The return
        // keeps the show step below for cached ads only.
        if (adManager.ad == null) {
            AppOpenAd.load(
                activity,
                activity.getString(R.string.app_open_ad_id),
                adRequest,
                AdLoadAndShowCallback(activity, adManager, timer)
            )
            return

        } else {
            // The full-screen callback is attached before show so it receives the ad's events.
            adManager.ad!!.fullScreenContentCallback =
                AdFullScreenCallback(activity, adManager, timer)
        }

        if (!activity.isDestroyed && appOpenAdEnabled) {
            adManager.ad!!.show(activity)
            // Clearing both flags makes the next foreground return at the appOpenAdEnabled check.
            appOpenAdEnabled = false
            appOpenAdAvailable = false
            Log.e("AppOpenAdManager", "Ad shown successfully")
            return
        }
        // This is reached only when the activity was already destroyed, so the flow is released
        // without showing.
        AppOpenAdFlow.release()
          }
    }
