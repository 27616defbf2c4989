/*
 * Runs a Bluetooth TV remote screen: it binds the layout's views by hand, shows the selected
 * device's name and drives a connecting dialog until the connection flow reports connected. Each
 * remote button sends a fixed key report through MainActivity when pressed. Every press first
 * passes through showAdThen, which can hold the send until an interstitial closes. Tab buttons
 * switch highlights and pages, while the Hilt plumbing near the end supplies the context wrapper,
 * the view-model factory and the injected InjectionContainer. The order is attach and inject
 * first, then initialize and bindViews, and onDestroy stops the timer and the HID session.
 */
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

import databinding.NumberPadPageBinding
import databinding.BluetoothDpadBinding
import databinding.FragmentRemoteBinding

import app.tv.ConnectionDialogHelper

import dagger.hilt.android.flags.FragmentGetContextFix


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
 * The fragment also serves as its own Hilt component holder: generatedComponent lazily builds the
 * FragmentComponentManager that injectDependencies reads from.
 */
class BluetoothRemoteControl : BaseFragment(Unit), GeneratedComponentManager<Any> {
    /**
     * Stays null until bindViews assigns it. Every later access goes through binding?, so a call
     * made before binding or after the view is gone simply does nothing.
     */
    var binding: FragmentRemoteBinding? = null
    val logTag = "BluetoothRemoteControl"
    /**
     * Copied from the navigation args in bindViews. onDestroy stops the HID session only when this
     * is non-null.
     */
    var connectedDevice: BluetoothDevice? = null
    /**
     * Keeps the turn-on-Bluetooth dialog to one showing per fragment instance, even when bindViews
     * runs again after the view is recreated.
     */
    private var permissionDialogShown = false
    @Inject
    lateinit var injectionContainer: InjectionContainer
    /**
     * Cached from getActivity in bindViews and cast to MainActivity to send keys, start and stop
     * HID, and read strings. It is never cleared, so onDestroy can still use it.
     */
    private var activity: FragmentActivity? = null
    /**
     * Holds the most recently started ConnectionTimer. stopTimer cancels it but leaves the
     * reference in place, so a later stopTimer cancels the same timer again and logs again.
     */
    private var timer: CountDownTimer? = null
    /**
     * Set by the interstitial load callback. showAdThen reads it to choose between the counting
     * path and the run-then-reload path.
     */
    var interstitialEnabled = false
    /**
     * Resolved with the factory returned by getDefaultViewModelProviderFactory below. It is
     * exposed to other classes only through recentRemotesViewModel.
     */
    private val viewModel: MelleTraViewModel by viewModels()
    /**
     * bluetoothDevice may be null. bindViews then takes the no-device branch and shows the
     * turn-on-Bluetooth dialog instead of connecting.
     */
    val args: BluetoothRemoteControlArgs by navArgs()
    /**
     * Written only by the connectionState collector in bindViews. It turns true while the emitted
     * state equals 2.
     */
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

    /**
     * Gives classes outside this one a static way to cancel the private connecting timer.
     */
    companion object {
        /** Stops the connecting timer (connection state changed). */
        @JvmStatic
        fun clearConnectingState(control: BluetoothRemoteControl) = control.stopTimer()
    }

