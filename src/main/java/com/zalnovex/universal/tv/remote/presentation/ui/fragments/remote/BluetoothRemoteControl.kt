package com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote

import analytics.AnalyticsLogger
import analytics.AnalyticsLogger.logEvent

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.di.ReceiverComponent

import base.BaseFragment

import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity

import compat.ResourceCompat

import dagger.hilt.internal.GeneratedComponentManager

import databinding.ConstraintBinding
import databinding.ContentBinding
import databinding.FragmentRemoteBinding

import app.tv.ConnectionDialogHelper

import flags.FragmentFlags


import android.content.ContextWrapper

import buffers.InjectionContainer

import javax.inject.Inject

import app.hid.KeyReports

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import databinding.LayoutLoadingBinding

import timers.ConnectionTimer

import app.ads.bridge.DelegateWrapper

import utils.ViewUtils

import app.melletra.MelleTraViewModel
import app.remote.actions.BluetoothConnectCollector
import app.remote.actions.BluetoothVisibilityAction
import app.remote.actions.BluetoothRemoteControlArgs
import kotlinx.coroutines.flow.map

import app.ui.ViewHelpers
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.binding.ViewLookup
import dagger.hilt.internal.Preconditions

/**
 * Remote screen that sends key reports to the Bluetooth device passed in the navigation arguments.
 * It also owns its own injection wiring: a context wrapper, a lazily built component and a
 * one-time injection.
 */
class BluetoothRemoteControl : BaseFragment(Unit), GeneratedComponentManager<Any> {
    var binding: FragmentRemoteBinding? = null
    val logTag = "BluetoothRemoteControl"
    var connectedDevice: BluetoothDevice? = null
    private var permissionDialogShown = false
    @Inject
    lateinit var injectionContainer: InjectionContainer
    private var activity: FragmentActivity? = null
    private var timer: CountDownTimer? = null
    var interstitialEnabled = false
    private val viewModel: MelleTraViewModel by viewModels()
    val args: BluetoothRemoteControlArgs by navArgs()
    val isConnected = MutableLiveData(false)

    /** True while a touchpad key is held: the keep-alive loops resend its report until it turns false. */
    val keyHeld = MutableLiveData(false)

    /** The context the connection-state handler reads its strings with (null once detached). */
    val hostContext: Context?
        get() = context

    /** The recent-remotes view model, as SaveBluetoothDeviceAction records the device with it. */
    fun recentRemotesViewModel(): MelleTraViewModel = viewModel

    /** The interstitial gate under the name the connection-state handler calls it. */
    fun showAd(action: () -> Unit) = showAdThen(action)

    companion object {
        /** Stops the connecting timer (connection state changed). */
        @JvmStatic
        fun clearConnectingState(control: BluetoothRemoteControl) = control.stopTimer()
    }

