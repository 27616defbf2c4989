/*
 * A Roku remote screen that turns button taps, touch-pad gestures and volume presses into ECP key
 * presses sent to the Roku address stored in preferences. bindViews keeps the binding and host
 * activity in fields, wires every control and then either starts the connect sequence or offers
 * the connection dialog once. Each sent key also passes through runWithInterstitial, which shares
 * the interAdLoaded flag with loadInterAd: a load sets it, and showing an ad clears it so the next
 * press requests a new one. The tab helpers only swap tab backgrounds and icons, and can also
 * animate the chosen pane in and hide the other.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote

import com.zalnovex.universal.tv.remote.R
import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import animations.showWithAnimation
import base.BaseFragment
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.wseemann.ecp.core.KeyPressKeyValues
import com.wseemann.ecp.request.KeyPressRequest
import com.wseemann.ecp.request.QueryDeviceInfoRequest
import dagger.hilt.android.AndroidEntryPoint
import databinding.RemoteControlBinding
import buffers.InjectionContainer
import dialogs.showConnectionDialog
import extensions.onClick
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.showToast
import analytics.AnalyticsLogger
import analytics.AnalyticsLogger.logEvent
import app.melletra.MelleTraViewModel
import app.ui.ViewHelpers

@AndroidEntryPoint
class RokuRemoteControl : BaseFragment(Unit) {

    /**
     * The layout this fragment inflates; bindViews binds RemoteControlBinding onto that content
     * view.
     */
    override fun getLayoutResId(): Int = R.layout.screen_roku_remote_control

    /**
     * Built with the factory from getDefaultViewModelProviderFactory below, so it comes from the
     * host activity's factory.
     */
    private val viewModel: MelleTraViewModel by viewModels()

    @Inject
    lateinit var injectionContainer: InjectionContainer

    /**
     * Null until bindViews runs; every later view access goes through it with safe calls or with
     * !! where a view must exist.
     */
    var remoteControlBinding: RemoteControlBinding? = null
    /**
     * Kept from bindViews so the toast and the "please wait" text can reach resources through the
     * activity.
     */
    private var hostActivity: FragmentActivity? = null
    /**
     * Set before the dialog is shown, so a second bindViews on the same instance does not offer
     * the connection dialog again.
     */
    var showNoSmartTvDevice = false

    /** The screen's binding as the Roku actions read it. */
    val binding: RemoteControlBinding?
        get() = remoteControlBinding

    /** The recent-remotes view model, as RokuSendConnectEvent records the Roku with it. */
    fun recentRemotesViewModel(): MelleTraViewModel = viewModel

    /** One key to the Roku (the touch and key actions' name for it). */
    fun sendKey(key: KeyPressKeyValues) = sendRequestToConnectedDevice(key)
    /**
     * Same path as sendKey; both end in sendRequestToConnectedDevice.
     */
    fun sendKeyPress(key: KeyPressKeyValues) = sendRequestToConnectedDevice(key)

    /** The interstitial counter, then [function] (as the key and tab actions call it). */
    fun performAction(function: () -> Any?) = runWithInterstitial { function() }

    /**
     * True after the load callback in loadInterAd; runWithInterstitial clears it once an ad has
     * been shown.
     */
    var interAdLoaded = false

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Injected as Hilt's generated fragment base would: the app component's one ad container.
        injectionContainer = ((context.applicationContext as dagger.hilt.internal.GeneratedComponentManager<*>)
            .generatedComponent() as di.AppComponent).injectionContainerProvider.get()
    }

    /** Hilt's view-model factory, as the generated fragment base would give it (the host activity's). */
    override fun getDefaultViewModelProviderFactory() = requireActivity().defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun CoroutineScope.bindViews(contentView: View) {
        hostActivity = activity
        val binding = RemoteControlBinding.bind(contentView)
        remoteControlBinding = binding
        // A missing or empty stored name shows the "auto" text; with no preferences object the
        // text becomes null.
        binding.tvDeviceName.text = RemoteApp.preferences?.getString("deviceName", "")
            ?.ifEmpty { getString(R.string.auto) }
        // The back arrow and the device name both leave the screen through the activity's back
        // dispatcher.
        remoteControlBinding?.ivBack?.onClick(this) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        remoteControlBinding?.tvDeviceName?.onClick(this) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        remoteControlBinding?.let {
            // Swipes on the touch pad move the selection, a tap selects.
            it.touchPad.touchArea.setOnTouchListener(object : View.OnTouchListener {
                private val gestureDetector = GestureDetector(
                    requireContext(),
                    object : GestureDetector.SimpleOnGestureListener() {
                        // Returning true on the down event makes onTouch report the touch as
                        // handled, so the detector keeps receiving the moves and the lift that
                        // make up taps and flings.
                        override fun onDown(e: MotionEvent): Boolean = true

                        override fun onSingleTapUp(e: MotionEvent): Boolean {
                            sendRequestToConnectedDevice(KeyPressKeyValues.SELECT)
                            return true
                        }

                        override fun onFling(
                            e1: MotionEvent?,
                            e2: MotionEvent,
                            velocityX: Float,
                            velocityY: Float
                        ): Boolean {
                            // Without the start event the direction cannot be measured, so the
                            // fling is left unhandled.
                            if (e1 == null) return false
                            val dx = e2.x - e1.x
                            val dy = e2.y - e1.y
                            sendRequestToConnectedDevice(
                                if (abs(dx) > abs(dy)) {
                                    if (dx > 0) KeyPressKeyValues.RIGHT else KeyPressKeyValues.LEFT
                                } else {
                                    if (dy > 0) KeyPressKeyValues.DOWN else KeyPressKeyValues.UP
                                }
                            )
                            return true
                        }
                    })

                override fun onTouch(v: View, event: MotionEvent): Boolean =
                    gestureDetector.onTouchEvent(event)
            })
        }
        // MainActivity.remoteIsConnected picks the path here, but sending a key checks
        // MainActivity.isSmartTvConnected instead.
        if (MainActivity.remoteIsConnected) {
            // The loader overlay shows its spinner and "please wait", with the no-device parts and
            // the disconnected layout hidden, until the device-info reply below.
            remoteControlBinding?.includeLoader?.layoutLoading?.let { ViewHelpers.visible(it) }
            remoteControlBinding?.includeLoader?.tvNoDevice?.let { ViewHelpers.gone(it) }
            remoteControlBinding?.includeLoader?.progressBar?.let { ViewHelpers.visible(it) }
            remoteControlBinding?.includeLoader?.ivNoDevice?.let { ViewHelpers.gone(it) }
            remoteControlBinding?.disconnectedLayout?.let { ViewHelpers.gone(it) }
            remoteControlBinding?.includeLoader?.tvScanning?.text = hostActivity?.getString(R.string.please_wait)
            // The Roku is saved as a recent remote (then the premium prompt), as RokuSendConnectEvent does.
            launch { app.remote.actions.RokuSendConnectEvent(this@RokuRemoteControl)() }
            // The device-info probe of the stored deviceUrl that powers the Roku on (RokuDeviceInfoLoader).
            launch { app.remote.actions.RokuDeviceInfoLoader(this@RokuRemoteControl)() }
            // ECP listens on port 8060; this query is built from the stored deviceIp, whereas key
            // presses use the stored deviceUrl.
            QueryDeviceInfoRequest("http://${RemoteApp.preferences?.getString("deviceIp", "")}:8060")
                .sendAsync {
                    // The reply may come off the main thread, so hiding the loader is posted to
                    // the main dispatcher in this view scope.
                    launch(Dispatchers.Main) {
                        remoteControlBinding?.includeLoader?.layoutLoading?.let { ViewHelpers.gone(it) }
                    }
                }
        } else if (!showNoSmartTvDevice) {
            showNoSmartTvDevice = true
            activity?.let {
                // OK looks for Rokus: the connect screen (RokuVisibilityAction's default); the close icon stays.
                showConnectionDialog(it, it.getString(R.string.tv_not_connected)) {
                    app.remote.actions.RokuVisibilityAction(4, this@RokuRemoteControl).invoke()
                }
            }
        }
        // The touch-pad tab starts selected; skipReveal only sets icons and backgrounds, so the
        // first pane shown is whatever the layout shows.
        selectPadTab(true, false, true)
        remoteControlBinding?.touchpadTab?.onClick(this) { selectPadTab(true, false, false) }
        remoteControlBinding?.dpadTab?.onClick(this) { selectPadTab(false, true, false) }
        showPage(true, false, true)
        remoteControlBinding?.buttonsTabButton?.onClick(this) { showPage(true, false, false) }
        remoteControlBinding?.mediaTabButton?.onClick(this) { showPage(false, true, false) }
        // The four direction highlights start hidden; the !! asserts the binding was set earlier
        // in this method.
        ViewHelpers.invisible(remoteControlBinding?.cornerPadOfRemote?.upHighlight!!)
        ViewHelpers.invisible(remoteControlBinding?.cornerPadOfRemote?.downHighlight!!)
        ViewHelpers.invisible(remoteControlBinding?.cornerPadOfRemote?.leftHighlight!!)
        ViewHelpers.invisible(remoteControlBinding?.cornerPadOfRemote?.rightHighlight!!)
        remoteControlBinding?.remoteCard?.let { ViewHelpers.visible(it) }
        remoteControlBinding?.cornerPadOfRemote?.let { pad ->
            pad.dpadUp.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.UP) }
            pad.dpadDown.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.DOWN) }
            pad.dpadLeft.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.LEFT) }
            pad.dpadRight.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.RIGHT) }
            pad.dpadOk.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.SELECT) }
        }
        remoteControlBinding?.let {
            it.homeButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.HOME) }
            it.backButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.BACK) }
            it.infoButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.INFO) }
            it.playButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.PLAY) }
            it.rewindButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.REV) }
            it.forwardButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.FWD) }
        }
        remoteControlBinding?.searchButton?.onClick(this) {
            sendRequestToConnectedDevice(KeyPressKeyValues.SEARCH)
        }
        remoteControlBinding?.let {
            it.muteButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.VOLUME_MUTE) }
            it.powerButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.POWER_OFF) }
            it.infoButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.INFO) }
            it.replayButton.onClick(this) { sendRequestToConnectedDevice(KeyPressKeyValues.INSTANT_REPLAY) }
            // The key is sent once on ACTION_DOWN, with no repeat while held; returning false
            // leaves the event to the button's own handling.
            it.volumeUpButton.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    sendRequestToConnectedDevice(KeyPressKeyValues.VOLUME_UP)
                }
                false
            }
            it.volumeDownButton.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    sendRequestToConnectedDevice(KeyPressKeyValues.VOLUME_DOWN)
                }
                false
            }
        }
    }

    /**
     * Logs the screen event and starts the first interstitial load, so that key presses can later
     * show one.
     */
    override fun CoroutineScope.initialize() {
        logEvent(requireContext(), "RokuRemote")
        loadInterAd()
    }

    /**
     * A detached fragment has no activity, so no load is requested; the completion lambda only
     * raises interAdLoaded.
     */
    fun loadInterAd() {
        val activity = activity ?: return
        injectionContainer.adHelper.loadInterstitial(
            activity,
            getString(R.string.roku_interstitial_ad_id),
            AnalyticsLogger.rokuInterAdEnabled,
            "RokuRemoteInterAdLoaded"
        ) { interAdLoaded = true }
    }

    /**
     * Sends nothing when isSmartTvConnected is false, and only shows a toast when deviceUrl is
     * empty. When a key is sent, its reply is ignored and runWithInterstitial runs with an empty
     * action, so each sent key counts toward the ad interval.
     */
    fun sendRequestToConnectedDevice(values: KeyPressKeyValues) {
        if (MainActivity.isSmartTvConnected) {
            val deviceUrl = RemoteApp.preferences?.getString("deviceUrl", "") ?: ""
            if (deviceUrl.isNotEmpty()) {
                KeyPressRequest(deviceUrl, values.value).sendAsync { }
                runWithInterstitial { }
                return
            }
            hostActivity?.showToast(getString(R.string.roku_device_url_missing))
        }
    }

    // Once an interstitial is loaded it is shown on every n-th key press; otherwise one is requested.
    fun runWithInterstitial(function: () -> Unit) {
        // With no activity the action is dropped entirely, not run.
        val activity = activity ?: return
        if (interAdLoaded) {
            // The press count lives on AnalyticsLogger, not on this fragment, and grows only while
            // an ad is loaded. With an interval of 3, presses that bring it to 3 and 6 show the
            // ad, and the others run the action at once.
            if (++AnalyticsLogger.rokuClickCount % AnalyticsLogger.rokuInterAdInterval == 0) {
                injectionContainer.adHelper.showInterstitial(
                    activity,
                    AnalyticsLogger.rokuInterAdEnabled,
                    "RokuRemoteInterAd"
                ) {
                    // Clearing the flag makes the next press take the load path below rather than
                    // show the used ad again.
                    interAdLoaded = false
                    function.invoke()
                }
                return
            }
            function.invoke()
            return
        }
        // Without a loaded ad a new load is requested and the action still runs at once, so key
        // presses never wait for an ad.
        loadInterAd()
        function.invoke()
    }

    /**
     * Each tab background is set from its own flag, so passing false for both clears both. Without
     * skipReveal, the chosen page is animated in and the other page is hidden in the lambda passed
     * to showWithAnimation.
     */
    fun showPage(buttonsSelected: Boolean, mediaSelected: Boolean, skipReveal: Boolean) {
        remoteControlBinding?.buttonsTab?.background =
            if (buttonsSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        remoteControlBinding?.mediaTab?.background =
            if (mediaSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        if (!skipReveal) {
            if (buttonsSelected) {
                remoteControlBinding?.buttonsPage?.buttonsContainer!!.showWithAnimation {
                    remoteControlBinding?.mediaPage?.let { ViewHelpers.gone(it) }
                }
            }
            if (mediaSelected) {
                // The !! assumes the binding and media page exist whenever a tab is tapped, since
                // both are set in bindViews.
                remoteControlBinding?.mediaPage!!.showWithAnimation {
                    remoteControlBinding?.buttonsPage?.buttonsContainer?.let { ViewHelpers.gone(it) }
                }
            }
        }
    }

    /**
     * Works like showPage for the touch-pad and d-pad panes, and also swaps each tab icon between
     * its selected and unselected drawable.
     */
    fun selectPadTab(touchpadSelected: Boolean, dpadSelected: Boolean, skipReveal: Boolean) {
        remoteControlBinding?.ivTouchpadTab?.setImageResource(if (touchpadSelected) R.drawable.ic_touchpad_tab_selected else R.drawable.ic_touchpad_tab_unselected)
        remoteControlBinding?.ivDpadTab?.setImageResource(if (dpadSelected) R.drawable.ic_dpad_tab_selected else R.drawable.ic_dpad_tab_unselected)
        remoteControlBinding?.touchpadTab?.background =
            if (touchpadSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        remoteControlBinding?.dpadTab?.background =
            if (dpadSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        if (!skipReveal) {
            if (touchpadSelected) {
                // The touch area is animated in, and the d-pad container is hidden in the lambda
                // passed to showWithAnimation, so one pad stays visible.
                remoteControlBinding?.touchPad?.touchArea!!.showWithAnimation {
                    remoteControlBinding?.cornerPadOfRemote?.dpadContainer?.let { ViewHelpers.gone(it) }
                }
            }
            if (dpadSelected) {
                remoteControlBinding?.cornerPadOfRemote?.dpadContainer!!.showWithAnimation {
                    remoteControlBinding?.touchPad?.touchArea?.let { ViewHelpers.gone(it) }
                }
            }
        }
    }
}