    /**
     * Steps run in order: build the binding, fill in the device name, wire the navigation,
     * touchpad and tab listeners, set the initial tab look, bind the key buttons, then either
     * start connecting or show the no-device state.
     */
    override fun CoroutineScope.bindViews(contentView: View) {
        activity = getActivity()
        // Looks up every required child view; the id of the first missing one is reported.
        var missingId = R.id.remote_container
        // The labelled run block lets return@bind null leave only this lookup block and not
        // bindViews, so the null check below can report which view was missing.
        val remoteBinding = run bind@{
            ViewLookup.findChildViewById(contentView, R.id.remote_container) as ConstraintLayout? ?: return@bind null
            missingId = R.id.header_back_button
            val backButton = ViewLookup.findChildViewById(contentView, R.id.header_back_button) as ImageView? ?: return@bind null
            missingId = R.id.controls_tab_layout
            val controlsTabLayout = ViewLookup.findChildViewById(contentView, R.id.controls_tab_layout) as RelativeLayout? ?: return@bind null
            missingId = R.id.controls_tab_button
            val controlsTabButton = ViewLookup.findChildViewById(contentView, R.id.controls_tab_button) as LinearLayout? ?: return@bind null
            missingId = R.id.controls_tab_icon
            // Lookups with no val are checked for presence only. Their views are not part of
            // FragmentRemoteBinding.
            ViewLookup.findChildViewById(contentView, R.id.controls_tab_icon) as ImageView? ?: return@bind null
            missingId = R.id.controls_tab_text
            ViewLookup.findChildViewById(contentView, R.id.controls_tab_text) as TextView? ?: return@bind null
            missingId = R.id.home_button
            val homeButton = ViewLookup.findChildViewById(contentView, R.id.home_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.home_button_secondary
            val homeButtonSecondary = ViewLookup.findChildViewById(contentView, R.id.home_button_secondary) as RelativeLayout? ?: return@bind null
            missingId = R.id.mute_button
            val muteButton = ViewLookup.findChildViewById(contentView, R.id.mute_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.remote_rl_1e4
            ViewLookup.findChildViewById(contentView, R.id.remote_rl_1e4) as RelativeLayout? ?: return@bind null
            missingId = R.id.power_button
            val powerButton = ViewLookup.findChildViewById(contentView, R.id.power_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.channel_down_button
            val channelDownButton = ViewLookup.findChildViewById(contentView, R.id.channel_down_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.back_key_button_secondary
            val backKeyButtonSecondary = ViewLookup.findChildViewById(contentView, R.id.back_key_button_secondary) as RelativeLayout? ?: return@bind null
            missingId = R.id.back_key_button
            val backKeyButton = ViewLookup.findChildViewById(contentView, R.id.back_key_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.menu_button
            val menuButton = ViewLookup.findChildViewById(contentView, R.id.menu_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.channel_up_button
            val channelUpButton = ViewLookup.findChildViewById(contentView, R.id.channel_up_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.control_tv_name_switch
            ViewLookup.findChildViewById(contentView, R.id.control_tv_name_switch) as RelativeLayout? ?: return@bind null
            missingId = R.id.volume_down_button
            val volumeDownButton = ViewLookup.findChildViewById(contentView, R.id.volume_down_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.volume_up_button
            val volumeUpButton = ViewLookup.findChildViewById(contentView, R.id.volume_up_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.remote_card
            ViewLookup.findChildViewById(contentView, R.id.remote_card) as CardView? ?: return@bind null
            missingId = R.id.control_pad_flipper
            val controlPadFlipper = ViewLookup.findChildViewById(contentView, R.id.control_pad_flipper) as ViewFlipper? ?: return@bind null
            missingId = R.id.remote_ll_207
            ViewLookup.findChildViewById(contentView, R.id.remote_ll_207) as LinearLayout? ?: return@bind null
            missingId = R.id.loading_layout
            val dialogView = ViewLookup.findChildViewById(contentView, R.id.loading_layout) ?: return@bind null
            // The loading include is wrapped in its own binding, so the retry and close buttons,
            // progress bar, status icon and text are reached through connectionDialog.
            val connectionDialog = LayoutLoadingBinding.bind(dialogView)
            missingId = R.id.number_pad_flipper
            val numberPadFlipper = ViewLookup.findChildViewById(contentView, R.id.number_pad_flipper) as ViewFlipper? ?: return@bind null
            // This cast requires the root view to be a ConstraintLayout and throws
            // ClassCastException otherwise. No missingId is recorded for it.
            contentView as ConstraintLayout
            missingId = R.id.header_title
            val deviceNameText = ViewLookup.findChildViewById(contentView, R.id.header_title) as TextView? ?: return@bind null
            missingId = R.id.touchpad_tab_icon
            val touchpadTabIcon = ViewLookup.findChildViewById(contentView, R.id.touchpad_tab_icon) as ImageView? ?: return@bind null
            missingId = R.id.touchpad_tab
            val touchpadTab = ViewLookup.findChildViewById(contentView, R.id.touchpad_tab) as RelativeLayout? ?: return@bind null
            missingId = R.id.dpad_include
            val dpadView = ViewLookup.findChildViewById(contentView, R.id.dpad_include) ?: return@bind null
            val dpad = BluetoothDpadBinding.bind(dpadView)
            missingId = R.id.controls_panel
            val controlsPanel = ViewLookup.findChildViewById(contentView, R.id.controls_panel) as LinearLayout? ?: return@bind null
            missingId = R.id.number_pad_include
            val scanStartView = ViewLookup.findChildViewById(contentView, R.id.number_pad_include) ?: return@bind null
            val numberPad = NumberPadPageBinding.bind(scanStartView)
            missingId = R.id.no_device_layout
            val noDeviceLayout = ViewLookup.findChildViewById(contentView, R.id.no_device_layout) as LinearLayout? ?: return@bind null
            missingId = R.id.number_tab_layout
            val numberTabLayout = ViewLookup.findChildViewById(contentView, R.id.number_tab_layout) as RelativeLayout? ?: return@bind null
            missingId = R.id.number_tab_button
            val numberTabButton = ViewLookup.findChildViewById(contentView, R.id.number_tab_button) as LinearLayout? ?: return@bind null
            missingId = R.id.number_tab_icon
            ViewLookup.findChildViewById(contentView, R.id.number_tab_icon) as ImageView? ?: return@bind null
            missingId = R.id.number_tab_text
            ViewLookup.findChildViewById(contentView, R.id.number_tab_text) as TextView? ?: return@bind null
            missingId = R.id.touchpad_include
            val touchpadView = ViewLookup.findChildViewById(contentView, R.id.touchpad_include) ?: return@bind null
            val touchpad = DelegateWrapper.bind(touchpadView)
            missingId = R.id.remote_text_3d9
            ViewLookup.findChildViewById(contentView, R.id.remote_text_3d9) as TextView? ?: return@bind null
            missingId = R.id.remote_text_3da
            ViewLookup.findChildViewById(contentView, R.id.remote_text_3da) as TextView? ?: return@bind null
            missingId = R.id.dpad_tab_icon
            val dpadTabIcon = ViewLookup.findChildViewById(contentView, R.id.dpad_tab_icon) as ImageView? ?: return@bind null
            missingId = R.id.dpad_tab
            val dpadTab = ViewLookup.findChildViewById(contentView, R.id.dpad_tab) as RelativeLayout? ?: return@bind null
            missingId = R.id.settings_button
            val settingsButton = ViewLookup.findChildViewById(contentView, R.id.settings_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.play_pause_button
            val playPauseButton = ViewLookup.findChildViewById(contentView, R.id.play_pause_button) as RelativeLayout? ?: return@bind null
            missingId = R.id.remote_image_button_417
            ViewLookup.findChildViewById(contentView, R.id.remote_image_button_417) as ImageView? ?: return@bind null
            // Arguments are positional, so their order must match FragmentRemoteBinding's
            // parameters exactly. Only the lookups kept in a val are passed.
            FragmentRemoteBinding(
                backButton, controlsTabLayout, controlsTabButton,
                homeButton, homeButtonSecondary, muteButton, powerButton,
                channelDownButton, backKeyButtonSecondary, backKeyButton, menuButton,
                channelUpButton, volumeDownButton, volumeUpButton, controlPadFlipper,
                connectionDialog, numberPadFlipper, deviceNameText, touchpadTabIcon, touchpadTab,
                dpad, controlsPanel, numberPad, noDeviceLayout, numberTabLayout,
                numberTabButton, touchpad, dpadTabIcon, dpadTab, settingsButton,
                playPauseButton
            )
        }
        // A null result means one lookup failed. missingId still holds that view's id, and
        // getResourceName turns it into a readable name for the exception, which aborts binding.
        if (remoteBinding == null) {
            val resourceName = contentView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = remoteBinding

        // A null name and an empty name both fall back to R.string.auto; for example, name ""
        // gives auto through ifEmpty, and name null gives auto through the elvis.
        val device = args.bluetoothDevice
        remoteBinding.deviceNameText.text =
            device?.name?.ifEmpty { getString(R.string.auto) } ?: getString(R.string.auto)

        // The header back button, the dialog's close button and the device name all pop this
        // screen off the back stack.
        binding?.let {
            ViewUtils.setOnClick(it.backButton, this) {
                findNavController().popBackStack()
            }
        }
        binding?.let {
            // Retry cancels the current countdown before showConnectingState replaces the timer
            // reference. Without that step the old timer would keep running with nothing left to
            // cancel it.
            ViewUtils.setOnClick(it.connectionDialog.retryButton, this) {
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
            // Each event reaches the gesture handler first, and only then is the touch highlight
            // updated, so the highlight never affects what the gestures see.
            touchArea.setOnTouchListener { view, event ->
                gestures.onTouch(view, event)
                // ACTION_DOWN highlights the area and UP or CANCEL clears it. MOVE and other
                // actions leave the background as it is.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        view.background = ResourceCompat.getDrawable(context, R.drawable.bg_selected_tab)
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        view.background = null
                    }
                }
                // Returning true claims the whole gesture, so the touch area keeps receiving the
                // move and up events that follow the down.
                true
            }
        }
        // With skipReveal = true only icons and backgrounds are set. No panel is hidden on first
        // display.
        updateIcons(
            touchpadSelected = true,
            dpadSelected = false,
            skipReveal = true
        )
        binding?.let {
            // Tapping a tab passes skipReveal = false, so updateIcons also runs the
            // BluetoothVisibilityAction for the chosen panel, mode 1 for the touchpad and mode 2
            // for the dpad.
            ViewUtils.setOnClick(it.touchpadTab, this) {
                updateIcons(
                    touchpadSelected = true,
                    dpadSelected = false,
                    skipReveal = false
                )
            }
            ViewUtils.setOnClick(it.dpadTab, this) {
                updateIcons(
                    touchpadSelected = false,
                    dpadSelected = true,
                    skipReveal = false
                )
            }
        }
        // The number tab starts highlighted, again with skipReveal = true, so only the backgrounds
        // change on first display.
        updateButtonHighlight(
            numberTabSelected = true,
            controlsTabSelected = false,
            skipReveal = true
        )
        binding?.let {
            // These taps reveal pages through updateButtonHighlight: BluetoothVisibilityAction
            // mode 3 for the number tab and mode 4 for the controls tab.
            ViewUtils.setOnClick(it.numberTabButton, this) {
                updateButtonHighlight(
                    numberTabSelected = true,
                    controlsTabSelected = false,
                    skipReveal = false
                )
            }
            ViewUtils.setOnClick(it.controlsTabButton, this) {
                updateButtonHighlight(
                    numberTabSelected = false,
                    controlsTabSelected = true,
                    skipReveal = false
                )
            }
        }

        // The dpad arrows start INVISIBLE, which hides them but keeps their space in the layout.
        ViewHelpers.invisible(binding?.dpad?.arrowUp!!)
        ViewHelpers.invisible(binding?.dpad?.arrowDown!!)
        ViewHelpers.invisible(binding?.dpad?.arrowLeft!!)
        ViewHelpers.invisible(binding?.dpad?.arrowRight!!)
        // Each key button sends its KeyReports byte array on press. The two home buttons and the
        // two back buttons send the same report.
        bindTouchListener(binding?.dpad?.okButton!!, KeyReports.ok)
        bindTouchListener(binding?.dpad?.upButton!!, KeyReports.up)
        bindTouchListener(binding?.dpad?.downButton!!, KeyReports.down)
        bindTouchListener(binding?.dpad?.leftButton!!, KeyReports.left)
        bindTouchListener(binding?.dpad?.rightButton!!, KeyReports.right)
        bindTouchListener(binding?.powerButton!!, KeyReports.power)
        bindTouchListener(binding?.homeButton!!, KeyReports.home)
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
        // Storing the device here is what makes onDestroy stop the HID session later.
        connectedDevice = selectedDevice
        if (selectedDevice != null) {
            // With a device, the connecting dialog replaces the no-device layout. The HID
            // connection starts first and the countdown after it.
            binding?.connectionDialog?.root?.let { ViewHelpers.visible(it) }
            binding?.noDeviceLayout?.let { ViewHelpers.gone(it) }
            (activity as MainActivity).startBluetoothHid(selectedDevice)
            showConnectingState()
            // The collector is bound to the view lifecycle and is cancelled when the view is
            // destroyed. A false emission only updates isConnected and leaves the dialog as it is.
            viewLifecycleOwner.lifecycleScope.launch {
                (activity as MainActivity).viewModel.repository.repository.connector.connectionState.map { it.state == 2 }.collect { connected ->
                    isConnected.value = connected
                    // Reaching connected ends the countdown and hides the dialog. Later emissions
                    // repeat this harmlessly, since the timer and the dialog are already stopped
                    // and hidden.
                    if (connected) {
                        stopTimer()
                        binding?.connectionDialog?.root?.let { ViewHelpers.gone(it) }
                    }
                }
            }
            // The connection-state handler (StateEventCollector kind 2): status panel per state, the recent remote on connection.
            viewLifecycleOwner.lifecycleScope.launch { BluetoothConnectCollector(this@BluetoothRemoteControl).invoke(this) }
            // Returning here skips the no-device branch below.
            return
        }
        // With no device, the no-device layout is shown and the dialog offers a way back. Its
        // callback pops this screen.
        binding?.connectionDialog?.root?.let { ViewHelpers.gone(it) }
        binding?.noDeviceLayout?.let { ViewHelpers.visible(it) }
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

    /**
     * Inflating through a clone bound to the Hilt context wrapper gives every view in this
     * fragment the wrapped context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    /**
     * Wraps the default factory so that view models created with viewModels() can receive Hilt
     * injection.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Runs before the user can press anything. It logs the screen event and starts the first
     * interstitial load, so showAdThen may find one ready.
     */
    override fun CoroutineScope.initialize() {
        val context = requireContext()
        logEvent(context, "BluetoothRemote")
        loadInterstitialAd()
    }

    /**
     * The key is sent on ACTION_DOWN and not on release. Holding the button sends it once, and the
     * pressed state is set by hand for the visual feedback.
     */
    private fun bindTouchListener(relativeLayout: RelativeLayout, keyCode: ByteArray) {
        relativeLayout.isClickable = true
        relativeLayout.isFocusable = true
        relativeLayout.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.isPressed = true
                    // showAdThen either sends right away or defers the send until an interstitial
                    // closes.
                    showAdThen {
                        (activity as MainActivity).sendKeyEvent(keyCode)
                    }
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    view.isPressed = false
                }
            }
            // Consuming every event means no click listener on these layouts ever fires.
            true
        }
    }

    /**
     * Both attach overloads wrap the context and inject. The null check in initContextWrapper and
     * the injected flag keep each step to a single run, even when both overloads are called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectDependencies()
    }

    /**
     * checkState throws IllegalStateException when a wrapper built for another activity already
     * exists, which happens when a retained fragment is attached to a new activity.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        injectDependencies()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs after the view is gone. It uses the cached activity, because a connection started in
     * bindViews must be ended here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // A connection still pending when the screen is left stops its countdown.
        stopTimer()
        if (connectedDevice != null) {
            (activity as MainActivity).stopBluetoothHid()
        }
    }

    /**
     * A null timer means no countdown was ever started, so nothing is cancelled or logged.
     */
    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            Log.d("Timer", "Timer stopped")
        }
    }

    /**
     * The wrapper is created only once. hiltAttached stores the FragmentGetContextFix flag that
     * getContext consults.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            hiltAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    private var contextWrapper: ContextWrapper? = null
    private var hiltAttached = false

    /**
     * BaseFragment inflates this layout. bindViews then expects the ids it looks up to be present
     * in it.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_remote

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

    /**
     * Returns null only when the fragment has no base context and hiltAttached is false. Otherwise
     * it returns the Hilt wrapper, creating it if needed.
     */
    override fun getContext(): Context? =
        if (super.getContext() == null && !hiltAttached) null else {
            initContextWrapper()
            contextWrapper
        }

    private var injected = false
    /**
     * The component is cast to ReceiverComponent, and the container comes from its provider. The
     * flag is set before the lookup, so even a failed lookup is not retried.
     */
    private fun injectDependencies() {
        if (!injected) {
            injected = true
            injectionContainer = (generatedComponent() as ReceiverComponent)
                .appComponent.injectionContainerProvider.get() as InjectionContainer
        }
    }

    /**
     * With no activity nothing is requested. The callback writes whether the ad loaded into
     * interstitialEnabled.
     */
    private fun loadInterstitialAd() {
        val activity = getActivity() ?: return
        injectionContainer.adManager.loadInterstitial(
            activity,
            getString(R.string.adsfoxEmptyPlaceID),
            AnalyticsLogger.bluetoothInterAdEnabled,
            "BluetoothRemoteScreenInterAdLoaded"
        ) { loaded ->
            interstitialEnabled = loaded
        }
    }

    // Every bluetoothInterAdInterval-th action is preceded by an interstitial once one is available.
    fun showAdThen(action: () -> Unit) {
        // With no activity, the action is dropped and never run.
        val activity = getActivity() ?: return
        if (interstitialEnabled) {
            // The counter is shared through AnalyticsLogger and is pre-incremented only while an
            // ad is loaded. With bluetoothInterAdInterval 3, presses 3, 6, 9 wait for the ad to close before
            // the action runs. An bluetoothInterAdInterval of zero would throw ArithmeticException.
            if (++AnalyticsLogger.bluetoothClickCount % AnalyticsLogger.bluetoothInterAdInterval == 0) {
                // The return means the key is sent only from onClosed, so the send depends on the
                // ad-close callback.
                injectionContainer.adManager.showInterstitial(
                    activity,
                    AnalyticsLogger.bluetoothInterAdEnabled,
                    "BluetoothRemoteScreenInterAd",
                    onClosed = { action() }
                )
                return
            }
            // Presses that are not a multiple of the interval run right away and do not trigger a
            // reload.
            action()
            return
        }
        // With no ad loaded, the action runs and a new load is requested, so each press made while
        // unloaded starts another loadInterstitial call.
        action()
        loadInterstitialAd()
    }

    /**
     * Starts a new countdown and stores it in timer, then switches the dialog to its in-progress
     * look: progress visible, buttons and status icon hidden. A caller with a running timer should
     * call stopTimer first, as retry does.
     */
    fun showConnectingState() {
        timer = ConnectionTimer(this).start()
        binding?.connectionDialog?.root?.let { ViewHelpers.visible(it) }
        binding?.connectionDialog?.buttonsLayout?.let { ViewHelpers.gone(it) }
        binding?.connectionDialog?.progressBar?.let { ViewHelpers.visible(it) }
        binding?.connectionDialog?.statusIcon?.let { ViewHelpers.gone(it) }
        binding?.noDeviceLayout?.let { ViewHelpers.gone(it) }
        // If the cached activity is null, the status text is set to null.
        binding?.connectionDialog?.statusText?.text = activity?.getString(R.string.connecting)
    }

    /**
     * Selected tabs get the highlight background; unselected ones get null. When skipReveal is false,
     * the selected tab's page is shown (BluetoothVisibilityAction). If both flags are false, both
     * highlights clear and no panel changes.
     */
    fun updateButtonHighlight(numberTabSelected: Boolean, controlsTabSelected: Boolean, skipReveal: Boolean) {
        // Each call resolves a fresh drawable through requireContext, which throws once the
        // fragment is detached.
        binding?.numberTabLayout?.background =
            if (numberTabSelected) ResourceCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        binding?.controlsTabLayout?.background =
            if (controlsTabSelected) ResourceCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        if (!skipReveal) {
            // If both flags are true, both actions run, mode 3 first and then mode 4.
            if (numberTabSelected) BluetoothVisibilityAction(3, this).invoke()
            if (controlsTabSelected) BluetoothVisibilityAction(4, this).invoke()
        }
    }

    /**
     * touchpadSelected drives the touchpad tab and dpadSelected drives the dpad tab. Each tab shows the
     * first image when selected and the second otherwise. Panels change only when skipReveal is
     * false, as in updateButtonHighlight.
     */
    fun updateIcons(touchpadSelected: Boolean, dpadSelected: Boolean, skipReveal: Boolean) {
        // Icons and backgrounds follow each flag on its own, so both tabs can appear selected, or
        // neither, if the caller passes matching flags.
        binding?.touchpadTabIcon?.setImageResource(if (touchpadSelected) R.drawable.ic_touchpad_tab_selected else R.drawable.ic_touchpad_tab_unselected)
        binding?.dpadTabIcon?.setImageResource(if (dpadSelected) R.drawable.ic_dpad_tab_selected else R.drawable.ic_dpad_tab_unselected)
        binding?.touchpadTab?.background =
            if (touchpadSelected) ResourceCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        binding?.dpadTab?.background =
            if (dpadSelected) ResourceCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        if (!skipReveal) {
            // If both flags are true, both actions run, mode 1 first and then mode 2.
            if (touchpadSelected) BluetoothVisibilityAction(1, this).invoke()
            if (dpadSelected) BluetoothVisibilityAction(2, this).invoke()
        }
    }
}