    override fun CoroutineScope.bindViews(contentView: View) {
        activity = getActivity()
        // Looks up every required child view; the id of the first missing one is reported.
        var missingId = 2131362036
        // return@bind leaves only this run block with null, not bindViews, so the failure can be
        // reported below with the right id.
        val remoteBinding = run bind@{
            ViewLookup.findChildViewById(contentView, 2131362036) as ConstraintLayout? ?: return@bind null
            missingId = 2131362052
            val backButton = ViewLookup.findChildViewById(contentView, 2131362052) as ImageView? ?: return@bind null
            missingId = 2131362074
            val scanStopTab = ViewLookup.findChildViewById(contentView, 2131362074) as RelativeLayout? ?: return@bind null
            missingId = 2131362075
            val scanStopButton = ViewLookup.findChildViewById(contentView, 2131362075) as LinearLayout? ?: return@bind null
            missingId = 2131362076
            ViewLookup.findChildViewById(contentView, 2131362076) as ImageView? ?: return@bind null
            missingId = 2131362077
            ViewLookup.findChildViewById(contentView, 2131362077) as TextView? ?: return@bind null
            missingId = 2131362265
            val homeButton = ViewLookup.findChildViewById(contentView, 2131362265) as RelativeLayout? ?: return@bind null
            missingId = 2131362268
            val homeButtonSecondary = ViewLookup.findChildViewById(contentView, 2131362268) as RelativeLayout? ?: return@bind null
            missingId = 2131362269
            val muteButton = ViewLookup.findChildViewById(contentView, 2131362269) as RelativeLayout? ?: return@bind null
            missingId = 2131362276
            ViewLookup.findChildViewById(contentView, 2131362276) as RelativeLayout? ?: return@bind null
            missingId = 2131362277
            val powerButton = ViewLookup.findChildViewById(contentView, 2131362277) as RelativeLayout? ?: return@bind null
            missingId = 2131362278
            val channelDownButton = ViewLookup.findChildViewById(contentView, 2131362278) as RelativeLayout? ?: return@bind null
            missingId = 2131362279
            val backKeyButtonSecondary = ViewLookup.findChildViewById(contentView, 2131362279) as RelativeLayout? ?: return@bind null
            missingId = 2131362280
            val backKeyButton = ViewLookup.findChildViewById(contentView, 2131362280) as RelativeLayout? ?: return@bind null
            missingId = 2131362281
            val menuButton = ViewLookup.findChildViewById(contentView, 2131362281) as RelativeLayout? ?: return@bind null
            missingId = 2131362282
            val channelUpButton = ViewLookup.findChildViewById(contentView, 2131362282) as RelativeLayout? ?: return@bind null
            missingId = 2131362284
            ViewLookup.findChildViewById(contentView, 2131362284) as RelativeLayout? ?: return@bind null
            missingId = 2131362286
            val volumeDownButton = ViewLookup.findChildViewById(contentView, 2131362286) as RelativeLayout? ?: return@bind null
            missingId = 2131362287
            val volumeUpButton = ViewLookup.findChildViewById(contentView, 2131362287) as RelativeLayout? ?: return@bind null
            missingId = 2131362288
            ViewLookup.findChildViewById(contentView, 2131362288) as CardView? ?: return@bind null
            missingId = 2131362290
            val modeFlipper = ViewLookup.findChildViewById(contentView, 2131362290) as ViewFlipper? ?: return@bind null
            missingId = 2131362311
            ViewLookup.findChildViewById(contentView, 2131362311) as LinearLayout? ?: return@bind null
            missingId = 2131362322
            val dialogView = ViewLookup.findChildViewById(contentView, 2131362322) ?: return@bind null
            val connectionDialog = LayoutLoadingBinding.bind(dialogView)
            missingId = 2131362330
            val scanFlipper = ViewLookup.findChildViewById(contentView, 2131362330) as ViewFlipper? ?: return@bind null
            // Throws ClassCastException if the layout root is not a ConstraintLayout. This happens
            // part way through the lookups and is not reported as a missing id.
            contentView as ConstraintLayout
            missingId = 2131362601
            val deviceNameText = ViewLookup.findChildViewById(contentView, 2131362601) as TextView? ?: return@bind null
            missingId = 2131362602
            val touchpadTabIcon = ViewLookup.findChildViewById(contentView, 2131362602) as ImageView? ?: return@bind null
            missingId = 2131362603
            val touchpadTab = ViewLookup.findChildViewById(contentView, 2131362603) as RelativeLayout? ?: return@bind null
            missingId = 2131362604
            val dpadView = ViewLookup.findChildViewById(contentView, 2131362604) ?: return@bind null
            val dpad = ContentBinding.bind(dpadView)
            missingId = 2131362605
            val scanStopPanel = ViewLookup.findChildViewById(contentView, 2131362605) as LinearLayout? ?: return@bind null
            missingId = 2131362606
            val scanStartView = ViewLookup.findChildViewById(contentView, 2131362606) ?: return@bind null
            val scanStartPanel = ConstraintBinding.bind(scanStartView)
            missingId = 2131362607
            val noDeviceLayout = ViewLookup.findChildViewById(contentView, 2131362607) as LinearLayout? ?: return@bind null
            missingId = 2131362608
            val scanStartTab = ViewLookup.findChildViewById(contentView, 2131362608) as RelativeLayout? ?: return@bind null
            missingId = 2131362609
            val scanStartButton = ViewLookup.findChildViewById(contentView, 2131362609) as LinearLayout? ?: return@bind null
            missingId = 2131362610
            ViewLookup.findChildViewById(contentView, 2131362610) as ImageView? ?: return@bind null
            missingId = 2131362611
            ViewLookup.findChildViewById(contentView, 2131362611) as TextView? ?: return@bind null
            missingId = 2131362612
            val touchpadView = ViewLookup.findChildViewById(contentView, 2131362612) ?: return@bind null
            val touchpad = DelegateWrapper.bind(touchpadView)
            missingId = 2131362777
            ViewLookup.findChildViewById(contentView, 2131362777) as TextView? ?: return@bind null
            missingId = 2131362778
            ViewLookup.findChildViewById(contentView, 2131362778) as TextView? ?: return@bind null
            missingId = 2131362803
            val dpadTabIcon = ViewLookup.findChildViewById(contentView, 2131362803) as ImageView? ?: return@bind null
            missingId = 2131362804
            val dpadTab = ViewLookup.findChildViewById(contentView, 2131362804) as RelativeLayout? ?: return@bind null
            missingId = 2131362837
            val settingsButton = ViewLookup.findChildViewById(contentView, 2131362837) as RelativeLayout? ?: return@bind null
            missingId = 2131362838
            val playPauseButton = ViewLookup.findChildViewById(contentView, 2131362838) as RelativeLayout? ?: return@bind null
            missingId = 2131362839
            ViewLookup.findChildViewById(contentView, 2131362839) as ImageView? ?: return@bind null
            // The arguments must follow the constructor's order. Views that are looked up above
            // but not passed here are only checked for presence.
            FragmentRemoteBinding(
                backButton, scanStopTab, scanStopButton,
                homeButton, homeButtonSecondary, muteButton, powerButton,
                channelDownButton, backKeyButtonSecondary, backKeyButton, menuButton,
                channelUpButton, volumeDownButton, volumeUpButton, modeFlipper,
                connectionDialog, scanFlipper, deviceNameText, touchpadTabIcon, touchpadTab,
                dpad, scanStopPanel, scanStartPanel, noDeviceLayout, scanStartTab,
                scanStartButton, touchpad, dpadTabIcon, dpadTab, settingsButton,
                playPauseButton
            )
        }
        if (remoteBinding == null) {
            val resourceName = contentView.resources.getResourceName(missingId)
            // The message uses the resource name, not the raw id, so a layout mismatch can be read
            // from the crash.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = remoteBinding

        val device = args.bluetoothDevice
        // A null device, a null name and an empty name all show R.string.auto.
        remoteBinding.deviceNameText.text =
            device?.name?.ifEmpty { getString(R.string.auto) } ?: getString(R.string.auto)

        binding?.let {
            ViewUtils.setOnClick(it.backButton, this) {
                findNavController().popBackStack()
            }
        }
        binding?.let {
            ViewUtils.setOnClick(it.connectionDialog.retryButton, this) {
                // The timer reference is overwritten by showConnectingState, so the old timer is
                // cancelled first; otherwise it could no longer be stopped.
                stopTimer()
                showConnectingState()
            }
        }
        binding?.let {
            ViewUtils.setOnClick(it.connectionDialog.closeButton, this) {
                findNavController().popBackStack()
            }
        }
        binding?.let {
            ViewUtils.setOnClick(it.deviceNameText, this) {
                findNavController().popBackStack()
            }
        }
        binding?.let {
            val touchArea = it.touchpad.touchArea
            val context = requireContext()
            // The touchpad's gestures send select and the directions (RemoteKeyAction mode 0).
            val gestures = app.remote.actions.RemoteKeyAction(this@BluetoothRemoteControl, context, 0)
            // Returning true consumes the whole gesture, so this view keeps receiving MOVE and UP.
            // CANCEL also clears the highlight so it cannot stick.
            touchArea.setOnTouchListener { view, event ->
                gestures.onTouch(view, event)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.background = ResourceCompat.getDrawable(context, 2131230884)
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        view.background = null
                    }
                }
                true
            }
        }
        // With animate = true only icons and backgrounds are set. No panel is hidden on first
        // display.
        updateIcons(
            soundIcon = true,
            voiceIcon = false,
            animate = true
        )
        binding?.let {
            ViewUtils.setOnClick(it.touchpadTab, this) {
                updateIcons(
                    soundIcon = true,
                    voiceIcon = false,
                    animate = false
                )
            }
            ViewUtils.setOnClick(it.dpadTab, this) {
                updateIcons(
                    soundIcon = false,
                    voiceIcon = true,
                    animate = false
                )
            }
        }
        // Same initial rule as updateIcons: highlight only, no panel change.
        updateButtonHighlight(
            scanStart = true,
            scanStop = false,
            animate = true
        )
        binding?.let {
            ViewUtils.setOnClick(it.scanStartButton, this) {
                updateButtonHighlight(
                    scanStart = true,
                    scanStop = false,
                    animate = false
                )
            }
            ViewUtils.setOnClick(it.scanStopButton, this) {
                updateButtonHighlight(
                    scanStart = false,
                    scanStop = true,
                    animate = false
                )
            }
        }

