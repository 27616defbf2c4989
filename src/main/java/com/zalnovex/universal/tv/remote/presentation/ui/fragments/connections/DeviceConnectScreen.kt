/*
 * Shows the TVs or Bluetooth devices that can be reached for the connection type in the navigation
 * arguments, and starts the connection flow when one is picked. Over Wi-Fi it either runs two NSD
 * searches for Android TV remote service types, or runs ConnectSDK discovery and keeps only
 * devices whose service or friendly name contains "roku". Over Bluetooth it checks permissions and
 * the adapter, then lists bonded devices. initialize creates the BluetoothSession and loads an
 * interstitial; bindViews builds the binding, click collectors, adapters, LiveData observers and a
 * native ad; onResume starts the search and onStop or onDestroyView tears it down. Results go into
 * the pairDevices and devices LiveData lists, which are watched by handler objects built around
 * this fragment.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections

import app.util.CoreHelpers
import app.list.AppListAdapter
import adcallbacks.InterAdLoadCallback
import app.ads.bridge.DelegateWrapper

import bluetooth.BluetoothSessionHost
import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.DeviceInfo
import bindings.BluetoothDeviceCallback
import bindings.DeviceConnectScreenBinding
import bindings.NativeAdBinding
import bluetooth.BluetoothSession
import app.dispatch.DispatchRunnable
import clicks.launchCollect
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.RemoteApp
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.service.command.ServiceCommandError
import app.connect.lambdas.AddNewDeviceAction
import app.connect.lambdas.ConnectionNavigationAction
import connection.BluetoothRemoteControlAction
import app.connect.lambdas.StartSearchingAction
import app.connect.lambdas.ConnectionBackSuspendLambda
import app.connect.lambdas.DeviceConnectActionHandler
import app.connect.lambdas.DeviceConnectScreenArgs
import app.connect.lambdas.ExitButtonAction
import app.connect.lambdas.ClearDevicesAction
import app.connect.lambdas.InjectableFragment
import app.connect.lambdas.LogAndAddDeviceOnErrorAction
import app.connect.lambdas.RefreshButtonAction
import app.connect.lambdas.TryAgainButtonAction
import buffers.InjectionContainer
import discovery.DiscoveryHelper
import io.supercharge.shimmerlayout.ShimmerLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import databinding.LayoutLoadingBinding
import messages.showToast

import navigation.navController
import navigation.toast
import navutils.safeNavigate
import app.ui.callbacks.CallbackDispatcher
import permissions.checkPermission
import results.PermissionResultCallback
import analytics.AnalyticsLogger
import tracking.sendFirebaseEvent
import viewmodel.DeviceConnectViewModel
import androidx.viewbinding.ViewBindings
import workers.DiscoveryThread
import java.util.Locale
import app.ui.ViewHelpers
import androidx.core.content.ContextCompat

/**
 * Fragment that lists TVs found over Wi-Fi or paired/scanned Bluetooth devices and starts the connection flow.
 */
class DeviceConnectScreen : InjectableFragment(Unit, 0), DiscoveryManagerListener {

    /**
     * Its connectionState, userMessage and connectedDevice are observed in bindViews, but only
     * while an activity is attached.
     */
    val viewModel: DeviceConnectViewModel by viewModels()
    val logTag = "DeviceConnectScreen"
    override fun getLayoutResId(): Int = R.layout.screen_device_connect

    /**
     * navArgs caches the parsed arguments, so each read through the getter below returns the same
     * object. connectionType picks the Wi-Fi or Bluetooth branch, and tvType picks the discovery
     * method and the analytics event.
     */
    val connectionArgsLazy = navArgs<DeviceConnectScreenArgs>()
    val connectionArgs get() = connectionArgsLazy.value

    /**
     * Set only in bindViews. While it is null, startDeviceDiscovery returns at once and
     * updateScanState neither animates nor shows a toast.
     */
    var hostActivity: FragmentActivity? = null

