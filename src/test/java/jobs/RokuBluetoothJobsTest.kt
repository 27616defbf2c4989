/*
 * Runs the Roku and Bluetooth remotes end to end under Robolectric: each test launches the app
 * from its launcher intent, goes from the home screen through the Wi-Fi or Bluetooth card to a
 * remote, and checks what reaches the device. Roku tests run a StandInRoku on loopback port 8060
 * and point the SSDP search at it through system properties. Bluetooth tests give the adapter a
 * bonded or scanned device and, with the HidHost shadow installed, drive the HID profile's
 * callback and record every report the app sends. The helpers advance the main looper in 100 ms
 * steps with short real sleeps, and recents reads the app's database file directly to see what was
 * saved.
 */
package jobs

import android.app.Activity
import app.tv.ConnectionDialogHelper
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import java.net.DatagramSocket
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothHidDeviceAppQosSettings
import android.bluetooth.BluetoothHidDeviceAppSdpSettings
import android.bluetooth.BluetoothProfile
import android.Manifest
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.BluetoothRemoteControl
import java.util.concurrent.Executor
import com.zalnovex.universal.tv.remote.utils.service.BluetoothHidService
import standin.roku.StandInRoku

/**
 * The TV's HID host as Robolectric's Bluetooth stands for it: the HID-device profile proxy registers the
 * app at once, accepts a connect and records every report it is sent.
 */
@Implements(BluetoothHidDevice::class)
class HidHost {
    /**
     * A no-op constructor, so building the HID proxy needs no Bluetooth stack.
     */
    @Implementation
    protected fun __constructor__(context: Context, adapter: BluetoothAdapter) {}

    /**
     * Keeps the callback in the companion so that connect, disconnect and the tests can drive it
     * later, and reports the app as registered through the executor the app supplied.
     */
    @Implementation
    protected fun registerApp(sdp: BluetoothHidDeviceAppSdpSettings?, inQos: BluetoothHidDeviceAppQosSettings?,
                              outQos: BluetoothHidDeviceAppQosSettings?, executor: Executor, cb: BluetoothHidDevice.Callback): Boolean {
        callback = cb
        executor.execute { cb.onAppStatusChanged(null, true) }
        return true
    }

    @Implementation
    protected fun connect(device: BluetoothDevice): Boolean {
        // The connected state is delivered inside connect, before the call returns to the app.
        callback?.onConnectionStateChanged(device, BluetoothProfile.STATE_CONNECTED)
        return true
    }

    @Implementation
    protected fun disconnect(device: BluetoothDevice): Boolean {
        // Likewise, the disconnected state arrives before disconnect returns.
        callback?.onConnectionStateChanged(device, BluetoothProfile.STATE_DISCONNECTED)
        return true
    }

    @Implementation
    protected fun unregisterApp(): Boolean = true

    @Implementation
    protected fun sendReport(device: BluetoothDevice, id: Int, data: ByteArray): Boolean {
        // toList copies the bytes, so the app reusing its array does not change what was recorded.
        reports.add(id to data.toList())
        return true
    }

    /**
     * Static, so the shadow instance and the tests share one callback and one report log; tests
     * clear reports themselves, and callback keeps the last registration.
     */
    companion object {
        var callback: BluetoothHidDevice.Callback? = null
        /**
         * A copy-on-write list, so a test can read it while app threads append.
         */
        val reports = java.util.concurrent.CopyOnWriteArrayList<Pair<Int, List<Byte>>>()
    }
}