        // binding was assigned a non-null value above, so these !! cannot fail here.
        ViewHelpers.invisible(binding?.dpad?.arrowUp!!)
        ViewHelpers.invisible(binding?.dpad?.arrowDown!!)
        ViewHelpers.invisible(binding?.dpad?.arrowLeft!!)
        ViewHelpers.invisible(binding?.dpad?.arrowRight!!)
        bindTouchListener(binding?.dpad?.okButton!!, KeyReports.ok)
        bindTouchListener(binding?.dpad?.upButton!!, KeyReports.up)
        bindTouchListener(binding?.dpad?.downButton!!, KeyReports.down)
        bindTouchListener(binding?.dpad?.leftButton!!, KeyReports.left)
        bindTouchListener(binding?.dpad?.rightButton!!, KeyReports.right)
        bindTouchListener(binding?.powerButton!!, KeyReports.power)
        bindTouchListener(binding?.homeButton!!, KeyReports.home)
        // Both home views, and both back views below, send the same report.
        bindTouchListener(binding?.homeButtonSecondary!!, KeyReports.home)
        bindTouchListener(binding?.menuButton!!, KeyReports.menu)
        bindTouchListener(binding?.muteButton!!, KeyReports.mute)
        bindTouchListener(binding?.volumeUpButton!!, KeyReports.volumeUp)
        bindTouchListener(binding?.volumeDownButton!!, KeyReports.volumeDown)
        bindTouchListener(binding?.channelUpButton!!, KeyReports.channelUp)
        bindTouchListener(binding?.channelDownButton!!, KeyReports.channelDown)
        bindTouchListener(binding?.backKeyButton!!, KeyReports.back)
        bindTouchListener(binding?.backKeyButtonSecondary!!, KeyReports.back)
        bindTouchListener(binding?.playPauseButton!!, KeyReports.playPause)
        bindTouchListener(binding?.settingsButton!!, KeyReports.settings)

