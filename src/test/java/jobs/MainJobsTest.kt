/*
 * Starts the app the way the launcher does and checks the main screen's jobs: navigation, EventBus
 * events, back handling, the update dialog, home and brand cards, settings rows, and ads for free
 * versus pro users. startMain runs the manifest's launcher activity, follows the activities it
 * starts until MainActivity is requested, and builds that one. The tests then tap views with
 * fingerTap, read destinations from the nav controller and pop started intents from the shadow
 * application. EventBus, MainActivity's flags and the update offer are process-wide, so every
 * MainActivity built is kept in mains, and reset undoes registrations, statics and shown dialogs
 * after each test.
 */
package jobs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import common.UpdateServiceClient
import events.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 7, 8, 9, 19 and 23 (JOBS.md), each from the launcher activity on a later launch (splash -> main). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MainJobsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private fun prefs() = app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE)

    /**
     * Every MainActivity a test builds, including the second one in two of the tests, so reset can
     * unregister each from EventBus.
     */
    private val mains = mutableListOf<MainActivity>()

    @After
    fun reset() {
        // EventBus is process-wide: this run's screens stop listening
        mains.forEach { if (EventBus.getDefault().isRegistered(it)) EventBus.getDefault().unregister(it) }
        // Set by offeredUpdateShowsInstallDialog and cleared here, so later tests start with no
        // update offered.
        UpdateServiceClient.availableUpdate = null
        MainActivity.isConnected = false
        MainActivity.connectedFromNotification = false
        // the app keeps its permission dialog in a static: close this run's dialogs
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
    }

    /**
     * Advances the main looper in 50 ms steps with a 5 ms real sleep each. The range counts ms/50
     * steps, rounded up, so idle() makes six steps and idle(100) makes two.
     */
    private fun idle(ms: Long = 300) {
        for (t in 0 until ms step 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Runs the launcher activity, following the activities it starts, until MainActivity is on screen. */
    private fun startMain(pro: Boolean = false): ActivityController<MainActivity> {
        // Written before the launcher starts so the run counts as a later launch; commit writes it
        // synchronously.
        prefs().edit().putBoolean("LAUNCH_FIRST_TIME", false).commit()
        // Creating the App Startup provider by its authority runs its initialisers before any
        // activity starts.
        app.contentResolver.acquireContentProviderClient(app.packageName + ".androidx-startup")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class comes from the manifest's launch intent, so the test follows
        // whichever launcher the manifest names.
        val screen = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch).setup()
        // At most 100 rounds of 100 ms, ten seconds of looper time; starts of any other activity
        // are popped and ignored.
        repeat(100) {
            idle(100)
            val next = shadowOf(app).nextStartedActivity
            if (next?.component?.className == MainActivity::class.java.name) {
                // The launcher activity is paused and stopped before MainActivity is built.
                screen.pause().stop()
                prefs().edit().putBoolean("tv-pro-user", pro).commit() // after the splash's billing refresh (unpaid)
                // MainActivity is built from the intent it was started with, recorded in mains,
                // and then given 300 ms to settle.
                return Robolectric.buildActivity(MainActivity::class.java, next).setup().also { mains += it.get(); idle() }
            }
        }
        // Names the activity still on screen, to show where the launch stopped.
        throw AssertionError("MainActivity not started; on screen: " + screen.get())
    }

    /**
     * The cast to NavHostFragment fails if the host container holds anything else.
     */
    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_navigation) as NavHostFragment).navController

    /**
     * Taps like a finger, so the view must be shown and not covered, then idles 300 ms for the
     * click's effects.
     */
    private fun MainActivity.click(id: Int) {
        fingerTap(findViewById(id))
        idle()
    }

    /**
     * Collects the texts of all TextViews under view, depth-first, hidden ones included.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /**
     * Pops one started activity; when none is left it returns null, and the !! in the calling
     * assertion fails.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun mainHostEventsBackAndOverlayService() {
        val controller = startMain()
        val main = controller.get()
        // A later launch lands on the home destination.
        assertEquals(R.id.homeScreen, main.nav().currentDestination!!.id)
        // notification permission not granted (API 35): the app's prompt is up
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The string payload selects the action: open-apps-dialog shows the apps dialog fragment.
        EventBus.getDefault().post(MessageEvent("open-apps-dialog"))
        idle()
        assertTrue((main.supportFragmentManager.findFragmentByTag("apps-dialog-fragment") as DialogFragment).isAdded)
        (main.supportFragmentManager.findFragmentByTag("apps-dialog-fragment") as DialogFragment).dismiss()
        main.click(R.id.img_settings)
        assertEquals(R.id.settingsFragment, main.nav().currentDestination!!.id)
        // navigate-back returns from settings to home.
        EventBus.getDefault().post(MessageEvent("navigate-back"))
        idle()
        assertEquals(R.id.homeScreen, main.nav().currentDestination!!.id)
        // a TV connected: back asks first; Disconnect ends the connection
        MainActivity.isConnected = true
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Disconnect clears the static flag.
        dialog.findViewById<View>(R.id.dialog_disconnect_button).performClick()
        idle()
        assertFalse(MainActivity.isConnected)
        // leaving the app with overlay permission starts the floating remote
        ShadowSettings.setCanDrawOverlays(true)
        // Stopping the activity is what leaves the app; with overlays allowed, the floating remote
        // service is started.
        controller.pause().stop()
        // nextStartedService pops the service start, whose class must be MyServiceKt's.
        assertEquals(MyServiceKt::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun notificationLaunchOpensConnectScreenAndBackReturnsHome() {
        // A normal launch comes first, then a second MainActivity is built from an intent carrying
        // isFromNotification set to true.
        startMain().get()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("isFromNotification", true)).setup().get().also { mains += it }
        idle()
        // The notification lands on the Wi-Fi connect destination, not on home.
        assertEquals(R.id.tvRemoteFragment, main.nav().currentDestination!!.id)
        assertEquals("connection-wifi", main.nav().currentBackStackEntry!!.arguments!!.getString("connection_type"))
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back clears connectedFromNotification and returns to home.
        assertFalse(MainActivity.connectedFromNotification)
        assertEquals(R.id.homeScreen, main.nav().currentDestination!!.id)
    }

    @Test
    fun offeredUpdateShowsInstallDialog() {
        // Set before the launch so the activity finds an update on offer; reset clears it
        // afterwards.
        UpdateServiceClient.availableUpdate = AppUpdateInfo(2, true, false)
        val main = startMain().get()
        // Extra idling for the update check to show its dialog.
        idle(500)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.isShowing)
        // Both labels are compared as literal English text.
        assertEquals("Install", dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Cancel", dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).text.toString())
        // Install completes the update; the installed state removes the app's install listener
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // After Install, the update manager's client has no install listener left.
        assertTrue((main.updateControllerLazy.value as app.update.UpdateController).updateManager.value.client.listeners.isEmpty())
    }

    @Test
    fun homeCardsReachTheirDestinations() {
        val main = startMain().get()
        // The pro button shows because startMain wrote the pro flag as false.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.pro_button).visibility)
        main.click(R.id.wifi_card)
        assertEquals(R.id.wifiTypeDialogScreen, main.nav().currentDestination!!.id)
        // Each card's screen is popped, and the looper idled, before the next card is tapped.
        main.nav().popBackStack(); idle()
        main.click(R.id.recent_remotes_card)
        assertEquals(R.id.remoteScreen, main.nav().currentDestination!!.id)
        main.nav().popBackStack(); idle()
        main.click(R.id.ir_card)
        // The IR card stays on home and shows a not-available toast.
        assertEquals(main.getString(R.string.ir_not_available), ShadowToast.getTextOfLatestToast())
        main.click(R.id.pro_button)
        assertEquals(SubscriptionScreen::class.java.name, started().component!!.className)
        // Bluetooth: without the permissions the system prompt comes first; with them, the connect screen
        main.click(R.id.bluetooth_card)
        // Without the permissions the destination stays home.
        assertEquals(R.id.homeScreen, main.nav().currentDestination!!.id)
        // With all three permissions that ResourceValuesTest expects, the same tap reaches the
        // connect destination.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.POST_NOTIFICATIONS)
        main.click(R.id.bluetooth_card)
        assertEquals(R.id.tvRemoteFragment, main.nav().currentDestination!!.id)
        // The connect destination is reused, with connection-bluetooth as its connection_type.
        assertEquals("connection-bluetooth", main.nav().currentBackStackEntry!!.arguments!!.getString("connection_type"))
    }

    @Test
    fun tvBrandsOpenTheConnectScreen() {
        val main = startMain().get()
        main.click(R.id.wifi_card)
        // samsung_button opens the connect destination over Wi-Fi.
        main.click(R.id.samsung_button)
        assertEquals(R.id.tvRemoteFragment, main.nav().currentDestination!!.id)
        assertEquals("connection-wifi", main.nav().currentBackStackEntry!!.arguments!!.getString("connection_type"))
        main.nav().popBackStack(); idle()
        // roku_button has its own destination instead.
        main.click(R.id.roku_button)
        assertEquals(R.id.rokuRemoteControl, main.nav().currentDestination!!.id)
        main.nav().popBackStack(); idle()
        // The back button is looked up inside brands_header and then tapped like a finger.
        fingerTap(main.findViewById<View>(R.id.brands_header).findViewById(R.id.header_back_button))
        idle()
        assertEquals(R.id.homeScreen, main.nav().currentDestination!!.id)
    }

    @Test
    fun settingsRowsRunTheirActions() {
        val main = startMain().get()
        main.click(R.id.img_settings)
        val list = main.findViewById<RecyclerView>(R.id.setting_recyclerview)
        // This order must match the adapter's, because row() uses a title's index as its position.
        val titles = listOf(R.string.language, R.string.privacy_policy, R.string.more_apps, R.string.premium,
            R.string.share_app, R.string.feedback_btn, R.string.rate_us)
        // Scrolls the row into view, idles so its holder binds, and checks that the expected title
        // is among its texts.
        fun row(title: Int): View {
            val position = titles.indexOf(title)
            list.scrollToPosition(position)
            idle()
            val view = list.findViewHolderForAdapterPosition(position)!!.itemView
            assertTrue(main.getString(title) in texts(view))
            return view
        }
        // Exactly seven rows.
        assertEquals(7, list.adapter!!.itemCount)
        row(R.string.language).performClick(); idle()
        assertEquals(LanguageScreen::class.java.name, started().component!!.className)
        row(R.string.privacy_policy).performClick(); idle()
        assertEquals(Intent.ACTION_VIEW, started().action)
        row(R.string.more_apps).performClick(); idle()
        assertEquals(Intent.ACTION_VIEW, started().action)
        row(R.string.premium).performClick(); idle()
        assertEquals(SubscriptionScreen::class.java.name, started().component!!.className)
        row(R.string.share_app).performClick(); idle()
        // Share starts a chooser; the SEND intent it wraps is read back from EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, (started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        row(R.string.feedback_btn).performClick(); idle()
        // Feedback is also wrapped in a chooser, this time around a SENDTO intent.
        assertEquals(Intent.ACTION_SENDTO, (started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
        row(R.string.rate_us).performClick(); idle()
        assertEquals(Intent.ACTION_VIEW, started().action)
        // The ads-free banner also opens the subscription screen.
        main.click(R.id.buy_ads_free_layout)
        assertEquals(SubscriptionScreen::class.java.name, started().component!!.className)
        // The settings back button returns to home.
        main.click(R.id.back_button)
        assertEquals(R.id.homeScreen, main.nav().currentDestination!!.id)
    }

    @Test
    fun adsAndAnalyticsForFreeUsersOnlyAdsForProUsers() {
        var main = startMain().get()
        main.click(R.id.wifi_card)
        idle(500)
        // A free user sees the native ad on the brands screen.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.native_ad_layout).visibility)
        val events = FirebaseAnalytics.getInstance(app).loggedEvents
        // On failure the message lists every event logged so far; the three names must all be
        // among them.
        assertTrue(events.toString(), events.containsAll(listOf("HomeScreen", "HomeWifiBtn", "ZalvaDorScreen")))
        // A second launch writes tv-pro-user as true after the splash, so this MainActivity starts
        // as a pro user.
        main = startMain(pro = true).get()
        assertEquals(View.GONE, main.findViewById<View>(R.id.native_ad_layout).visibility)
        // A pro user sees neither the ad nor the pro button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.pro_button).visibility)
    }
}
