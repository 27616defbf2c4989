/*
 * Drives the app end to end under Robolectric, starting from the launcher intent and moving
 * through splash, language choice, onboarding, paywall, home and settings by tapping real views.
 * One ActivityController in screen stands for the foreground activity: launch swaps it, and run
 * advances the main looper in 100 ms slices, launching in turn any activity the app starts inside
 * its own package. startApp underlies laterLaunch and toOnboarding, and tap pairs a fingerTap call
 * with 1.5 s of run. Tests seed the "remote-tv" shared preferences before launching, which selects
 * the first-run or later-run path.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.billing.BillingState
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import di.AppComponent
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Jobs 1-6 of JOBS.md, run as a user runs them: from the launcher activity, by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as RemoteApp
    private val prefs get() = app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE)
    /**
     * Controller of the activity being driven; it is null until the first launch, so reading
     * activity before then throws.
     */
    private var screen: ActivityController<out Activity>? = null
    private val activity get() = screen!!.get()

    private fun launch(intent: Intent) {
        // The previous activity is paused and stopped, not destroyed, before the next is built, so
        // only the newest controller is driven afterwards.
        screen?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
    }

    /** Runs the main looper for ms, following the activities the app starts. */
    private fun run(ms: Long) {
        // The loop makes ceil(ms / 100) passes: run(1500) gives 15 slices of 100 ms, and run(250)
        // would give 3, so the time advanced rounds up to a multiple of 100 ms.
        for (t in 0 until ms step 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Idling the looper moves only virtual time, so a short real sleep gives other threads
            // a chance to post their results before the next slice.
            Thread.sleep(10) // the app's background threads answer
            // nextStartedActivity consumes the intent either way, so an intent for another package
            // is dropped here without being launched.
            shadowOf(app).nextStartedActivity?.let { if (it.component?.packageName == app.packageName) launch(it) }
        }
    }

    private fun startApp() {
        // Acquiring a client for this authority makes Robolectric create the provider registered
        // under it before the launcher activity is built.
        app.contentResolver.acquireContentProviderClient(app.packageName + ".androidx-startup")
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Four seconds covers the splash screen and the activity it starts.
        run(4000)
    }

    private fun tap(view: View) {
        fingerTap(view)
        run(1500)
    }

    private fun laterLaunch() {
        // commit writes synchronously, so the splash already reads false, the not-first-launch
        // value, when it starts.
        prefs.edit().putBoolean("LAUNCH_FIRST_TIME", false).commit()
        startApp()
    }

    /** Fresh install: splash, then the language in [row] (English first) on the language screen, then Next. */
    private fun toOnboarding(row: Int = 0): OnboardingScreen {
        startApp()
        val language = activity as LanguageScreen
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out, so
        // the row is scrolled into view and laid out first, or the !! below would throw.
        language.viewBinding!!.recyclerView.scrollToPosition(row)
        run(200)
        tap(language.viewBinding!!.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView)
        tap(language.viewBinding!!.actionButtons.doneButton)
        return activity as OnboardingScreen
    }

    /**
     * Each onboarding page is a fragment with its own nextButton, and the resumed fragment is the
     * page on screen.
     */
    private fun OnboardingScreen.nextButton(): TextView =
        supportFragmentManager.fragments.first { it.isResumed }.requireView().findViewById(R.id.nextButton)

    @Test
    fun job1_appStartPublishesPreferencesAndComponentAndTracksTheActivity() {
        startApp()
        assertTrue(app.generatedComponent() is AppComponent)
        // Writing through RemoteApp.preferences and reading the raw "remote-tv" file shows that
        // both reach the same storage.
        RemoteApp.preferences!!.putString("Language", "de")
        assertEquals("de", prefs.getString("Language", null))
        assertSame(activity, app.currentActivity)
    }

    @Test
    fun job2_splashOpensTheLanguageScreenOnFirstLaunch() {
        startApp()
        assertTrue(activity is LanguageScreen)
        assertTrue(activity.intent.getBooleanExtra("isFromSplash", false))
    }

    @Test
    fun job2_laterLaunchGoesToMainAndBillingRefreshesTheProFlag() {
        // The flag is seeded true so that false afterwards shows the billing refresh overwrote it.
        prefs.edit().putBoolean("tv-pro-user", true).commit()
        // A purchase whose signature the app's licence key does not verify counts for nothing.
        L7.BillingClient2.testPurchases.add(com.android.billingclient.api.Purchase(
            "{\"productId\":\"monthly_subscription\",\"purchaseToken\":\"t\"}", "Zm9yZ2Vk"))
        laterLaunch()
        // The purchase list is static, so it is cleared as soon as the launch is done to keep it
        // out of later tests.
        L7.BillingClient2.testPurchases.clear()
        assertTrue(activity is MainActivity)
        assertFalse(prefs.getBoolean("tv-pro-user", true))
    }

    @Test
    fun job2_withoutNetworkTheSplashSaysSoAndGoesOn() {
        // A null active network is what the splash's offline branch is expected to see.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        startApp()
        assertEquals(app.getString(R.string.enable_internet_to_proceed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity is LanguageScreen)
    }

    @Test
    fun job3_theChosenLanguageIsStoredAndShownOnOnboarding() {
        prefs.edit().putString("Language", "fr").commit()
        startApp()
        val screen = activity as LanguageScreen
        val list = screen.viewBinding!!.recyclerView
        // Eleven languages are listed, and the one stored before launch comes back selected.
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(R.string.franch, screen.viewModel.selectedLanguage.name)
        val next = screen.viewBinding!!.actionButtons.doneButton
        // Next stays hidden until a row is picked; picking row 8 relabels it in that language
        // before anything is stored.
        assertFalse(next.isShown)
        list.scrollToPosition(8)
        run(200)
        tap(list.findViewHolderForAdapterPosition(8)!!.itemView)
        assertEquals("Próximo", next.text)
        tap(next)
        // Only Next stores the language and clears the first-launch flag.
        assertEquals("es", prefs.getString("Language", null))
        assertFalse(prefs.getBoolean("LAUNCH_FIRST_TIME", true))
        assertTrue(activity is OnboardingScreen)
        assertEquals("es", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun job3_backOnTheFirstLanguageScreenLeaves() {
        startApp()
        (activity as LanguageScreen).onBackPressedDispatcher.onBackPressed()
        run(500)
        // Back on the language screen reached from the splash finishes it instead of going
        // elsewhere.
        assertTrue(activity is LanguageScreen && activity.isFinishing)
    }

    @Test
    fun job4_onboardingPagesStepAndLeadToThePaywall() {
        val onboarding = toOnboarding()
        val pager = onboarding.findViewById<ViewPager2>(R.id.pager)
        tap(onboarding.nextButton())
        assertEquals(1, pager.currentItem)
        // Back on page 1 steps the pager back to page 0 instead of leaving onboarding.
        onboarding.onBackPressedDispatcher.onBackPressed()
        run(500)
        assertEquals(0, pager.currentItem)
        // From page 0, two taps reach page 2, and a third leaves the pager for the paywall.
        tap(onboarding.nextButton())
        tap(onboarding.nextButton())
        assertEquals(2, pager.currentItem)
        tap(onboarding.nextButton())
        assertTrue(activity is SubscriptionScreen)
        assertEquals("from-onboarding", activity.intent.getStringExtra("from"))
    }

    @Test
    fun job4_withoutANativeAdOnboardingShowsNoEmptyAdSlotAfterTheInterstitial() {
        // The flag is a static shared by every test, so finally puts it back even when the
        // assertion fails.
        analytics.AnalyticsLogger.nativeAdEnabled = false // the remote switch that turns native ads off
        try {
            val onboarding = toOnboarding()
            assertFalse(onboarding.findViewById<View>(R.id.native_ad).isShown)
        } finally {
            analytics.AnalyticsLogger.nativeAdEnabled = true
        }
    }

    @Test
    fun job5_paywallShowsThePlansThePurchaseEndsUnpaidAndCloseOpensMain() {
        val onboarding = toOnboarding(8) // Spanish
        repeat(2) { tap(onboarding.nextButton()) }
        // The last tap is a bare click with only 300 ms of run, so the paywall is checked while
        // its close icon is still hidden.
        onboarding.nextButton().performClick()
        run(300)
        val paywall = activity as SubscriptionScreen
        val b = paywall.binding!!
        assertFalse(b.closeIcon.isShown)
        assertEquals("$4.99", b.monthlyPrice.text.toString())
        assertEquals("$29.99", b.secondaryView.text.toString())
        assertEquals("Prueba gratuita", b.trialLabel.text.toString())
        tap(b.monthlyCard)
        assertEquals("Suscríbete ahora", b.continueButton.text.toString())
        tap(b.yearlyCard)
        assertEquals("Empezar prueba gratuita", b.continueButton.text.toString())
        tap(b.continueButton)
        // No purchase completes in the test, so the state ends as ERROR and the pro flag stays
        // false.
        assertEquals(BillingState.ERROR, paywall.viewModel.purchaseState.value)
        assertFalse(prefs.getBoolean("tv-pro-user", false))
        fingerTap(b.privacyPolicy)
        // Only idle is used here, not run, because run would take the browser intent off the queue
        // before it can be read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(app).nextStartedActivity.dataString)
        // The 1.5 s run lets the close icon that was hidden at the start appear, so it can be
        // tapped.
        run(1500)
        tap(b.closeIcon)
        assertTrue(activity is MainActivity)
        // The language chosen on the first run is the home screen's.
        assertEquals("Conectar una TV por Wi-Fi", activity.findViewById<TextView>(R.id.home_view_197).text.toString())
    }

    @Test
    fun job19_aLanguageChosenInSettingsShowsHomeAndSettingsInIt() {
        laterLaunch()
        tap(activity.findViewById(R.id.img_settings))
        val rows = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.setting_recyclerview)
        // Row 0 of settings opens the language screen, this time not from the splash.
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView)
        val language = activity as LanguageScreen
        language.viewBinding!!.recyclerView.scrollToPosition(7)
        run(200)
        tap(language.viewBinding!!.recyclerView.findViewHolderForAdapterPosition(7)!!.itemView) // Bahasa Indonesia
        tap(language.viewBinding!!.actionButtons.doneButton)
        assertEquals("in", prefs.getString("Language", null))
        assertTrue(activity is MainActivity)
        assertEquals("Hubungkan TV Wi-Fi", activity.findViewById<TextView>(R.id.home_view_197).text.toString())
        tap(activity.findViewById(R.id.img_settings))
        assertEquals("Setelan", activity.findViewById<TextView>(R.id.header_title).text.toString())
    }

    // Each runs in a fresh process (its own sandbox), so the process lifecycle reports to this Application.
    @Test
    @Config(instrumentedPackages = ["jobs.fresh.process.a"])
    fun job6_returningToTheAppShowsTheAppOpenAd() {
        // The fresh instrumented package gives each job6 test a process whose lifecycle reports to
        // a new Application.
        assertTrue("Ad shown successfully" in appOpenAdLogAfterReturn(pro = false))
    }

    @Test
    @Config(instrumentedPackages = ["jobs.fresh.process.b"])
    fun job6_proUsersGetNoAppOpenAd() {
        assertEquals(listOf("Ads are removed"), appOpenAdLogAfterReturn(pro = true))
    }

    private fun appOpenAdLogAfterReturn(pro: Boolean): List<String> {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The active network is given Wi-Fi transport and internet capability, so the app finds a
        // connection when it comes back to the foreground.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        laterLaunch()
        assertTrue(activity is MainActivity)
        // The pro flag is set after the launch, so only the return to the foreground reads it.
        prefs.edit().putBoolean("tv-pro-user", pro).commit()
        // Logs are cleared so that only messages from the return are collected.
        ShadowLog.clear()
        // Pausing and stopping the same controller for two seconds, then starting and resuming it,
        // sends the app to the background and brings it back without a new activity.
        screen!!.pause().stop()
        run(2000)
        screen!!.start().resume()
        run(1000)
        return ShadowLog.getLogsForTag("AppOpenAdManager").map { it.msg }
    }
}
