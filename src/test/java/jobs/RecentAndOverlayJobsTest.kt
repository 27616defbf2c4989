/*
 * Drives the app under Robolectric as a user would, for the recent-remotes screen, the floating
 * overlay remote, the overlay service's notification keys and the nearby-TV notification. Most
 * tests reach MainActivity through startMain by following every activity the app starts, then act
 * on real views and poll with waitFor, which alternates a check with 100 ms of main-looper time so
 * that background work and LiveData updates land before each assertion. Tests that need a TV call
 * pairedTv first; it starts a StandInAndroidTv on loopback and pairs the shared TvAndroidManager
 * client with it. tearDown clears that client, the connection flags and the cached database,
 * because all of them live for the whole process.
 */
package jobs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.entity.RecentRemote
import app.tvremote.TvAndroidManager
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.recentremotes.RecentRemotesScreen
import com.zalnovex.universal.tv.remote.utils.service.ConnectionNotificationService
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import java.net.InetAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import standin.androidtv.StandInAndroidTv

/** Jobs 18, 20, 21, 22: recent remotes, the floating remote, the notification keys and "TV nearby". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RecentAndOverlayJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set by pairedTv so that tearDown can stop the TV; it stays null in tests that never pair.
     */
    private var tv: StandInAndroidTv? = null

    /**
     * Runs after every test, because the fields cleared here are static and would otherwise carry
     * one test's connection into the next.
     */
    @After
    fun tearDown() {
        // Only tests that called pairedTv have a TV to stop; the others skip this call.
        tv?.stop()
        // The shared client is disconnected before the reference to it is dropped, so no later
        // test finds it still set.
        TvAndroidManager.client?.disconnect()
        TvAndroidManager.client = null
        TvAndroidManager.connected = false
        MainActivity.isConnected = false
        // The app keeps one database per process; each test has its own files.
        com.zalnovex.universal.tv.remote.data.db.RemoteDatabase.instance = null
    }

    /** Job 18: saved remotes newest first (a known one is updated, not added), delete one, delete all, empty state. */
    @Test
    fun recentRemotes_listNewestFirst_deleteOne_deleteAll() {
        // Starts from the home screen of MainActivity; the card opens the recent list.
        val main = startMain()
        main.get().findViewById<View>(R.id.recent_remotes_card).performClick()
        // current returns the shown child fragment, so this waits until the navigation has
        // actually reached RecentRemotesScreen, failing after 15 s.
        val screen = waitFor { current(main.get()) as? RecentRemotesScreen }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recent_remotes_list)
        // What the remote screens call when they connect, one connection after another.
        for ((name, type, time) in listOf(Triple("Living room TV", "android_tv", 1000L), Triple("Bedroom TV", "roku_tv", 2000L),
                Triple("Living room TV", "android_tv", 3000L))) {
            // Each insert is followed by a wait until its name tops the list, so the order checked
            // below comes from the times and not from racing writes; the third entry reuses Living
            // room TV with the later time 3000.
            screen.viewModel.insertOrUpdateRecent(RecentRemote(name, type, "10.0.0.5", time))
            // names stays empty until every adapter item has a laid-out row, so this only matches
            // a settled list.
            waitFor { names(list).firstOrNull()?.takeIf { it == name } }
        }
        // Two rows, not three: the repeated Living room TV updated its row, and its time 3000 puts
        // it ahead of Bedroom TV at 2000.
        assertEquals(listOf("Living room TV", "Bedroom TV"), names(list))

        // Row 0 is Living room TV; its delete icon asks for confirmation before anything is
        // removed.
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteWifi))
        // Presses the positive button of the confirmation dialog the delete opened.
        confirm()
        // takeIf yields null until the list is exactly Bedroom TV, which keeps waitFor polling.
        waitFor { listOf("Bedroom TV").takeIf { names(list) == it } }
        assertEquals(app.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast())

        // Delete all also goes through a confirmation dialog.
        fingerTap(screen.requireView().findViewById<View>(R.id.delete_all_button))
        confirm()
        // With no rows the list becomes GONE; takeIf turns false into null so waitFor keeps
        // polling until then.
        waitFor { (list.visibility == View.GONE).takeIf { it } }
        // The title stays shown as part of the empty state.
        assertTrue(screen.requireView().findViewById<View>(R.id.recent_title).isShown)
        assertEquals(app.getString(R.string.delete_all_success), ShadowToast.getTextOfLatestToast())
        // The back icon leaves to the home screen.
        fingerTap(screen.requireView().findViewById<View>(R.id.back_icon))
        // Home is reached once the nav controller's current destination is homeScreen.
        waitFor { (main.get() as MainActivity).navController!!.currentDestination!!.takeIf { it.id == R.id.homeScreen } }
    }

    /** Job 18: a saved Android TV row connects to that TV and opens its remote. */
    @Test
    fun recentRemotes_aSavedAndroidTvOpensItsRemote() {
        // Pairs first, so the saved row points at a TV that accepts the connection.
        val tv = pairedTv()
        val main = startMain()
        main.get().findViewById<View>(R.id.recent_remotes_card).performClick()
        val screen = waitFor { current(main.get()) as? RecentRemotesScreen }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recent_remotes_list)
        // The row carries the TV's own name and host, the address that tapping its details will
        // connect to.
        screen.viewModel.insertOrUpdateRecent(RecentRemote(tv.name, "android_tv", tv.host, 1000L))
        waitFor { names(list).firstOrNull() }
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.view_details))
        val remote = waitFor { current(main.get()) as? com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen }
        // The remote screen names the TV it reached.
        assertEquals(tv.name, remote.binding!!.deviceNameText.text.toString())
    }

    /** Job 18: leaving the list takes its connection observers with it; a saved Bluetooth TV with no address opens its remote without a device. */
    @Test
    fun recentRemotes_leavingDropsItsObservers_aBluetoothRowWithoutAddressOpensTheRemote() {
        val main = startMain()
        fingerTap(main.get().findViewById(R.id.recent_remotes_card))
        val first = waitFor { current(main.get()) as? RecentRemotesScreen }
        // The view model is kept so its LiveData can still be checked after the screen is gone.
        val connection = first.connectionViewModel
        // While the screen is shown, its connected-device LiveData has an observer.
        assertTrue(connection.connectedDevice.hasObservers())
        fingerTap(first.requireView().findViewById(R.id.back_icon))
        waitFor { (main.get() as MainActivity).navController!!.currentDestination!!.takeIf { it.id == R.id.homeScreen } }
        // After the screen is left, none of its three LiveData may keep an observer.
        assertFalse(connection.connectionState.hasObservers() || connection.userMessage.hasObservers() || connection.connectedDevice.hasObservers())

        fingerTap(main.get().findViewById(R.id.recent_remotes_card))
        // takeIf rejects the first instance, so only a newly created screen counts.
        val screen = waitFor { (current(main.get()) as? RecentRemotesScreen)?.takeIf { it !== first } }
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recent_remotes_list)
        // A bluetooth_tv row built with nulls where an address would go.
        screen.viewModel.insertOrUpdateRecent(RecentRemote(null, "Bedroom TV", "bluetooth_tv", null, null, 1000L))
        waitFor { names(list).firstOrNull() }
        fingerTap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.view_details))
        val remote = waitFor { current(main.get()) as? com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl }
        // With no device to connect to, the Bluetooth remote shows its no-device layout.
        assertTrue(remote.binding!!.noDeviceLayout.isShown)
    }

    /** Job 20: leaving the app starts the overlay service; the bubble opens the menu, whose key reaches the TV. */
    @Test
    fun floatingRemote_menuKeyReachesTv() {
        val tv = pairedTv()
        val main = startMain()
        // Overlay permission is granted before the app goes to the background, the step that
        // starts the overlay service.
        ShadowSettings.setCanDrawOverlays(true)
        // Windows the app already has, subtracted below so that only the service's windows remain.
        val appWindows = windowsOf(app)
        // Pausing and stopping MainActivity is the leave-the-app step.
        main.pause().stop()
        // Waits for the recorded start of the overlay service and runs it.
        val service = startedService(MyServiceKt::class.java)
        // single: exactly one new window, the bubble.
        val bubble = (windowsOf(service) - appWindows).single()
        // The bubble's window is the bubble's size: a touch far from it reaches no overlay window.
        val density = app.resources.displayMetrics.density
        // A point 300 dp across and 600 dp down; at density 1.0 it is pixel (300, 600).
        val away = android.graphics.Point((300 * density).toInt(), (600 * density).toInt())
        // Every overlay window's on-screen rectangle must miss that point, so an overlay covering
        // the whole screen fails here.
        for (window in windowsOf(service) - appWindows) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            assertFalse(android.graphics.Rect(at[0], at[1], at[0] + window.width, at[1] + window.height).contains(away.x, away.y))
        }
        // The bubble must be under 200 dp on each side; on failure the message gives its actual
        // size.
        assertTrue("${bubble.width}x${bubble.height}", bubble.width < 200 * density && bubble.height < 200 * density)
        // The bubble's root may not take clicks itself, so clickable searches it for the view that
        // does.
        fingerTap(clickable(bubble))
        // The menu is whichever service window holds btn_yt.
        val menu = waitFor { windowsOf(service).firstOrNull { it.findViewById<View>(R.id.btn_yt) != null } }
        // The wait below expects this button's key to arrive as KEYCODE_VOLUME_UP.
        fingerTap(menu.findViewById(R.id.btn_yt))
        waitFor { tv.events.firstOrNull { it.startsWith("KEY KEYCODE_VOLUME_UP") } }
        // The first key, sent before the TV was connected, only started the connection.
        assertTrue(tv.events.toString(), tv.events.none { it.startsWith("KEY KEYCODE_HOME") })
    }

    /** Job 20's usage rule: a non-pro user's third bubble tap opens the paywall; a pro user is never counted. */
    @Test
    fun floatingRemote_usageLimitOpensPaywall_proNeverCounted() {
        // A stored count of 2 makes the next tap the third.
        prefs().edit().putInt("current_count", 2).apply()
        // Built directly, with no app UI in front, so the service's only window is the bubble.
        val service = Robolectric.buildService(MyServiceKt::class.java).create().get()
        clickable(windowsOf(service).single()).performClick()
        // The paywall shows up as the next activity the app started.
        val paywall = waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(SubscriptionScreen::class.java.name, paywall.component!!.className)
        // The third tap was counted: 2 became 3.
        assertEquals(3, prefs().getInt("current_count", -1))

        // From here on the user is pro.
        prefs().edit().putBoolean("tv-pro-user", true).apply()
        clickable(windowsOf(service).single()).performClick()
        // A pro tap opens the menu in the single window instead of the paywall.
        waitFor { windowsOf(service).singleOrNull()?.findViewById<View>(R.id.btn_yt) }
        // The count is still 3, so the pro tap was not counted.
        assertEquals(3, prefs().getInt("current_count", -1))
    }

    /** Job 21: a button of the overlay service's notification sends its key to the TV. */
    @Test
    fun notificationKeys_volumeDownReachesTv() {
        val tv = pairedTv()
        val service = Robolectric.buildService(MyServiceKt::class.java).create().get()
        // The notification the service posted when it went to the foreground.
        val notification = shadowOf(service).lastForegroundNotification
        // Inflates the notification's big layout into a parent made here, so its buttons can be
        // clicked like ordinary views.
        val views = notification.bigContentView.apply(app, FrameLayout(app))
        // The wait below expects this button to send volume down.
        views.findViewById<View>(R.id.voice).performClick()
        waitFor { tv.events.firstOrNull { it.startsWith("KEY KEYCODE_VOLUME_DOWN") } }
    }

    /** Job 22: on a Wi-Fi change with the app in the background, a TV found nearby posts the notification that opens the remote. */
    @Test
    fun tvNearby_foundTvPostsNotificationThatOpensRemote() {
        launch(Intent(app, InitialScreen::class.java)) // registers the receiver
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // The active network is made to report Wi-Fi transport.
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        // With no running processes listed, the app reads as being in the background.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setProcesses(emptyList())
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)) // a second change replaces the first search
        // Lets the receiver handle both broadcasts.
        idle()

        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        // One listener after two broadcasts: the second search replaced the first instead of
        // adding to it.
        assertEquals(1, nsd.getDiscoveryListeners("_androidtvremote2._tcp")!!.size)
        // The service is reported found without an address, then given host and port before it is
        // resolved.
        val found = NsdServiceInfo().apply { serviceName = "Bedroom TV"; serviceType = "_androidtvremote2._tcp" }
        nsd.getDiscoveryListeners("_androidtvremote2._tcp")!!.first().onServiceFound(found)
        found.host = InetAddress.getLoopbackAddress()
        found.port = 6466
        // Resolving it is what leads the app to post the nearby-TV notification.
        nsd.getResolveListeners(found)!!.first().onServiceResolved(found)
        idle()

        // The notification service the app started once the TV was resolved.
        val service = startedService(ConnectionNotificationService::class.java)
        val notification = shadowOf(service).lastForegroundNotification
        // The activity intent held inside the notification's content PendingIntent.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertTrue(open.getBooleanExtra("isFromNotification", false))
        // Opening that intent lands on the device-connect screen.
        val main = launch(open)
        waitFor { current(main.get()) as? DeviceConnectScreen }
    }

    // --- helpers ---

    /** A stand-in Android TV on loopback, saved as the last TV and paired with this phone (the user typed its code once). */
    private fun pairedTv(): StandInAndroidTv {
        // Stored in the field at once, so tearDown stops the TV even if pairing below fails.
        val tv = StandInAndroidTv("127.0.0.1", 0, 0, "Stand-in TV").also { this.tv = it }
        tv.start()
        // The TV's two ports are published as system properties before any connection is
        // attempted.
        System.setProperty("androidtv.remote.port", tv.remotePort.toString())
        System.setProperty("androidtv.pairing.port", tv.pairingPort.toString())
        // Saves the TV as the last one used, under the same preference keys the app reads.
        prefs().edit().putString("deviceName", tv.name).putString("deviceIp", tv.host).apply()
        // With no client connected yet, this key starts the connection and the pairing, as the Job
        // 20 test also notes.
        TvAndroidManager.sendKey(app, com.sdk.remote.remote.Remotemessage.RemoteKeyCode.KEYCODE_HOME)
        // Waits until the TV has a pairing code to give.
        waitFor { tv.pairingCode }
        // Answering with that code completes pairing.
        TvAndroidManager.client.sendSecret(tv.pairingCode)
        // Returns only once the shared manager reports a connection.
        waitFor { TvAndroidManager.connected.takeIf { it } }
        return tv
    }

    /**
     * The same preference file name the app writes, so values put here are the ones the app reads.
     */
    private fun prefs() = app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE)

    /** The app from its launcher activity, a later launch (the splash goes to MainActivity). */
    private fun startMain(): ActivityController<out Activity> {
        // Marks the launch as not the first one.
        prefs().edit().putBoolean("LAUNCH_FIRST_TIME", false).apply()
        var screen = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Each poll follows the next activity the app started in its own package, stopping the
        // previous one, until MainActivity is up with a destination shown.
        waitFor {
            val next = shadowOf(app).nextStartedActivity
            // Activities outside the app's package are not followed.
            if (next?.component?.packageName == app.packageName) {
                screen.pause().stop()
                screen = launch(next)
            }
            screen.takeIf { it.get() is MainActivity && current(it.get()) != null }
        }
        return screen
    }

    /**
     * Builds the activity class named in the intent and runs it through setup, which creates,
     * starts and resumes it.
     */
    private fun launch(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()

    /**
     * The first child fragment of the activity's first fragment, the shown destination; null
     * before any navigation.
     */
    private fun current(activity: Activity): Fragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull()?.childFragmentManager?.fragments?.firstOrNull()

    private fun <T : android.app.Service> startedService(type: Class<T>): T {
        // Each poll pops one recorded service start, so a start of another class is dropped while
        // waiting.
        val intent = waitFor { shadowOf(app).nextStartedService?.takeIf { it.component?.className == type.name } }
        // Runs the service as the system would: create, then one start command with start id 1.
        return Robolectric.buildService(type, intent).create().startCommand(0, 1).get()
    }

    /**
     * The views Robolectric records as added to this context's window manager.
     */
    private fun windowsOf(context: Context): List<View> =
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(context.getSystemService(WindowManager::class.java)).views

    /**
     * Empty unless the list is visible and every adapter item has a laid-out child; with 3 items
     * and 2 children it returns empty, so callers never see a half-drawn list.
     */
    private fun names(list: RecyclerView): List<String> = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.device_name).text.toString()
    }.takeIf { list.visibility == View.VISIBLE && it.size == list.adapter!!.itemCount }.orEmpty()

    /**
     * Idles first so the dialog is showing before its button is looked up.
     */
    private fun confirm() {
        idle()
        fingerTap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /**
     * Returns the view itself if it has a click listener or is a leaf; otherwise checks each child
     * in turn and returns the first match, throwing if no child has one.
     */
    private fun clickable(view: View): View = if (view.hasOnClickListeners() || view !is ViewGroup) view
        else (0 until view.childCount).map { clickable(view.getChildAt(it)) }.first { it.hasOnClickListeners() }

    /**
     * Runs 100 ms of queued main-looper work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Polls for up to the given seconds, 15 by default: a non-null value is returned at once,
     * otherwise 100 ms of looper time runs and 20 ms of real time passes for background threads;
     * one last check after the deadline, then AssertionError.
     */
    private fun <T> waitFor(seconds: Long = 15, value: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            idle()
            Thread.sleep(20)
        }
        return value() ?: throw AssertionError("not reached in $seconds s")
    }
}