        val selectedDevice = args.bluetoothDevice
        connectedDevice = selectedDevice
        if (selectedDevice != null) {
            // With a device, the connecting dialog replaces the no-device layout and the HID
            // session starts before the connection timer.
            binding?.connectionDialog?.root?.let { ViewHelpers.visible(it) }
            binding?.noDeviceLayout?.let { ViewHelpers.gone(it) }
            (activity as MainActivity).startBluetoothHid(selectedDevice)
            showConnectingState()
            // Only a true state stops the timer and hides the dialog. A later false updates
            // isConnected alone.
            viewLifecycleOwner.lifecycleScope.launch {
                (activity as MainActivity).viewModel.repository.repository.connector.connectionState.map { it.state == 2 }.collect { connected ->
                    isConnected.value = connected
                    if (connected) {
                        stopTimer()
                        binding?.connectionDialog?.root?.let { ViewHelpers.gone(it) }
                    }
                }
            }
            // The connection-state handler (StateEventCollector kind 2): status panel per state, the recent remote on connection.
            viewLifecycleOwner.lifecycleScope.launch { BluetoothConnectCollector(this@BluetoothRemoteControl).invoke(this) }
            // Skips the no-device branch.
            return
        }
        binding?.connectionDialog?.root?.let { ViewHelpers.gone(it) }
        binding?.noDeviceLayout?.let { ViewHelpers.visible(it) }
        // The prompt appears at most once per fragment instance, even if the view is rebuilt.
        if (!permissionDialogShown) {
            permissionDialogShown = true
            getActivity()?.let {
                ConnectionDialogHelper.showConnectionDialog(
                    it,
                    getString(R.string.turnOnBluetooth)
                ) { findNavController().popBackStack() }
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated for this fragment receive the injected wrapper context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    override fun CoroutineScope.initialize() {
        val context = requireContext()
        logEvent(context, "BluetoothRemote")
        loadInterstitialAd()
    }

    /**
     * The key is sent on ACTION_DOWN, once per press, not on release. Returning true consumes the
     * gesture, so pressed state is set by hand and no click listener on the view will fire.
     */
    private fun bindTouchListener(relativeLayout: RelativeLayout, keyCode: ByteArray) {
        relativeLayout.isClickable = true
        relativeLayout.isFocusable = true
        relativeLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    showAdThen {
                        (activity as MainActivity).sendKeyEvent(keyCode)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                }
            }
            true
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Reattaching to a different activity fails here; reattaching to the same one is allowed.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Both onAttach overloads call these, and both calls are guarded, so a second call does
        // nothing.
        initContextWrapper()
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A connection still pending when the screen is left stops its countdown.
        stopTimer()
        // HID is stopped only if a device was selected in bindViews. It is not stopped when the
        // view alone is destroyed.
        if (connectedDevice != null) {
            (activity as MainActivity).stopBluetoothHid()
        }
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            Log.d("Timer", "Timer stopped")
        }
    }