/** Jobs 10 (Roku part), 11, 16, 17: run from the launcher activity, as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RokuBluetoothJobsTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set when a Roku test starts the device, closed in tearDown.
     */
    private var roku: StandInRoku? = null

    /**
     * Static flags and the cached database outlive a test, so they are cleared after each one.
     */
    @After
    fun tearDown() {
        roku?.close()
        MainActivity.isConnected = false
        // The app keeps one database per process; each test has its own files.
        com.zalnovex.universal.tv.remote.data.db.RemoteDatabase.instance = null
    }

    /**
     * The controller of the activity launched last, used to pause and resume it.
     */
    private var controller: org.robolectric.android.controller.ActivityController<Activity>? = null

    /** Launcher -> splash -> MainActivity (not a first launch), following the activities the app starts. */
    private fun startMain(): MainActivity {
        // commit writes synchronously, so the flag is stored before the splash reads it.
        app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE).edit().putBoolean("LAUNCH_FIRST_TIME", false).commit()
        // Acquiring and closing a client of the androidx-startup provider makes sure it is created
        // before the first activity runs.
        app.contentResolver.acquireContentProviderClient(app.packageName + ".androidx-startup")?.close()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        var screen: Activity = controller!!.get()
        // Up to 100 rounds: each idles 100 ms and follows the next started activity; a round with
        // none just idles again.
        for (i in 0 until 100) {
            if (screen is MainActivity) return screen
            idle(100)
            val next = shadowOf(app).nextStartedActivity ?: continue
            controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            screen = controller!!.get()
        }
        throw AssertionError("MainActivity not reached, on " + screen)
    }

    /**
     * Main-looper time first, then a short real sleep so background threads also make progress.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(20)
    }

    /**
     * 150 rounds of at least 100 ms of looper time each, about 15 s, before failing with the given
     * description.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        for (i in 0 until 150) {
            if (check()) return
            idle(100)
        }
        throw AssertionError("timed out: $what")
    }

    private fun shown(activity: FragmentActivity): Fragment? {
        // The nav host holding the app's destinations.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_navigation) as NavHostFragment
        // The host's primary navigation fragment is the destination currently shown.
        return host.childFragmentManager.primaryNavigationFragment
    }

    private fun click(activity: Activity, id: Int) {
        // performClick returns true only if a click listener handled the tap, so a view without
        // one fails here.
        assertTrue(activity.findViewById<View>(id).performClick())
        idle(300)
    }

    /** Home -> Wi-Fi -> Roku tile -> the not-connected prompt's OK -> tap the stand-in in the list. */
    private fun openRokuRemoteFromDiscovery(): MainActivity {
        // A socket opened and closed on port 0 yields a free UDP port for the SSDP exchange.
        val ssdpPort = DatagramSocket(0).use { it.localPort }
        roku = StandInRoku("127.0.0.1", 8060, ssdpPort, "Stand-in Roku")
        // Set before startMain, so the settings are in place before any discovery begins.
        System.setProperty("connectsdk.ssdp.host", "127.0.0.1")
        System.setProperty("connectsdk.ssdp.port", ssdpPort.toString())
        val main = startMain()
        click(main, R.id.wifi_card) // Wi-Fi card
        assertTrue(shown(main) is ZalvaDorScreen)
        click(main, R.id.roku_button) // Roku tile
        assertTrue(shown(main) is RokuRemoteControl)
        // No Roku yet: the prompt's OK opens the search for Rokus.
        fingerTap(ConnectionDialogHelper.dialogConnection.findViewById(R.id.okButton))
        idle(300)
        // The cast fails if the OK did not lead to the device-connect screen.
        val connect = shown(main) as DeviceConnectScreen
        val list = connect.binding!!.tvDevicesList as RecyclerView
        // Both checks are needed: the adapter may hold the Roku before its row has been laid out.
        waitFor("the stand-in Roku listed") { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        val row = list.getChildAt(0)
        assertTrue(texts(row).any { it.contains("Stand-in Roku") })
        // Tapping the row connects to the Roku and opens its remote.
        row.performClick()
        idle(500)
        return main
    }

    /** The recent remotes as the app's database holds them: "type name address". */
    private fun recents(): List<String> {
        // The database file the app writes its data to.
        val file = app.getDatabasePath("Tv_Remote_App.db")
        // No file yet means nothing has been saved.
        if (!file.exists()) return emptyList()
        // The file can exist before the recent_remotes table does, so sqlite_master is checked
        // first.
        val tables = android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, 1).use {
            android.database.DatabaseUtils.longForQuery(it, "SELECT count(*) FROM sqlite_master WHERE name='recent_remotes'", null)
        }
        if (tables == 0L) return emptyList()
        android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT remoteType, remoteName, coalesce(remoteIp, blueToothDeviceMac) FROM recent_remotes", null).use { c ->
                val rows = ArrayList<String>()
                while (c.moveToNext()) rows.add("${c.getString(0)} ${c.getString(1)} ${c.getString(2)}")
                return rows
            }
        }
    }

    /**
     * Depth-first, every TextView's text under the view, in child order.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else if (view is TextView) listOf(view.text.toString()) else emptyList()

    @Test
    fun job10_discoveredRokuOpensTheRokuRemote() {
        // Runs the whole path from home to the Roku remote through discovery.
        val main = openRokuRemoteFromDiscovery()
        assertTrue(shown(main) is RokuRemoteControl)
        val prefs = app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE)
        // The app stored the Roku's URL from the loopback host and port 8060.
        assertEquals("http://127.0.0.1:8060", prefs.getString("deviceUrl", null))
        assertEquals("Stand-in Roku", main.findViewById<TextView>(R.id.roku_device_name).text.toString())
        // The search for Rokus ended with the connect screen (kept behind the remote): it listens no more.
        val listeners = com.connectsdk.discovery.DiscoveryManager::class.java.getDeclaredField("listeners")
            .apply { isAccessible = true }.get(com.connectsdk.discovery.DiscoveryManager.getInstance()) as List<*>
        // Reads DiscoveryManager's private listeners list by reflection; each entry is cast to
        // Fragment and none may belong to this activity.
        waitFor("the connect screen stopped listening") { listeners.none { (it as Fragment).activity === main } }
    }

    @Test
    fun job16_rokuKeysReachTheRoku() {
        val main = openRokuRemoteFromDiscovery()
        // The touch area turns a tap into Select, as the key list below shows.
        val touch = main.findViewById<View>(R.id.roku_touch_area)
        click(main, R.id.roku_home)
        click(main, R.id.roku_replay)
        // A down and an up at the same point, 50 ms apart.
        val t = android.os.SystemClock.uptimeMillis()
        touch.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        touch.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 50f, 50f, 0))
        val keys = roku!!.keyPresses
        // At least four: PowerOn plus the three keys sent.
        waitFor("power-on and three keys at the stand-in") { keys.size >= 4 }
        assertTrue(keys.contains("PowerOn"))
        // PowerOn is left out before the order is compared, since only its presence is checked.
        assertEquals(listOf("Home", "InstantReplay", "Select"), keys.filter { it != "PowerOn" })
        waitFor("the Roku saved as a recent remote") { recents().isNotEmpty() }
        // One saved row for the Roku, with its loopback address.
        assertEquals(listOf("roku_tv Stand-in Roku 127.0.0.1"), recents())

        // The tabs, tapped back and forth, each show their page, whose keys reach the Roku.
        fun tab(tab: Int, shows: Int, hides: Int, key: Int, sent: String) {
            // Taps the tab, checks that its page is VISIBLE and the other page GONE, then taps one
            // key on that page.
            fingerTap(main.findViewById(tab))
            idle(500)
            assertEquals(View.VISIBLE, main.findViewById<View>(shows).visibility)
            assertEquals(View.GONE, main.findViewById<View>(hides).visibility)
            fingerTap(main.findViewById(key))
            // The key must be the last one the Roku received.
            waitFor("$sent at the stand-in") { keys.lastOrNull() == sent }
        }
        // The tabs are visited forth and back, each page twice, and each time a different key is
        // sent.
        tab(R.id.roku_dpad_tab, R.id.roku_dpad_container, R.id.roku_touch_area, R.id.roku_dpad_up, "Up")
        tab(R.id.roku_media_tab_button, R.id.roku_media_page, R.id.roku_buttons_container, R.id.roku_play, "Play")
        tab(R.id.roku_touchpad_tab, R.id.roku_touch_area, R.id.roku_dpad_container, R.id.roku_touch_area, "Select")
        tab(R.id.roku_buttons_tab_button, R.id.roku_buttons_container, R.id.roku_media_page, R.id.roku_replay, "InstantReplay")
        tab(R.id.roku_dpad_tab, R.id.roku_dpad_container, R.id.roku_touch_area, R.id.roku_dpad_left, "Left")
        tab(R.id.roku_media_tab_button, R.id.roku_media_page, R.id.roku_buttons_container, R.id.roku_rewind, "Rev")

        // Leaving: back, then Disconnect in the dialog, shows the connect screen again with the Roku listed.
        main.onBackPressedDispatcher.onBackPressed()
        // Back on the Roku remote opens a dialog instead of leaving at once.
        idle(300)
        // Disconnect in that dialog takes the user back to the device list.
        fingerTap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_disconnect_button))
        idle(500)
        val connect = shown(main) as DeviceConnectScreen
        val list = connect.binding!!.tvDevicesList as RecyclerView
        waitFor("the Roku listed again") { list.isShown && list.childCount > 0 }
        // Disconnecting cleared the shared connected flag.
        assertFalse(MainActivity.isConnected)
    }

    /** Job 16's branches: connected without a stored Roku URL the probe and the keys say so; an unreachable Roku gives the error. */
    @Test
    fun job16_noStoredUrlAndAnUnreachableRokuShowTheirMessages() {
        val main = startMain()
        // Marked connected while no Roku URL is stored, the case the missing-URL message is for.
        MainActivity.isConnected = true
        click(main, R.id.wifi_card) // Wi-Fi card
        click(main, R.id.roku_button) // Roku tile
        assertTrue(shown(main) is RokuRemoteControl)
        // Opening the remote already shows the message.
        waitFor("the no-URL message") { org.robolectric.shadows.ShadowToast.shownToastCount() > 0 }
        assertEquals(main.getString(R.string.roku_device_url_missing), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Reset, so the next check can only come from the Home key.
        org.robolectric.shadows.ShadowToast.reset()
        click(main, R.id.roku_home)
        assertEquals(main.getString(R.string.roku_device_url_missing), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // Now a URL is stored, but this test starts no Roku, so nothing answers at that address.
        app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE).edit().putString("deviceUrl", "http://127.0.0.1:8060").commit()
        // Navigating again makes the remote check the device anew, this time at the stored URL.
        main.navController!!.navigate(R.id.rokuRemoteControl)
        idle(300)
        waitFor("the connection error") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == main.getString(R.string.internetErrorMsg) }
    }

    /** A bonded TV, Bluetooth on, the permissions granted: Home -> Bluetooth -> the paired TV in the list -> tap. */
    private fun openBluetoothRemoteFromList(): MainActivity {
        // Permissions are granted up front, so no request dialog interrupts the path.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A fixed MAC, the address the later assertions compare against.
        val tv = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(tv).setName("Living Room TV")
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(tv))
        // The adapter hands out this proxy for HID_DEVICE; it is built by reflection with the
        // (Context, BluetoothAdapter) constructor, which HidHost makes a no-op.
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, ReflectionHelpers.callConstructor(
            BluetoothHidDevice::class.java, ClassParameter.from(Context::class.java, app),
            ClassParameter.from(BluetoothAdapter::class.java, adapter)))
        // reports is static, so reports from earlier tests are removed first.
        HidHost.reports.clear()
        val main = startMain()
        click(main, R.id.bluetooth_card)
        val connect = shown(main) as DeviceConnectScreen
        val list = connect.binding!!.devicesList as RecyclerView
        // Waits for the bonded TV's row in the list.
        waitFor("the paired TV listed") { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertTrue(texts(row).any { it.contains("Living Room TV") })
        // Tapping the row opens the Bluetooth remote for that device.
        row.performClick()
        idle(500)
        return main
    }

    /** Job 11 with Bluetooth off: the screen asks to turn it on; a user who declines is told, and not asked again on resume. */
    @Test
    fun job11_bluetoothOffAsksToTurnItOnADeclineIsKept() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS)
        // Bluetooth is off, so the connect screen should ask to turn it on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val main = startMain()
        click(main, R.id.bluetooth_card)
        assertTrue(shown(main) is DeviceConnectScreen)
        // The request to enable Bluetooth, recorded as an activity started for a result.
        val ask = shadowOf(main).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.intent.action)
        // Answers it as a decline.
        shadowOf(main).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        idle(300)
        assertEquals(main.getString(R.string.bt_not_enabled_leaving), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // Pause and resume the activity, which may ask again.
        controller!!.pause().resume()
        idle(300)
        // Takes every remaining recorded request; none may be another enable request.
        val asked = generateSequence { shadowOf(main).nextStartedActivityForResult }.map { it.intent.action }.toList()
        assertFalse(asked.toString(), BluetoothAdapter.ACTION_REQUEST_ENABLE in asked)
    }

    /** Job 11 for a TV not paired yet: the scan lists it, a tap starts pairing, and once bonded its remote opens. */
    @Test
    fun job11_aScannedTvPairsAndOpensItsRemote() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.POST_NOTIFICATIONS)
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        val main = startMain()
        click(main, R.id.bluetooth_card)
        val connect = shown(main) as DeviceConnectScreen
        // This tap starts the scan for nearby devices.
        fingerTap(connect.binding!!.bleDevicesTxt)
        idle(300)
        assertTrue(adapter.isDiscovering)
        val tv = adapter.getRemoteDevice("00:11:22:33:44:66")
        shadowOf(tv).setName("Bedroom TV")
        // So that starting a bond on this device reports success.
        shadowOf(tv).setCreatedBond(true)
        // The broadcast a scan sends for each device it finds.
        app.sendBroadcast(android.content.Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, tv))
        idle(300)
        val list = connect.binding!!.bluetoothConnectionList as RecyclerView
        waitFor("the scanned TV listed") { list.childCount > 0 }
        assertTrue(texts(list.getChildAt(0)).any { it.contains("Bedroom TV") })
        // Tapping the unpaired TV starts pairing.
        list.getChildAt(0).performClick()
        idle(300)
        // The device becomes bonded and is listed among the adapter's bonded devices before the
        // broadcast says so.
        shadowOf(tv).setBondState(BluetoothDevice.BOND_BONDED)
        shadowOf(adapter).setBondedDevices(setOf(tv))
        app.sendBroadcast(android.content.Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, tv)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        // Once the bond-state broadcast arrives, the remote opens.
        waitFor("the Bluetooth remote") { shown(main) is BluetoothRemoteControl }
        // The remote holds the device that was just paired.
        assertEquals("00:11:22:33:44:66", (shown(main) as BluetoothRemoteControl).connectedDevice?.address)
    }

    @Test
    @Config(shadows = [HidHost::class])
    fun job11_pairedTvOpensTheBluetoothRemote() {
        val main = openBluetoothRemoteFromList()
        val remote = shown(main) as BluetoothRemoteControl
        // The remote holds the bonded TV picked from the list.
        assertEquals("00:11:22:33:44:55", remote.connectedDevice?.address)
    }

    @Test
    @Config(shadows = [HidHost::class])
    fun job17_everyVisibleKeySendsItsReportAndRelease() {
        val remote = openConnectedBluetoothRemote()
        val b = remote.binding!!
        // The connection panel is hidden once the TV is connected.
        assertEquals(View.GONE, b.connectionDialog.root.visibility)
        // Each key must send exactly two reports: a press with at least one non-zero byte, then a
        // release of two zero bytes on report id 1.
        fun sends(key: View) {
            HidHost.reports.clear()
            fingerTap(key)
            idle(300)
            val sent = HidHost.reports.toList()
            assertEquals("$key: ${sent}", 2, sent.size)
            assertTrue(sent[0].second.any { it != 0.toByte() })
            assertEquals(1 to listOf<Byte>(0, 0), sent[1])
        }
        HidHost.reports.clear()
        // The Home key's press is compared byte for byte, unlike the check inside sends.
        fingerTap(b.homeButton)
        idle(300)
        assertEquals(listOf(1 to listOf<Byte>(0x23, 0x02), 1 to listOf<Byte>(0, 0)), HidHost.reports.toList())
        // A tap on the touchpad is select, then the release.
        HidHost.reports.clear()
        fingerTap(b.touchpad.touchArea)
        idle(300)
        // A tap on the touchpad sends its own press, compared byte for byte, then the release.
        assertEquals(listOf(1 to listOf<Byte>(0x41, 0), 1 to listOf<Byte>(0, 0)), HidHost.reports.toList())
        // Keys shown without switching tabs.
        for (key in listOf(b.powerButton, b.muteButton, b.menuButton, b.settingsButton, b.backKeyButton,
                b.playPauseButton, b.homeButtonSecondary, b.backKeyButtonSecondary)) sends(key)
        // The tabs, tapped, switch each flipper to its other page: the d-pad, then the channel and volume controls.
        fingerTap(b.dpadTab)
        // Tapping both tabs switches each flipper to its other page.
        fingerTap(b.controlsTabButton)
        idle(500)
        // The control flipper now shows the d-pad and the number-pad flipper shows the channel and
        // volume controls.
        assertEquals(b.dpad.container, b.controlPadFlipper.currentView)
        assertEquals(b.controlsPanel, b.numberPadFlipper.currentView)
        // Keys on the pages just shown.
        for (key in listOf(b.dpad.upButton, b.dpad.downButton, b.dpad.leftButton, b.dpad.rightButton, b.dpad.okButton,
                b.volumeUpButton, b.volumeDownButton, b.channelUpButton, b.channelDownButton)) sends(key)
        waitFor("the TV saved as a recent remote") { recents().isNotEmpty() }
        // One saved Bluetooth row, with the TV's MAC in place of an address.
        assertEquals(listOf("bluetooth_tv Living Room TV 00:11:22:33:44:55"), recents())
    }

    private fun openConnectedBluetoothRemote(): BluetoothRemoteControl {
        // The remote is open but not yet connected to the TV.
        val main = openBluetoothRemoteFromList()
        // Until the TV answers, the remote shows the connecting state with its progress, not the waiting panel.
        val status = (shown(main) as BluetoothRemoteControl).binding!!.connectionDialog
        // The panel is shown with its progress bar and no buttons.
        assertEquals(View.VISIBLE, status.root.visibility)
        assertEquals(View.VISIBLE, status.progressBar.visibility)
        assertEquals(View.GONE, status.buttonsLayout.visibility)
        // Its text says connecting.
        assertEquals(app.getString(R.string.connecting), status.statusText.text.toString())
        // Robolectric only records started services; as the host, run the one the app started.
        val started = shadowOf(app).nextStartedService
        // The service the app started is the HID service.
        assertEquals(BluetoothHidService::class.java.name, started.component!!.className)
        // Running it registers the HID app with HidHost, which then accepts the connection.
        Robolectric.buildService(BluetoothHidService::class.java, started).create().startCommand(0, 1)
        idle(2000) // the app registers its HID app, then connects 1.5 s after the start
        // The remote now has a connection to the TV.
        return shown(main) as BluetoothRemoteControl
    }

    /** Leaving the Bluetooth remote by its back icon shows the connect screen's list again and ends the HID connection. */
    @Test
    @Config(shadows = [HidHost::class])
    fun job17_theBackIconLeavesToTheListAndEndsTheConnection() {
        val remote = openConnectedBluetoothRemote()
        val main = remote.requireActivity() as MainActivity
        // The connector the app's use case keeps, read to see whether the device is still held.
        val connector = main.viewModel.connectionUseCase.repository.connector
        // Connected to the bonded TV before leaving.
        assertEquals("00:11:22:33:44:55", connector.connectedDevice?.address)
        // The host lists the HID service the app started as running.
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setServices(listOf(
            android.app.ActivityManager.RunningServiceInfo().apply { service = android.content.ComponentName(app, BluetoothHidService::class.java) }))
        // The remote's back icon.
        fingerTap(remote.binding!!.backButton)
        idle(500)
        val list = (shown(main) as DeviceConnectScreen).binding!!.devicesList as RecyclerView
        // The list of paired TVs shows again.
        waitFor("the paired TV listed again") { list.isShown && list.childCount > 0 }
        // Leaving cleared the connected device.
        assertEquals(null, connector.connectedDevice)
        // Drains the recorded service stops; one of them must be the HID service.
        assertTrue(generateSequence { shadowOf(app).nextStoppedService }.any { it.component!!.className == BluetoothHidService::class.java.name })
    }

    /** Job 17's connection states as the TV reports them: a drop shows the waiting status instead of the keys; a reconnect brings them back. */
    @Test
    @Config(shadows = [HidHost::class])
    fun job17_aDroppedConnectionWaitsForTheTvAndAReconnectShowsTheKeys() {
        // Connected remote, with the keys shown.
        val remote = openConnectedBluetoothRemote()
        val b = remote.binding!!
        assertEquals(View.VISIBLE, b.remoteLayout.visibility)
        val tv = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        // Acts as the TV reporting a disconnect through the callback HidHost kept.
        HidHost.callback!!.onConnectionStateChanged(tv, BluetoothProfile.STATE_DISCONNECTED)
        idle(300)
        // The keys are hidden and the status container shows the waiting text.
        assertEquals(View.GONE, b.remoteLayout.visibility)
        assertEquals(View.VISIBLE, (b.connectionStatus.statusContainer as View).visibility)
        assertEquals(app.getString(R.string.txtWaitingForDevice), (b.connectionStatus.statusText as TextView).text.toString())
        // The TV reports connected again.
        HidHost.callback!!.onConnectionStateChanged(tv, BluetoothProfile.STATE_CONNECTED)
        idle(300)
        assertEquals(View.VISIBLE, b.remoteLayout.visibility)
        // The keys are back and the status is hidden.
        assertEquals(View.GONE, (b.connectionStatus.statusContainer as View).visibility)
    }
}