    /**
     * Read in initialize, bindViews and showInterstitialThen; reading it before it is assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var injectionContainer: InjectionContainer

    // ─── Bluetooth ───────────────────────────────────────────────────────────
    var bluetoothHelper: BluetoothSession? = null

    /**
     * Navigation is skipped once the fragment is detached or its state is saved. After bindViews
     * has run, hostActivity is set, so the pick goes through the interstitial path and the direct
     * navigation is reached only before that.
     */
    fun onBluetoothDevicePicked(device: BluetoothDevice) {
        if (isAdded && !isStateSaved && activity != null) {
            if (hostActivity != null) {
                // ConnectionNavigationAction holds the device and this fragment and is the
                // continuation that runs either after the ad or right away; false is passed as the
                // force flag.
                showInterstitialThen(false, ConnectionNavigationAction(device, this, 0))
                return
            }
            safeNavigate(navController(this), BluetoothRemoteControlAction(device))
        }
    }

    // ─── State ───────────────────────────────────────────────────────────────
    @JvmField var binding: DeviceConnectScreenBinding? = null
    /**
     * Filled in scanBluetoothDevices with bonded BluetoothDevice objects copied into an
     * ArrayList<Any>, which is why the element type is Any. initialize resets it to an empty list.
     */
    val pairDevices = MutableLiveData<List<Any>>(ArrayList())
    val scanDevices = MutableLiveData<List<Any>>(ArrayList())
    /**
     * Holds the DeviceInfo entries for Wi-Fi TVs. startDeviceDiscovery clears it before each
     * search.
     */
    val devices = MutableLiveData<List<DeviceInfo>>(ArrayList())
    var scanStarted = false
    /**
     * When true, showInterstitialThen shows the interstitial before running its continuation; when
     * false, the continuation runs right away.
     */
    var interAdEnabled = false
    /**
     * The three adapters are created in bindViews and attached to devicesList,
     * bluetoothConnectionList and tvDevicesList, in that order.
     */
    var pairDeviceAdapter: AppListAdapter? = null
    var scanDeviceAdapter: AppListAdapter? = null
    var deviceAdapter: AppListAdapter? = null

    /**
     * With tvType "android_tv", each helper searches for one NSD service type. Both are stopped in
     * onStop and onDestroyView.
     */
    var wifiDiscovery: DiscoveryHelper? = null
    var wifiDiscoveryAndroidTv: DiscoveryHelper? = null