    private fun initContextWrapper() {
        // The wrapper and hiltAttached are computed once and reused for the fragment's lifetime.
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            hiltAttached = FragmentFlags.isContextFixDisabled(super.getContext())
        }
    }

    private var contextWrapper: ContextWrapper? = null
    private var hiltAttached = false

    override fun getLayoutResId(): Int = R.layout.fragment_remote

    /**
     * Volatile makes the instance built inside the lock visible to the unlocked first check.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val lock = Any()

    override fun generatedComponent(): Any {
        // Double-checked locking builds exactly one FragmentComponentManager even under concurrent calls.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? =
        if (super.getContext() == null && !hiltAttached) null else {
            initContextWrapper()
            contextWrapper
        }

    private var injected = false
    private fun injectDependencies() {
        // The flag keeps injection to one run, even though both onAttach overloads reach this.
        if (!injected) {
            injected = true
            injectionContainer = (generatedComponent() as ReceiverComponent)
                .appComponent.injectionContainerProvider.get() as InjectionContainer
        }
    }

    /**
     * The callback records whether an interstitial is ready; showAdThen reads that flag.
     */
    private fun loadInterstitialAd() {
        val activity = getActivity() ?: return
        injectionContainer.adManager.loadInterstitial(
            activity,
            getString(R.string.adsfoxEmptyPlaceID),
            AnalyticsLogger.adState,
            "BluetoothRemoteScreenInterAdLoaded"
        ) { loaded ->
            interstitialEnabled = loaded
        }
    }

    // Every adFrequency-th action is preceded by an interstitial once one is available.
    fun showAdThen(action: () -> Unit) {
        // With no activity the action is dropped, so no key is sent.
        val activity = getActivity() ?: return
        if (interstitialEnabled) {
            // The counter is shared through AnalyticsLogger and is pre-incremented only while an
            // ad is loaded. With adFrequency 3, presses 3, 6, 9 wait for the ad to close before
            // the action runs. An adFrequency of zero would throw ArithmeticException.
            if (++AnalyticsLogger.clickCounter % AnalyticsLogger.adFrequency == 0) {
                injectionContainer.adManager.showInterstitial(
                    activity,
                    AnalyticsLogger.adState,
                    "BluetoothRemoteScreenInterAd",
                    onClosed = { action() }
                )
                return
            }
            action()
            return
        }
        // With no ad ready the action runs immediately and a new load is requested on every such
        // press.
        action()
        loadInterstitialAd()
    }

    fun showConnectingState() {
        // Replaces the previous timer reference. Callers cancel the old one first where they can.
        timer = ConnectionTimer(this).start()
        // Connecting state: dialog with progress shown, buttons and status icon hidden, no-device
        // layout hidden.
        binding?.connectionDialog?.root?.let { ViewHelpers.visible(it) }
        binding?.connectionDialog?.buttonsLayout?.let { ViewHelpers.gone(it) }
        binding?.connectionDialog?.progressBar?.let { ViewHelpers.visible(it) }
        binding?.connectionDialog?.statusIcon?.let { ViewHelpers.gone(it) }
        binding?.noDeviceLayout?.let { ViewHelpers.gone(it) }
        binding?.connectionDialog?.statusText?.text = activity?.getString(R.string.connecting)
    }

    /**
     * Selected tabs get the highlight background; unselected ones get null. When animate is false,
     * the selected tab's page is shown (BluetoothVisibilityAction). If both flags are false, both
     * highlights clear and no panel changes.
     */
    fun updateButtonHighlight(scanStart: Boolean, scanStop: Boolean, animate: Boolean) {
        binding?.scanStartTab?.background =
            if (scanStart) ResourceCompat.getDrawable(requireContext(), 2131230884) else null
        binding?.scanStopTab?.background =
            if (scanStop) ResourceCompat.getDrawable(requireContext(), 2131230884) else null
        if (!animate) {
            if (scanStart) BluetoothVisibilityAction(3, this).invoke()
            if (scanStop) BluetoothVisibilityAction(4, this).invoke()
        }
    }

    /**
     * soundIcon drives the touchpad tab and voiceIcon drives the dpad tab. Each tab shows the
     * first image when selected and the second otherwise. Panels change only when animate is
     * false, as in updateButtonHighlight.
     */
    fun updateIcons(soundIcon: Boolean, voiceIcon: Boolean, animate: Boolean) {
        binding?.touchpadTabIcon?.setImageResource(if (soundIcon) 2131231511 else 2131231512)
        binding?.dpadTabIcon?.setImageResource(if (voiceIcon) 2131231559 else 2131231560)
        binding?.touchpadTab?.background =
            if (soundIcon) ResourceCompat.getDrawable(requireContext(), 2131230884) else null
        binding?.dpadTab?.background =
            if (voiceIcon) ResourceCompat.getDrawable(requireContext(), 2131230884) else null
        if (!animate) {
            if (soundIcon) BluetoothVisibilityAction(1, this).invoke()
            if (voiceIcon) BluetoothVisibilityAction(2, this).invoke()
        }
    }
}
