/*
 * Drives the Android TV flow end to end under Robolectric against a StandInAndroidTv listening on
 * loopback. setUp starts that TV, hands its ports to the app through system properties and opens
 * MainActivity. findTv and reportTv then play the network's NSD by calling the discovery and
 * resolve listeners the app registered with the shadow NsdManager. connect() builds on findTv to
 * pair and reach the remote, and most tests start from it and check the strings the TV records in
 * tv.events. idle interleaves looper time with real sleeps so the app's socket threads progress,
 * and tearDown clears the statics that would carry a connection into the next test.
 */
package jobs

import android.app.AlertDialog
import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.view.inputmethod.EditorInfo
import app.tv.TvRemoteFragment
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.tvremote.TvAndroidManager
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RemoteControlScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import java.net.InetAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.ShadowToast
import standin.androidtv.StandInAndroidTv

/**
 * Jobs 10 (Android TV part), 12-15: from the main screen's TV brands to the connect screen, NSD finds the
 * stand-in Android TV (loopback), the user pairs with the code it shows and lands on the Android TV remote,
 * whose keys, apps grid, text dialog and voice search reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AndroidTvJobsTest {
    /**
     * Created and started in every setUp and stopped in tearDown; tests read its ports,
     * pairingCode, isPaired and the events it logs.
     */
    private lateinit var tv: StandInAndroidTv
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // The ports are read back below from remotePort and pairingPort instead of being taken
        // from the constructor arguments, and those values are what the app is given.
        tv = StandInAndroidTv("127.0.0.1", 0, 0, "Living Room TV").apply { start() }
        // Both ports go into system properties before MainActivity is built; tearDown clears them
        // so a later test in the same JVM does not inherit them.
        System.setProperty("androidtv.remote.port", tv.remotePort.toString())
        System.setProperty("androidtv.pairing.port", tv.pairingPort.toString())
        val app = RuntimeEnvironment.getApplication()
        // Asking for a client of the App Startup provider makes Robolectric create it, so its
        // initialisers run before the activity starts.
        app.getContentResolver().acquireContentProviderClient(app.packageName + ".androidx-startup")
        // A missing LAUNCH_FIRST_TIME counts as a first launch, so it is set to false; commit
        // writes it synchronously before the activity reads preferences.
        app.getSharedPreferences("remote-tv", Context.MODE_PRIVATE).edit().putBoolean("LAUNCH_FIRST_TIME", false).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the home screen's start-up work run before a test navigates.
        idle(500)
    }

    @After
    fun tearDown() {
        // These statics outlive the test in the shared process; closing the client and resetting
        // the flags keeps the next test from starting already connected.
        TvAndroidManager.client?.disconnect()
        TvAndroidManager.client = null
        TvAndroidManager.connected = false
        MainActivity.isConnected = false
        // The app keeps one database per process; each test has its own files.
        com.zalnovex.universal.tv.remote.data.db.RemoteDatabase.instance = null
        tv.stop()
        System.clearProperty("androidtv.remote.port")
        System.clearProperty("androidtv.pairing.port")
    }

    /**
     * Pumps the main looper 50 ms of clock at a time, with a 20 ms real sleep per step so
     * background threads can post back. until is checked before every step, so a condition that is
     * already true costs nothing. Example: idle(5000) makes at most 100 steps, about two seconds
     * of real sleep, and idle(300) makes six.
     */
    private fun idle(ms: Long, until: () -> Boolean = { false }) {
        var t = 0L
        while (t < ms && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            t += 50
        }
    }

    /**
     * Set by findTv so job10 can still reach the connect screen's view model after the remote
     * screen has replaced it.
     */
    private var lastConnect: DeviceConnectScreen? = null

    /**
     * The NavHostFragment's primary navigation fragment is the current destination. It can be null
     * between transactions, which the `is` checks in idle conditions read as not arrived yet.
     */
    private fun screen(): Fragment? = main.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_bottom_navigation)!!.childFragmentManager.primaryNavigationFragment

    /** TV brands -> Android TV tile -> connect screen; NSD reports the stand-in; the row shows. */
    private fun findTv(): DeviceConnectScreen {
        // Goes straight to the brands destination by id instead of through the home card, which
        // MainJobsTest covers.
        main.navController!!.navigate(R.id.wifiTypeDialogScreen)
        idle(300)
        (screen() as ZalvaDorScreen).binding!!.androidTvButton.performClick()
        // Waits up to two seconds, stopping as soon as the connect screen is primary; the cast
        // below fails the test if it never arrives.
        idle(2000) { screen() is DeviceConnectScreen }
        val connect = screen() as DeviceConnectScreen
        lastConnect = connect
        // Must come after the connect screen exists, because reportTv answers the newest discovery
        // listener, which is then this screen's search.
        reportTv()
        // The adapter may still be unset, so the item count defaults to 0 until the found TV is
        // listed.
        idle(1000) { (connect.binding!!.tvDevicesList.adapter?.itemCount ?: 0) > 0 }
        return connect
    }

    /** The network's NSD finds the stand-in TV for the connect screen's latest search. */
    private fun reportTv() {
        // Robolectric's NsdManager shadow records each listener the app registers; the test calls
        // them itself in place of a network.
        val nsd = Shadow.extract<ShadowNsdManager>(main.getSystemService(NsdManager::class.java))
        val found = NsdServiceInfo().apply {
            serviceName = "Living Room TV"
            serviceType = "_androidtvremote2._tcp"
        }
        // last() picks the newest search, because a refresh registers another listener while the
        // older ones stay recorded.
        nsd.getDiscoveryListeners("_androidtvremote2._tcp")!!.last().onServiceFound(found)
        // The resolve listener is looked up by the same info object passed to onServiceFound, so
        // this works only if the app asked to resolve that service while handling the find.
        nsd.getResolveListeners(found)!!.last().onServiceResolved(NsdServiceInfo().apply {
            serviceName = "Living Room TV"
            // getByAddress with a host name builds the loopback address without a DNS lookup.
            host = InetAddress.getByAddress("Living Room TV", byteArrayOf(127, 0, 0, 1))
            // The resolved port is the TV's remote port; the pairing port is given by the system
            // property set in setUp.
            port = tv.remotePort
        })
    }

    /**
     * A dialog that is no longer showing counts as none, so polling for it ends only while one is
     * up.
     */
    private fun pairingDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    private fun typeCode(dialog: AlertDialog, code: String) {
        // Walks the dialog's view tree level by level: each step maps a level to all children of
        // its ViewGroups, and the sequence ends at an empty level. The flattened sequence yields
        // the shallowest EditText, and first() throws if the dialog has none.
        val input = generateSequence(listOf<View>(dialog.window!!.decorView)) { level ->
            level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }
                .ifEmpty { null }
        }.flatten().filterIsInstance<EditText>().first()
        input.setText(code)
        // The positive button submits what was just typed into that field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** Job 10 up to the remote: tap the found TV, pair with the code the TV shows, the remote opens. */
    private fun connect(): RemoteControlScreen {
        val connect = findTv()
        val list = connect.binding!!.tvDevicesList
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The row is either a TextView itself or a layout holding one; findText returns the first
        // text it meets depth-first.
        assertEquals("Living Room TV", (row as? TextView)?.text ?: findText(row))
        fingerTap(row)
        // idle() runs only what is due now, without moving the clock, so the connecting overlay is
        // checked before the connection attempt can progress.
        shadowOf(Looper.getMainLooper()).idle()
        // Connecting: the overlay shows its text until the TV asks for the code.
        assertEquals(View.VISIBLE, connect.binding!!.layout.connectingLayout.visibility)
        assertEquals(main.getString(R.string.connecting), connect.binding!!.layout.connectingText.text.toString())
        // Both must hold: the app's dialog is up, and the TV has generated the code the user would
        // read off the screen.
        idle(5000) { pairingDialog() != null && tv.pairingCode != null }
        assertEquals(View.GONE, connect.binding!!.layout.connectingLayout.visibility)
        // The code is typed in lower case, so the test passes only if the app accepts the TV's hex
        // code whatever its case.
        typeCode(pairingDialog()!!, tv.pairingCode!!.lowercase())
        idle(5000) { screen() is RemoteControlScreen }
        return screen() as RemoteControlScreen
    }

    /**
     * Depth-first search for the first TextView; an empty text is still non-null and ends the
     * search.
     */
    private fun findText(v: View): CharSequence? = when (v) {
        is TextView -> v.text
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun job10_findPairAndConnectAndroidTv() {
        val remote = connect()
        // The connect screen behind the remote keeps no observer of its connection (its view is gone).
        val behind = lastConnect!!.viewModel
        // Both LiveData must be unobserved once the connect screen's view is gone.
        assertFalse(behind.connectionState.hasObservers() || behind.connectedDevice.hasObservers())
        // The connection is checked on both sides: the TV's pairing state and the app's two static
        // flags.
        assertTrue(tv.isPaired)
        assertTrue(TvAndroidManager.connected)
        assertTrue(MainActivity.isConnected)
        // The TV's loopback address is stored under deviceIp in the app's preferences.
        assertEquals("127.0.0.1", RemoteApp.preferences!!.getString("deviceIp", ""))
        assertEquals("Living Room TV", remote.binding!!.deviceNameText.text.toString())
        // The connected TV is saved as a recent remote.
        val db = main.getDatabasePath("Tv_Remote_App.db").path
        // Saving the recent remote is polled for up to 15 seconds; recents returns empty until the
        // file and the table exist, so early polls do not throw.
        idle(15000) { recents(db).isNotEmpty() }
        // Each row is rendered as type, name and address separated by spaces, and exactly one row
        // is expected.
        assertEquals(listOf("android_tv Living Room TV 127.0.0.1"), recents(db))
        // Back, then Disconnect, leaves to the connect screen, which shows its list again.
        main.onBackPressedDispatcher.onBackPressed()
        idle(300)
        // The disconnect button lives in ConnectionDialogHelper's static dialog and is tapped like
        // a finger, so a hidden or covered button fails.
        fingerTap(app.tv.ConnectionDialogHelper.dialog!!.findViewById(R.id.dialog_disconnect_button))
        idle(1000)
        val connect = screen() as DeviceConnectScreen
        // Back on the connect screen a new search has to be answered, so the TV is reported again
        // to the newest listener.
        reportTv()
        // isShown needs the list and all its ancestors to be visible, not just its own visibility.
        idle(1000) { connect.binding!!.tvDevicesList.isShown }
        assertTrue(connect.binding!!.tvDevicesList.isShown)
        assertFalse(MainActivity.isConnected)
    }

    /**
     * Opens the database read-only and checks sqlite_master first, so polling before the app has
     * created the file or the recent_remotes table gives an empty list. use closes both the
     * database and the cursor, and the unseeded generateSequence yields one string per row until
     * moveToNext is false.
     */
    private fun recents(db: String): List<String> = if (!java.io.File(db).exists()) emptyList() else
        android.database.sqlite.SQLiteDatabase.openDatabase(db, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY).use {
            if (android.database.DatabaseUtils.longForQuery(it, "SELECT count(*) FROM sqlite_master WHERE name='recent_remotes'", null) == 0L) emptyList()
            else it.rawQuery("SELECT remoteType, remoteName, remoteIp FROM recent_remotes", null).use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} ${c.getString(2)}" else null }.toList()
            }
        }

    @Test
    fun job10_aTvThatLeavesTheNetworkLeavesTheListAndRefreshFindsItAgain() {
        val connect = findTv()
        val list = connect.binding!!.tvDevicesList
        // The list starts visible with the found TV in it.
        assertEquals(View.VISIBLE, list.visibility)
        val nsd = Shadow.extract<ShadowNsdManager>(main.getSystemService(NsdManager::class.java))
        // NSD reports the loss by name only; the helper matches it to the TV it resolved.
        nsd.getDiscoveryListeners("_androidtvremote2._tcp")!!.single().onServiceLost(NsdServiceInfo().apply {
            serviceName = "Living Room TV"
            serviceType = "_androidtvremote2._tcp"
        })
        // Waits for the lost TV to leave the list, which hides once no device is left.
        idle(1000) { list.visibility == View.GONE }
        // After the loss the screen's devices hold an empty list, not null.
        assertEquals(emptyList<Any>(), connect.devices.getValue())
        assertEquals(View.GONE, list.visibility)
        // The empty-state layout takes the list's place.
        assertEquals(View.VISIBLE, (connect.binding!!.wifiEmptyLayout as View).visibility)
        // Refresh searches again: the TV, found anew, is listed again.
        val searches = nsd.getDiscoveryListeners("_androidtvremote2._tcp")!!.size
        // The refresh control is tapped like a finger, so it must be visible in the empty state.
        fingerTap(connect.binding!!.wifiBluetoothAdaptersEt)
        idle(300)
        // Each refresh registers exactly one new discovery listener.
        assertEquals(searches + 1, nsd.getDiscoveryListeners("_androidtvremote2._tcp")!!.size)
        reportTv()
        idle(1000) { list.visibility == View.VISIBLE }
        // Exactly one device after the TV is found again, so the earlier loss left no stale entry
        // behind.
        assertEquals(1, connect.devices.getValue()!!.size)
    }

    @Test
    fun job10_shortAndWrongCodesKeepThePairingAndCancelEndsIt() {
        val connect = findTv()
        // A plain performClick is enough here; only the pairing outcome is under test.
        connect.binding!!.tvDevicesList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(5000) { pairingDialog() != null && tv.pairingCode != null }
        val code = tv.pairingCode!!
        // A two-character code is rejected by the app itself: the pairing error toast shows and
        // the dialog stays open for another try.
        typeCode(pairingDialog()!!, "12")
        idle(200)
        assertEquals(main.getString(R.string.pairing_error_txt), ShadowToast.getTextOfLatestToast())
        assertNotNull(pairingDialog())
        // Builds a code of the same length that differs only in its first byte. The first two hex
        // digits are increased by one, wrapped mod 256 and printed as two upper-case digits.
        // Example: 3FA1B2 becomes 40A1B2, and FFA1B2 becomes 00A1B2.
        val wrong = "%02X".format((code.substring(0, 2).toInt(16) + 1) % 256) + code.substring(2)
        typeCode(pairingDialog()!!, wrong)
        // The TV's rejection arrives asynchronously; the wait ends once its toast shows while the
        // dialog is still up.
        idle(3000) { ShadowToast.getTextOfLatestToast() == "Wrong pairing code" && pairingDialog() != null }
        assertEquals("Wrong pairing code", ShadowToast.getTextOfLatestToast())
        // Cancel is the dialog's negative button; the asserts below check it leaves the TV
        // unpaired and the user on the connect screen.
        pairingDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle(3000) { ShadowToast.getTextOfLatestToast() == "Pairing cancelled" }
        assertEquals("Pairing cancelled", ShadowToast.getTextOfLatestToast())
        assertFalse(tv.isPaired)
        assertTrue(screen() is DeviceConnectScreen)
    }

    @Test
    fun job12_remoteKeysReachTheTv() {
        val remote = connect()
        val b = remote.binding!!
        // Each press is followed by 400 ms of idling, so the keys are sent one at a time before
        // the order is checked.
        for (button in listOf(b.homeButton, b.volumeUpButton, b.dpad.upButton, b.numberPad.button5, b.muteButton)) {
            button.performClick()
            idle(400)
        }
        // Counts only KEY entries, because the assertion below ignores the TV's other events.
        idle(3000) { tv.events.count { it.startsWith("KEY ") } >= 5 }
        // All five keys arrive once, in press order, each as a SHORT press.
        assertEquals(
            listOf("KEY KEYCODE_HOME SHORT", "KEY KEYCODE_VOLUME_UP SHORT", "KEY KEYCODE_DPAD_UP SHORT", "KEY KEYCODE_NUMPAD_5 SHORT",
                "KEY KEYCODE_VOLUME_MUTE SHORT"),
            tv.events.filter { it.startsWith("KEY ") })
        // The third key went behind the remote's interstitial, and was sent once the ad was dismissed.
        assertTrue(com.google.firebase.analytics.FirebaseAnalytics.getInstance(main).loggedEvents.contains("AndroidRemoteScreenInterAd"))
    }

    @Test
    fun job13_appsGridOpensTheAppOnTheTv() {
        val remote = connect()
        // The number pad's menu button opens the apps grid as the fragment tagged
        // apps-dialog-fragment.
        fingerTap(remote.binding!!.numberPad.menuButton)
        idle(2000) { main.supportFragmentManager.findFragmentByTag("apps-dialog-fragment")?.view != null }
        val apps = main.supportFragmentManager.findFragmentByTag("apps-dialog-fragment")!!
        val grid = apps.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Waits until the grid has bound its first row, so that position 1 below has a view
        // holder.
        idle(500) { grid.findViewHolderForAdapterPosition(0) != null }
        // Opens the second app in the grid.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(3000) { tv.events.any { it.startsWith("APP_LINK") } }
        // On failure the message lists everything the TV logged, showing what arrived instead of
        // the expected APP_LINK entry.
        assertTrue(tv.events.toString(), tv.events.contains("APP_LINK https://www.youtube.com"))
        closesByItsIcon("apps-dialog-fragment")
    }

    /** A finger's tap on the dialog's close icon closes it. */
    private fun closesByItsIcon(tag: String, icon: Int = R.id.closeDialogIcon) {
        // The cast fails the test if the tagged fragment is not a DialogFragment.
        val dialog = main.supportFragmentManager.findFragmentByTag(tag) as androidx.fragment.app.DialogFragment
        fingerTap(dialog.requireView().findViewById(icon))
        // The dialog closes asynchronously; the wait ends once the fragment is removed from the
        // manager.
        idle(1000) { main.supportFragmentManager.findFragmentByTag(tag) == null }
        assertEquals(null, main.supportFragmentManager.findFragmentByTag(tag))
        // A null dialog reads as not showing, because only an explicit true fails this check.
        assertFalse(dialog.dialog?.isShowing == true)
    }

    @Test
    fun job14_typedTextReachesTheTv() {
        // The text keyboard opens ws://<TV>:6466 as written: the stand-in's WebSocket answers there.
        val keyboardTv = StandInAndroidTv("127.0.0.1", 6466, 0, "Living Room TV").apply { start() }
        // finally stops the second TV on the fixed port even when an assertion fails, so the port
        // is free for later tests.
        try {
            val remote = connect()
            fingerTap(remote.binding!!.keyboardButton)
            idle(2000) { main.supportFragmentManager.findFragmentByTag("text-dialog-fragment")?.view != null }
            val text = main.supportFragmentManager.findFragmentByTag("text-dialog-fragment") as TvRemoteFragment
            // Waits until the text dialog's socket reports open before typing.
            idle(3000) { text.socket?.isOpen == true }
            val input = text.requireView().findViewById<EditText>(R.id.tv_input_edit)
            input.setText("hello tv")
            // The field's Done action sends the text; no button is pressed.
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            idle(3000) { keyboardTv.events.contains("TEXT hello tv") }
            assertTrue(keyboardTv.events.toString(), keyboardTv.events.contains("TEXT hello tv"))
            // The field is cleared once the text has been sent.
            assertEquals("", input.text.toString())
            // This dialog closes through leftMainBtn, not the default close icon.
            closesByItsIcon("text-dialog-fragment", R.id.leftMainBtn)
        } finally {
            keyboardTv.stop()
        }
    }

    @Test
    fun job15_voiceSearchSendsTheSearchKeyAndShowsTheVoiceOverlay() {
        val remote = connect()
        // RECORD_AUDIO is granted before the tap; the test then expects the search key and the
        // listening overlay straight from it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO")
        fingerTap(remote.binding!!.numberPad.inputButton)
        // The voice button sends KEYCODE_SEARCH to the TV as a short press.
        idle(3000) { tv.events.contains("KEY KEYCODE_SEARCH SHORT") }
        assertTrue(tv.events.toString(), tv.events.contains("KEY KEYCODE_SEARCH SHORT"))
        // The overlay fragment must exist and have a view; !! and requireView fail otherwise.
        val overlay = main.supportFragmentManager.findFragmentByTag("audio-dialog-fragment")!!.requireView()
        val title = overlay.findViewById<TextView>(R.id.tvTitle)
        assertTrue(title.isShown)
        assertEquals(main.getString(R.string.voice_search_listening), title.text.toString())
        closesByItsIcon("audio-dialog-fragment")
    }

    /**
     * Sends DOWN, a halfway MOVE after 20 ms and UP after 40 ms, in the view's own coordinates
     * starting at (100, 100); a dx and dy of zero make a tap. The events go straight to the view,
     * so unlike fingerTap a covered pad still receives them.
     */
    private fun swipe(view: View, dx: Float, dy: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 100f + dx / 2, 100f + dy / 2, 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0))
        idle(300)
    }

    @Test
    fun job12_touchpadTapIsCenterSwipeIsItsLargerDirectionAndTheTabsSwitchPads() {
        val b = connect().binding!!
        val pad = b.touchPad.touchArea
        // No movement is a tap, which the pad sends as DPAD_CENTER.
        swipe(pad, 0f, 0f)
        // |dx| of 200 beats |dy| of 60, and dx is negative, so the swipe reads as DPAD_LEFT.
        swipe(pad, -200f, 60f)
        // |dy| of 200 beats |dx| of 30, and a positive dy points down the screen, so the swipe
        // reads as DPAD_DOWN.
        swipe(pad, 30f, 200f)
        idle(3000) { tv.events.count { it.startsWith("KEY ") } >= 3 }
        assertEquals(listOf("KEY KEYCODE_DPAD_CENTER SHORT", "KEY KEYCODE_DPAD_LEFT SHORT", "KEY KEYCODE_DPAD_DOWN SHORT"),
            tv.events.filter { it.startsWith("KEY ") })

        // The tabs switch each flipper to its other page: the d-pad, then the channel and volume controls.
        assertEquals(pad, b.controlPadFlipper.currentView)
        // One tab per flipper: dpadTab flips the control pad, and controlsTabButton flips the
        // number pad.
        b.dpadTab.performClick()
        b.controlsTabButton.performClick()
        idle(300)
        assertEquals(b.dpad.dpadPanel, b.controlPadFlipper.currentView)
        assertEquals(b.controlsPanel, b.numberPadFlipper.currentView)
    }

    @Test
    fun job12_withoutATvTheRemoteAsksToConnectAndSendsNothing() {
        // Opens the remote directly with a device name and address but no connection behind them.
        main.navController!!.navigate(R.id.remoteControlScreen, android.os.Bundle().apply {
            putString("connecting_device_name", "Living Room TV")
            putString("connecting_device_ip", "127.0.0.1")
        })
        idle(1000) { screen() is RemoteControlScreen }
        val remote = screen() as RemoteControlScreen
        // The latest dialog is the not-connected prompt.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        assertEquals(main.getString(R.string.tv_not_connected), shadowOf(prompt).message.toString())
        // Negative dismisses the prompt; the swipe and menu tap that follow check that nothing
        // gets through.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        swipe(remote.binding!!.touchPad.touchArea, -200f, 0f)
        remote.binding!!.numberPad.menuButton.performClick()
        idle(1000)
        // The blocked attempts bring the prompt back.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        // The apps grid did not open.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("apps-dialog-fragment"))
        // Neither the swipe nor the menu tap sent a key to the TV.
        assertTrue(tv.events.none { it.startsWith("KEY ") })
        // OK reconnects: the connect screen, searching for Android TVs.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // OK leads to the connect screen, whose brandName is android_tv, the same value
        // ZalvaDorScreenToDeviceConnectScreen passes.
        idle(1000) { screen() is DeviceConnectScreen }
        assertEquals("android_tv", (screen() as DeviceConnectScreen).connectionArgs.brandName)
    }

    @Test
    fun job12_overlayPermissionOpensItsSettingsAndTheTutorial() {
        // Notifications allowed already: the connected remote goes on to the overlay prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // connect() has already gone through the notification step, so the latest dialog is the
        // overlay prompt.
        connect()
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.overlay_permission_message), shadowOf(prompt).message.toString())
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(500)
        // Drains every activity start: each nextStartedActivity call removes one, and the null
        // returned when none is left ends the sequence.
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
        // The starts are compared as a set, so their order does not matter. The settings intent is
        // identified by its action and the tutorial by its class name; a start with neither fails
        // on !!.
        assertEquals(setOf(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            com.zalnovex.universal.tv.remote.presentation.ui.activity.overlaypermissiontotorial.OverlayTutorialScreen::class.java.name),
            started.map { it.action ?: it.component!!.className }.toSet())
        // The tutorial opens, and a touch closes it.
        val tutorial = Robolectric.buildActivity(com.zalnovex.universal.tv.remote.presentation.ui.activity.overlaypermissiontotorial.OverlayTutorialScreen::class.java,
            started.first { it.component != null }).setup().get()
        // A single ACTION_DOWN at (1, 1) on the decor view finishes the tutorial.
        tutorial.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(tutorial.isFinishing)
    }
}