    // ─── Permission launcher and callbacks ───────────────────────────────────
    val permissionRequester = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(this, 8)
    )
    /**
     * initialize stores it as the session's screenHost, and onActivityResult forwards the
     * Bluetooth result only after that has happened.
     */
    val bluetoothSessionHost = BluetoothSessionHost(this, 13)
    val deviceConnectCallback = BluetoothDeviceCallback(this, 14)
    /**
     * Passed to both DiscoveryHelper instances, so both Android TV searches report to the same
     * callback.
     */
    val discoveryCallback = DelegateWrapper(this, 19)

    // ─── Fragment lifecycle ──────────────────────────────────────────────────

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Assumes initialize has already created the session; a result that arrives with no
        // session throws here.
        val helper = bluetoothHelper!!
        // Runs only for the Bluetooth enable request started in scanBluetoothDevices, which uses
        // the same request code 1111, and only once initialize has set
        // screenHost.
        if (helper.screenHost != null && requestCode == 1111) {
            // The flag is read in scanBluetoothDevices. Once the user has refused, later onResume
            // calls stop asking to turn Bluetooth on.
            helper.enableDeclined = resultCode != android.app.Activity.RESULT_OK
            // runOnUiThreadIf receives the postToUiThread flag, which initialize sets to true,
            // together with a runnable that holds the session and the result code.
            CoreHelpers.runOnUiThreadIf(helper.postToUiThread, helper.activity, DispatchRunnable(helper, resultCode, 6))
        }
    }

    /**
     * Does the same teardown as onStop, so it runs whether or not onStop came first.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        wifiDiscovery?.stop()
        wifiDiscoveryAndroidTv?.stop()
        val helper = bluetoothHelper
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. The flag guards against that, and resetting it lets scanBluetoothDevices
        // register the receiver again.
        if (helper != null && helper.stateReceiverRegistered) {
            helper.activity.unregisterReceiver(helper.stateReceiver)
            helper.stateReceiverRegistered = false
        }
        bluetoothHelper?.onDestroy()
    }

    /**
     * onStop stops every search, so the search starts again each time the screen returns to the
     * foreground. A connection type other than the two literals starts nothing.
     */
    override fun onResume() {
        super.onResume()
        when (connectionArgs.connectionType) {
            "connection-wifi" -> startDeviceDiscovery()

            "connection-bluetooth" -> {
                // When checkPermission returns true, the scan starts at once and the
                // per-permission loop below is skipped.
                if (requireActivity().checkPermission()) {
                    scanBluetoothDevices()
                    return
                }
                // API 31 and later need BLUETOOTH_SCAN and BLUETOOTH_CONNECT, API 33 adds
                // POST_NOTIFICATIONS, and older versions ask for ACCESS_FINE_LOCATION. For
                // example, API 33 asks for three permissions and API 30 for one.
                val perms =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            arrayOf(
                                Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.POST_NOTIFICATIONS,
                                Manifest.permission.BLUETOOTH_CONNECT
                            )
                        else arrayOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    } else arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

                // The loop acts at the first permission not yet granted and then returns. For
                // example, on API 31 with SCAN granted and CONNECT missing, the second pass
                // requests the whole array. If every permission is granted, the loop ends and the
                // scan starts.
                for (perm in perms) {
                    if (ContextCompat.checkSelfPermission(requireContext(), perm) == PackageManager.PERMISSION_GRANTED) continue

                    // The rationale check covers the whole array, not just the current permission.
                    // If any permission needs a rationale, only a toast appears and no request is
                    // launched.
                    if (perms.any { shouldShowRequestPermissionRationale(it) }) {
                        showToast(
                            requireActivity(),
                            getString(R.string.need_bluetooth_permission_launch)
                        )
                    } else {
                        // The grant results go to PermissionResultCallback, registered as a
                        // property initializer so that it exists before the fragment starts.
                        permissionRequester.launch(perms)
                    }
                    return
                }
                scanBluetoothDevices()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wifiDiscovery?.stop()
        wifiDiscoveryAndroidTv?.stop()
        val helper = bluetoothHelper
        if (helper != null && helper.stateReceiverRegistered) {
            helper.activity.unregisterReceiver(helper.stateReceiver)
            helper.stateReceiverRegistered = false
        }
        bluetoothHelper?.onDestroy()
        // The Roku search that onResume started stops here, and onResume starts it again.
        if (connectionArgs.connectionType == "connection-wifi" && connectionArgs.tvType != "android_tv") {
            // The listener is removed before stop, so this fragment gets no more onDeviceAdded
            // calls after it leaves the screen. The condition matches the branch in which
            // startDeviceDiscovery started ConnectSDK.
            DiscoveryManager.getInstance().removeListener(this)
            DiscoveryManager.getInstance().stop()
        }
    }

    override fun CoroutineScope.bindViews(contentView: View) {
        // Assigned first, so the discovery and scan-state code it gates can run after bindViews.
        hostActivity = activity

        // Looks up a required child view, failing with the missing view's resource name.
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(contentView, id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + contentView.resources.getResourceName(id)
            )

        // Assigned inside the also block of the back icon lookup below. Kotlin's
        // definite-assignment rule allows it to be used in the click wiring that follows.
        val backIcon: ImageView
        // The arguments must stay in the order of the binding constructor's parameters. A missing
        // view fails here with its resource name instead of failing later with a null.
        binding = DeviceConnectScreenBinding(
            requireChild(R.id.dc_linear_layout_032) as LinearLayout,
            requireChild(R.id.ad_call_to_action),
            requireChild(R.id.ad_headline),
            requireChild(R.id.dc_linear_layout_06e) as LinearLayout,
            requireChild(R.id.ad_skeleton_view),
            (requireChild(R.id.dc_recycler_view_0a1) as RecyclerView).also {
                // Views looked up inside also blocks are not passed to the binding. The lookups
                // only make bindViews fail early if the layout lacks those views.
                requireChild(R.id.dc_text_view_0a2) as TextView
                requireChild(R.id.dc_constraint_layout_0b5) as ConstraintLayout
            },
            (requireChild(R.id.back_icon) as ImageView).also { backIcon = it },
            requireChild(R.id.dc_recycler_view_10a) as RecyclerView,
            (requireChild(R.id.toolbar_title) as TextView).also {
                requireChild(R.id.toolbar_layout) as ConstraintLayout
            },
            requireChild(R.id.dc_text_view_117) as TextView,
            requireChild(R.id.dc_linear_layout_132) as LinearLayout,
            requireChild(R.id.dc_text_view_133) as TextView,
            requireChild(R.id.dc_text_view_162) as TextView,
            (requireChild(R.id.dc_progress_bar_178) as ProgressBar).also {
                requireChild(R.id.guideline) as Guideline
                requireChild(R.id.linear_layout_208) as LinearLayout
            },
            LayoutLoadingBinding.bind(requireChild(R.id.loading_layout)),
            NativeAdBinding.bind(requireChild(R.id.native_ad)),
            requireChild(R.id.native_ad_layout) as RelativeLayout,
            requireChild(R.id.dc_text_view_2b4) as TextView,
            requireChild(R.id.dc_image_view_2b5) as ImageView,
            requireChild(R.id.dc_text_view_2b6) as TextView,
            requireChild(R.id.dc_recycler_view_301) as RecyclerView,
            (requireChild(R.id.dc_linear_layout_302) as LinearLayout).also {
                requireChild(R.id.dc_text_view_303) as TextView
            },
            requireChild(R.id.dc_image_view_326) as ImageView,
            (requireChild(R.id.dc_image_view_327) as ImageView).also {
                requireChild(R.id.dc_linear_layout_34d) as LinearLayout
            },
            (requireChild(R.id.dc_linear_layout_34e) as LinearLayout).also {
                requireChild(R.id.dc_text_view_34f) as TextView
                requireChild(R.id.dc_progress_bar_350) as ProgressBar
            },
            requireChild(R.id.dc_linear_layout_351) as LinearLayout,
            requireChild(R.id.dc_linear_layout_358) as LinearLayout,
            requireChild(R.id.dc_linear_layout_359) as LinearLayout,
            requireChild(R.id.dc_text_view_364) as TextView,
            requireChild(R.id.shimmer_view_container) as ShimmerLayout,
            (requireChild(R.id.dc_text_view_401) as TextView).also { contentView as ConstraintLayout }
        )

        // Each view's clicks are collected in the bindViews coroutine scope and passed to an
        // action object built with this fragment and null.
        backIcon.launchCollect(this, ConnectionBackSuspendLambda(this@DeviceConnectScreen, null))
        binding?.bleDevicesTxt?.launchCollect(this, AddNewDeviceAction(this@DeviceConnectScreen, null))
        binding?.wifiDevicesEt?.launchCollect(this, TryAgainButtonAction(this@DeviceConnectScreen, null))
        binding?.wifiBluetoothAdaptersEt?.launchCollect(this, RefreshButtonAction(this@DeviceConnectScreen, null))
        binding?.connectDeviceBtn?.launchCollect(this, StartSearchingAction(this@DeviceConnectScreen, null))
        binding?.connectDeviceHint?.launchCollect(this, ClearDevicesAction(this@DeviceConnectScreen, null))
        binding?.exitBtn?.launchCollect(this, ExitButtonAction(this@DeviceConnectScreen, null))

        // Any connection type other than Bluetooth, including an unknown one, gets the Wi-Fi
        // labels.
        binding?.let { b ->
            b.searchWifiName.text = when (connectionArgs.connectionType) {
                "connection-wifi" -> getString(R.string.wifi_device_connect)
                "connection-bluetooth" -> getString(R.string.bluetooth_connection_label)
                else -> getString(R.string.wifi_device_connect)
            }
            b.wifiDevicesConnectTv.text = if (connectionArgs.connectionType == "connection-bluetooth")
                getString(R.string.bluetooth_bonded_connect) else getString(R.string.wifi_select_connect)
        }

        // Bluetooth shows bleDevicesTxt and hides parentLl and the connect button; every other
        // type does the opposite.
        binding?.bleDevicesTxt?.visibility = if (connectionArgs.connectionType == "connection-bluetooth") View.VISIBLE else View.GONE
        binding?.parentLl?.visibility = if (connectionArgs.connectionType != "connection-bluetooth") View.VISIBLE else View.GONE
        binding?.connectDeviceBtn?.visibility = if (connectionArgs.connectionType != "connection-bluetooth") View.VISIBLE else View.GONE

        // All three adapters start with an empty list. Clicks go to DeviceConnectActionHandler,
        // built with this fragment and a different int for each use. setHasFixedSize tells
        // RecyclerView that changes to the items do not change the list's own size.
        pairDeviceAdapter = AppListAdapter(2).apply {
            mCtx = requireContext()
            items = emptyList()
            onItemClick = DeviceConnectActionHandler(this@DeviceConnectScreen, 2)
        }
        binding?.devicesList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = pairDeviceAdapter
        }

        scanDeviceAdapter = AppListAdapter(3).apply {
            mCtx = requireContext()
            items = emptyList()
            onItemClick = DeviceConnectActionHandler(this@DeviceConnectScreen, 3)
        }
        binding?.bluetoothConnectionList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = scanDeviceAdapter
        }

        // These lists are observed for as long as this fragment's view lives.
        pairDevices.observe(viewLifecycleOwner, Observer(DeviceConnectActionHandler(this@DeviceConnectScreen, 4)))
        scanDevices.observe(viewLifecycleOwner, Observer(DeviceConnectActionHandler(this@DeviceConnectScreen, 5)))

        deviceAdapter = AppListAdapter(1).apply {
            mCtx = requireContext()
            items = emptyList()
            onItemClick = DeviceConnectActionHandler(this@DeviceConnectScreen, 6)
        }
        binding?.tvDevicesList?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            adapter = deviceAdapter
        }

        // Without an attached activity, none of these four observers is registered, so changes to
        // devices and to the view model do not reach the screen.
        val host = activity
        if (host != null) {
            devices.observe(viewLifecycleOwner, Observer(DeviceConnectActionHandler(this@DeviceConnectScreen, 7)))
            // The dispatcher receives the host activity as well as the fragment.
            viewModel.connectionState.observe(
                viewLifecycleOwner,
                Observer(CallbackDispatcher(3, this@DeviceConnectScreen, host))
            )
            viewModel.userMessage.observe(
                viewLifecycleOwner,
                Observer(DeviceConnectActionHandler(this@DeviceConnectScreen, 0))
            )
            viewModel.connectedDevice.observe(
                viewLifecycleOwner,
                Observer(DeviceConnectActionHandler(this@DeviceConnectScreen, 1))
            )
        }

        // For a purchased app the shimmer placeholder and ad container are hidden and bindViews
        // returns before any native ad is requested.
        val purchaseState = RemoteApp.appInstance
        if (purchaseState != null && purchaseState.isPurchased()) {
            binding?.adLoaderShimmer?.let { shimmer ->
                ViewHelpers.gone(shimmer)
                shimmer.stopShimmerAnimation()
            }
            binding?.nativeAdLayout?.let { ViewHelpers.gone(it) }
            return
        }
        // The callback receives the ad-space binding, read through the nullable binding.
        binding?.nativeAdLayout?.let { ViewHelpers.visible(it) }
        val adBinding = binding?.btnDeviceConnectAdSpace
        injectionContainer.nativeAdDispatcher.loadAd(
            requireActivity(),
            getString(R.string.ne_connection_screen_native_ad_id),
            "ConnectionScreenNativeAdLoaded",
            true,
            CallbackDispatcher(4, this@DeviceConnectScreen, adBinding)
        )
    }

    /**
     * A tvType other than the three literals sends no analytics event.
     */
    override fun CoroutineScope.initialize() {
        when {
            connectionArgs.tvType == "android_tv" ->
                sendFirebaseEvent(requireContext(), "ConnectionAndroidDevices")
            connectionArgs.tvType == "roku_tv" ->
                sendFirebaseEvent(requireContext(), "ConnectionRokuDevices")
            connectionArgs.tvType == "bluetooth_tv" ->
                sendFirebaseEvent(requireContext(), "ConnectionBluetoothDevice")
        }

        // Both lists start empty each time the screen is initialized, so bonded devices from an
        // earlier visit do not stay listed.
        pairDevices.setValue(emptyList())
        scanDevices.setValue(emptyList())

        // The activity is passed to the constructor and also assigned to the activity property.
        // postToUiThread is the flag that onActivityResult later passes to runOnUiThreadIf.
        bluetoothHelper = BluetoothSession(requireActivity()).apply {
            activity = requireActivity()
            postToUiThread = true
        }
        // Setting screenHost lets onActivityResult handle request code 1111.
        bluetoothHelper?.screenHost = bluetoothSessionHost
        bluetoothHelper?.deviceCallback = deviceConnectCallback

        // Load inter-ad for the connection screen
        val host = activity ?: return
        // Skipped when no activity is attached; in that case interAdEnabled is left as it was.
        injectionContainer.interstitialAd.load(
            host,
            getString(R.string.connection_screen_interstitial_ad_id),
            AnalyticsLogger.CONNECTION_SCREEN,
            "ConnectionScreenInterAdLoaded",
            InterAdLoadCallback(this@DeviceConnectScreen, 18)
        )
    }

    // ─── Core logic ──────────────────────────────────────────────────────────

    /** Starts NSD discovery for Android TVs, otherwise ConnectSDK discovery. */
    fun startDeviceDiscovery() {
        // Does nothing until bindViews has stored the host activity. The device list is cleared
        // before each new search.
        val host = hostActivity ?: return
        devices.setValue(emptyList())
        // For Android TV, one helper runs for each of the two NSD service types, both with
        // resolving enabled and the shared discoveryCallback. Each helper calls setupManager,
        // initListener and start in that order.
        if (connectionArgs.tvType == "android_tv") {
            wifiDiscoveryAndroidTv = DiscoveryHelper(host, discoveryCallback).also {
                it.resolveEnabled = true
                it.setupManager()
                it.initListener()
                it.start("_androidtvremote._tcp.")
            }
            wifiDiscovery = DiscoveryHelper(host, discoveryCallback).also {
                it.resolveEnabled = true
                it.setupManager()
                it.initListener()
                it.start("_androidtvremote2._tcp.")
            }
            return
        }
        // ConnectSDK gets the default device types, pairing level ON and this fragment as
        // listener, so onDeviceAdded receives each device it finds. A DiscoveryThread built with
        // this fragment and 1 is then started.
        DiscoveryManager.init(host)
        DiscoveryManager.getInstance().registerDefaultDeviceTypes()
        DiscoveryManager.getInstance().setPairingLevel(DiscoveryManager.PairingLevel.ON)
        DiscoveryManager.getInstance().addListener(this)
        DiscoveryManager.getInstance().start()
        DiscoveryThread(this, 1).start()
    }

    /** State 0 starts the refresh animation and disables refreshing; any other state stops it. */
    fun updateScanState(state: Int, message: String) {
        // For example, updateScanState(0, "") starts the rotating refresh icon, disables the
        // refresh button and shows no toast. updateScanState(1, "Done") stops the animation,
        // enables the button and shows "Done".
        if (state == 0) {
            val host = hostActivity
            if (host != null) {
                val icon = binding?.refreshIcon
                icon!!.startAnimation(AnimationUtils.loadAnimation(host, R.anim.rotate_refresh))
            }
            binding?.wifiBluetoothAdaptersEt?.isEnabled = false
        } else {
            binding?.refreshIcon?.clearAnimation()
            binding?.wifiBluetoothAdaptersEt?.isEnabled = true
        }
        // An empty message only updates the icon and button.
        if (message.length > 0) {
            val host = hostActivity
            if (host != null) {
                toast(host, message)
            }
        }
    }

    /**
     * With no attached activity the continuation is dropped. Otherwise it runs after the
     * interstitial, wrapped in DelegateWrapper and passed the force flag, or right away when
     * interAdEnabled is false.
     */
    fun showInterstitialThen(force: Boolean, function: () -> Unit) {
        val host = activity ?: return
        if (interAdEnabled) {
            injectionContainer.interstitialAd.show(
                host,
                AnalyticsLogger.CONNECTION_SCREEN,
                "ConnectionScreenInterAd",
                true,
                DelegateWrapper(function, 24),
                force
            )
            return
        }
        function.invoke()
    }

    // ─── ConnectSDK discovery callbacks ──────────────────────────────────────

    override fun onDeviceAdded(manager: DiscoveryManager?, device: ConnectableDevice?) {
        // Service names are checked first, and an exception while reading them counts as no match.
        // For example, service names containing "Roku" pass here. Null service names with the
        // friendly name "Living Room Roku" pass the friendly-name check below. The friendly name
        // "Kitchen TV" returns without adding anything.
        val roku = try {
            val serviceNames = device?.connectedServiceNames
            serviceNames != null && serviceNames.lowercase(Locale.getDefault()).contains("roku")
        } catch (e: Exception) {
            false
        }
        try {
            if (!roku) {
                val friendlyName = device!!.friendlyName ?: return
                if (!friendlyName.lowercase(Locale.getDefault()).contains("roku")) return
            }
            val name = device!!.friendlyName ?: ""
            val ipAddress = device.ipAddress ?: ""
            device.connectedServiceNames
            // Every accepted device is tagged "roku_tv". A missing name or IP address becomes an
            // empty string.
            val event = DeviceInfo("roku_tv", name, ipAddress)
            // The add runs in a new coroutine on Dispatchers.Main, not on the thread that
            // delivered the discovery callback.
            CoroutineScope(Dispatchers.Main).launch(block = LogAndAddDeviceOnErrorAction(event, null, this) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing here changes the list, so a device that disappears stays listed until the next
     * search clears devices.
     */
    override fun onDeviceUpdated(manager: DiscoveryManager?, device: ConnectableDevice?) {}
    override fun onDeviceRemoved(manager: DiscoveryManager?, device: ConnectableDevice?) {}
    override fun onDiscoveryFailed(manager: DiscoveryManager?, error: ServiceCommandError?) {}

    /** Bluetooth-only: sets up the adapter, then lists bonded devices or asks to enable Bluetooth. */
    fun scanBluetoothDevices() {
        val helper = bluetoothHelper
        if (helper != null) {
            // The adapter is read from BluetoothManager on each call. If there is no manager, any
            // adapter stored earlier is kept.
            val manager = helper.context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
            if (manager != null) {
                helper.bluetoothAdapter = manager.adapter
            }
            // The flag keeps repeated onResume calls from registering the state receiver twice.
            // onStop and onDestroyView unregister it and clear the flag.
            if (!helper.stateReceiverRegistered) {
                val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
                helper.activity.registerReceiver(helper.stateReceiver, filter)
                helper.stateReceiverRegistered = true
            }
        }
        // When Bluetooth is on, the bonded devices are published to pairDevices and the
        // wifiDevicesEt button is enabled.
        val isEnabled: Boolean? = bluetoothHelper?.let { it.bluetoothAdapter?.isEnabled ?: false }
        if (isEnabled!!) {
            val session = bluetoothHelper!!
            val bonded = ArrayList<Any>(session.bluetoothAdapter!!.bondedDevices)
            pairDevices.setValue(bonded)
            binding?.wifiDevicesEt?.isEnabled = true
        } else {
            val session = bluetoothHelper
            if (session != null) {
                val host = requireActivity()
                val adapter = session.bluetoothAdapter
                // The enable request is raised only when there is an adapter, it is off and the
                // user has not refused before. For example, after one refusal, enableDeclined is
                // true and later resumes leave the list empty without asking again.
                if (adapter != null && !adapter.isEnabled && !session.enableDeclined) {
                    // The result arrives in onActivityResult under the same request code, 1111.
                    startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1111)
                }
            }
        }
    }
}
