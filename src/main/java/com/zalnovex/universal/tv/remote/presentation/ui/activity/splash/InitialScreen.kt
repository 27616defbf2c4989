/*
 * Runs the splash screen and decides where the launch goes next. initialize logs a start event,
 * fetches remote config, and when that fetch completes (success or failure) it calls
 * checkNetworkAndConsent. Without a Wi-Fi or cellular network it shows a message and navigates at
 * once. Otherwise it either loads splash ads directly or requests a consent update through
 * ConsentCallback. loadSplashAds requests a banner for non-pro users, then either preloads the
 * language native ad on first launch or loads an interstitial, and both paths end in
 * navigateToNextScreen. bindViews must have set binding, and injectionContainer must be assigned,
 * before the ad methods run.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.activity.splash

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import adlisteners.BannerAdListener
import analytics.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import app.billing.CompositeCallback as BillingEventHandler
import app.billing.BillingViewModel
import buffers.InjectionContainer
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.utils.receiver.WifiStateReceiver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.Tasks
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import databinding.ActivityInitialScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.FragmentNavigationUtils
import base.BaseActivity
import splash.ConsentCallback
import splash.ContinueTimer
import locale.LocaleHelper
import app.ui.ViewHelpers
import app.startup.AppPreferences
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ActivityInjectionListener

class InitialScreen : BaseActivity<Unit>(Unit), GeneratedComponentManager<Any> {

    init {
        // The listener runs once the activity's context becomes available during creation, before
        // the views are bound.
        addOnContextAvailableListener(ActivityInjectionListener(this, 2))
    }
    /**
     * The component manager is created lazily, on the first call to generatedComponent.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    override fun generatedComponent(): Any = componentManager.generatedComponent()
    /**
     * Wraps the default factory with Hilt's activity factory, so the viewModels() delegate below
     * can build injected ViewModels.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and both
     * ad-loading methods read it.
     */
    lateinit var injectionContainer: InjectionContainer
    val screenViewModelStore = MutableLiveData<Any?>()
    /**
     * Created through the factory above on first access, which happens in bindViews.
     */
    private val swipeActivityViewModel: BillingViewModel by viewModels()
    var consentInformation: ConsentInformation? = null
    var consentForm: ConsentForm? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    var countDownTimer: CountDownTimer? = null
    /**
     * Stays null until bindViews binds the content view.
     */
    var binding: ActivityInitialScreenBinding? = null
    lateinit var wifiStateReceiver: WifiStateReceiver
    var isNavigationPending = false
    var isAdFlowStarted = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_initial_screen
    }

    public override fun attachBaseContext(context: Context?) {
        // The locale is applied to the incoming context before super, so this activity's resources
        // use the saved language, or "en" when none is stored.
        context?.let {
            val lang = RemoteApp.preferences?.getString("Language", "en")
            LocaleHelper.setLocale(it, lang)
        }
        super.attachBaseContext(context)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the progress bar keeps spinning after the screen returns to the
        // foreground.
        binding?.progressBar?.isIndeterminate = true
    }


    fun loadSplashAds() {
        // The !! throws if called before bindViews has assigned binding.
        val bannerAd = binding?.bannerAd!!
        ViewHelpers.gone(bannerAd)
        val banner = injectionContainer.splashBanner
        // The adaptive banner width is in dp, for example 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        val display =
            windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val widthPixels = outMetrics.widthPixels.toFloat()
        val density: Float = outMetrics.density
        val adWidth = (widthPixels / density).toInt()

        val size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)

        val adUnitId = getString(R.string.admob_banner_1)

        val isBannerAdLive = AnalyticsLogger.bannerEnabled
        // Pro users skip the banner entirely and nothing is logged; preferences!! throws if
        // preferences is null.
        if (!RemoteApp.preferences!!.isTvProUser()) {
            if (isBannerAdLive) {
                val mAdView = AdView(this)
                mAdView.setAdSize(size)
                mAdView.setAdUnitId(adUnitId)
                val adRequest2 = AdRequest.Builder().build()
                mAdView.setAdListener(BannerAdListener(bannerAd, mAdView, banner))
                mAdView.loadAd(adRequest2)
            } else {
                Log.e("BannerAdManager", "loadBannerAd: Off from remote")
            }
        }

        // On first launch the native ad for the language screen is only preloaded, and navigation
        // follows after a fixed 2000 ms whether or not that ad has loaded.
        if (RemoteApp.preferences?.let { AppPreferences.isFirstLaunch(it) } == true) {
            Log.e("LINE_NO", "375")
            injectionContainer.languageNativeAd.loadAd(
                this,
                getString(R.string.admob_native_id_1),
                "LanguageNativeAdLoaded",
                AnalyticsLogger.nativeAdEnabled,
                { }
            )
            // After 2 seconds; navigate to next screen
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    navigateToNextScreen()
                },
                2000
            )
        } else {
            Log.e("LINE_NO", "399")
            // For returning users, navigation depends on the interstitial's callback rather than a
            // timer.
            loadInterstitialAd(false)
        }


    }

    /**
     * canHide true brings back the progress views and hides the continue container, while the
     * banner and textView11 are shown for any non-pro user.
     */
    fun loadInterstitialAd(canHide: Boolean) {
        binding?.run {
            if (!RemoteApp.preferences!!.isTvProUser()) {
                ViewHelpers.visible(textView11)
                ViewHelpers.visible(bannerAd)
            }
            if (canHide) {
                ViewHelpers.visible(progressContainer)
                ViewHelpers.visible(progressBar)
                progressBar.alpha = 1f
                ViewHelpers.gone(continueContainer)
            }
        }

        Log.e("LINE_NO", "226")

        // The lambda passed here is this method's only path to navigateToNextScreen.
        injectionContainer.splashInterAd.loadAd(
            this,
            getString(R.string.admob_intertial_1),
            AnalyticsLogger.interstitialEnabled,
            "SplashInterAdLoaded",
            { navigateToNextScreen() }
        )


    }

    fun navigateToNextScreen() {

        // This repeats the first-launch check from loadSplashAds, so a first launch reaches
        // LanguageScreen (flagged isFromSplash) and any later launch reaches MainActivity.
        if (RemoteApp.preferences?.let { AppPreferences.isFirstLaunch(it) } == true) {
            Log.e("LINE_NO", "129")
            startActivity(Intent(this, LanguageScreen::class.java).putExtra("isFromSplash", true))
        } else {
            Log.e("LINE_NO", "138")
            startActivity(Intent(this, MainActivity::class.java))
        }

        // finish is posted, not called directly: after 3000 ms when the banner flag is on,
        // otherwise on the next main-loop pass after the new activity has been started.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                finish()
            },
            if (AnalyticsLogger.bannerEnabled) {
                3000
            } else {
                0
            }
        )
    }

    override fun CoroutineScope.bindViews(contentView: View) {
        // binding is assigned before anything else, because later methods dereference it.
        binding = ActivityInitialScreenBinding.bind(contentView)
        // Pads the root view for the system bars
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        swipeActivityViewModel.setupBilling(this@InitialScreen)
        val billingViewModel = swipeActivityViewModel
        // The billing listener is attached right after setupBilling, on the same ViewModel
        // instance.
        billingViewModel.billingConnector.billingListener = BillingEventHandler(billingViewModel, 0)
        val isFirstLaunch = RemoteApp.preferences?.let { AppPreferences.isFirstLaunch(it) }
        val currentBinding = binding
        // On first launch the progress views replace the continue container, and textView11 is
        // made invisible so it keeps its layout space.
        if (currentBinding != null && isFirstLaunch == true) {
            ViewHelpers.visible(currentBinding.progressContainer)
            ViewHelpers.gone(currentBinding.continueContainer)
            ViewHelpers.invisible(currentBinding.textView11)
        }
    }

    override fun CoroutineScope.initialize() {
        // The start event is logged on an IO scope of its own that is not tied to the activity
        // lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsEvent.log(this@InitialScreen, "StartScreen")
        }
        val fetch: () -> Unit = { checkNetworkAndConsent() }
        // Applies the remote config settings and continues once the config task completes
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // The 4-second fetch timeout limits how long the splash waits for config.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(4L).build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // addOnCompleteListener fires on both success and failure, so checkNetworkAndConsent
        // always runs once the fetch completes.
        remoteConfig.fetchAndActivate().addOnCompleteListener { fetch() }
        wifiStateReceiver = WifiStateReceiver()
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // The receiver is registered each time initialize runs, and unregistered in onDestroy.
        registerReceiver(wifiStateReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registerReceiver in initialize, and throws if initialize never ran,
        // since wifiStateReceiver is lateinit.
        unregisterReceiver(wifiStateReceiver)
    }


    fun checkNetworkAndConsent(){
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // A network counts only with Wi-Fi or cellular transport, so an Ethernet-only connection
        // or no active network gives false.
        val hasNetwork = capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        } ?: false

        if (!hasNetwork) {
            FragmentNavigationUtils.showMessage(this, getString(R.string.enable_internet_to_proceed))
            // With no network, no ads are requested and the user is sent on immediately after the
            // message.
            navigateToNextScreen()
        } else {
            // The consent request is skipped when the stored "consent-form" flag is set
            if (RemoteApp.preferences?.sharedPreferences?.getBoolean("consent-form", false) == true) {
                // The started ContinueTimer is kept in countDownTimer, and ads load alongside it.
                countDownTimer = ContinueTimer(this, 0).start()
                loadSplashAds()
            } else if (UserMessagingPlatform.getConsentInformation(this).consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                // When consent has already been obtained, ads load without starting the timer.
                loadSplashAds()
            } else {
                val debugSettings = ConsentDebugSettings.Builder(this)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .setForceTesting(true)
                    .build()

                val params = ConsentRequestParameters
                    .Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()

                // consentInformation is stored on the activity, and the callbacks receive the
                // activity itself.
                consentInformation = UserMessagingPlatform.getConsentInformation(this)

                // Separate ConsentCallback instances handle the update-success and update-failure
                // listeners.
                consentInformation?.requestConsentInfoUpdate(
                    this,
                    params,
                    ConsentCallback(this),
                    ConsentCallback(this)
                )
            }
        }
    }
}
