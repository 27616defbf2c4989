/*
 * Drives a TV remote-control screen: it binds the layout's views into one binding object, maps
 * each on-screen button to a remote key code, and passes presses to the view model's sendKey. A
 * button in a key's first slot goes through runWithInterstitial, which counts presses and shows a
 * loaded interstitial ad on every n-th one before sending, while a button in the second slot sends
 * at once. Two pairs of tabs switch between touchpad and D-pad and between number pad and controls
 * through switchControlPad and switchNumberPad. remoteKeys must already be a list when bindViews
 * runs, and binding stays null until bindViews builds it, so most steps that touch them quietly do
 * nothing before then. Once bound, a connected TV leads on to an ad flow or to the notification
 * and overlay permission checks, while a disconnected one gets a reconnect prompt.
 */
package com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote

import com.zalnovex.universal.tv.remote.R
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import animation.ViewAnimations
import app.connect.lambdas.InjectableFragment
import com.zalnovex.universal.tv.remote.RemoteApp
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.sdk.remote.remote.Remotemessage.RemoteKeyCode
import analytics.AnalyticsLogger
import databinding.DpadBinding
import databinding.NumberPadBinding
import databinding.ScreenRemoteControlBinding
import buffers.InjectionContainer
import dialogs.NotConnectedDialog
import flow.InterAdFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.RemoteKey
import permissions.PermissionDialogs
import app.remote.actions.RemoteControlScreenArgs
import app.remote.actions.OpenAppsDialogAction
import app.remote.actions.OpenTextDialogAction
import app.remote.actions.RemoteControlResultHandler
import app.remote.actions.RemoteControlDeferredAction
import app.remote.actions.ReportRemoteControlEvent
import androidx.activity.result.ActivityResultCallback
import app.remote.actions.DirectionPadListener
import touchpad.TouchPadBinding
import utils.UiUtils
import app.melletra.MelleTraViewModel
import databinding.LayoutLoadingBinding
import app.ui.ViewHelpers
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

/**
 * The lifecycle hooks and the click handlers share state through four fields: binding, remoteKeys,
 * interAdLoaded and overlayPromptShown.
 */
class RemoteControlScreen : InjectableFragment(Unit, 1) {
    /**
     * Null until bindViews builds it; safe calls on it do nothing before then, but the !! reads in
     * bindViews and in the reveal branches throw NullPointerException.
     */
    @JvmField var binding: ScreenRemoteControlBinding? = null
    /**
     * Supplies the ad manager used by runWithInterstitial and loadInterstitialAd; reading it
     * before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var injectionContainer: InjectionContainer
    /**
     * Becomes true once the ad manager's load callback fires; while it is false, every key press
     * runs at once and asks for another load.
     */
    var interAdLoaded = false
    /**
     * Each entry pairs a view with the key code it sends. bindViews appends to it and then wires
     * every entry, so it must hold a list by then, which initialize sets; while it is null, no key
     * is wired.
     */
    var remoteKeys: ArrayList<RemoteKey>? = null

    override fun getLayoutResId(): Int = R.layout.screen_remote_control
    /**
     * Read lazily from the fragment arguments; navArgs throws if the fragment was started without
     * arguments.
     */
    val args: RemoteControlScreenArgs by navArgs()
    /**
     * Scoped to this fragment, so every key handler below shares the same instance for the
     * fragment's lifetime.
     */
    val remoteViewModel: MelleTraViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is created; the granted flag is ignored, so a denied notification permission still
     * moves on to the overlay check.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _: Boolean ->
            checkOverlayPermission()
        }

    /**
     * Runs after returning from a settings screen; the flag is written only if the overlay
     * permission is now granted, and nothing is stored on refusal.
     */
    val overlayPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            if (Settings.canDrawOverlays(requireContext())) {
                RemoteApp.preferences?.putBoolean("overlay_permission", true)
            }
        }

    /** Voice search: all granted sends the search key and shows the voice overlay (RemoteControlResultHandler kind 2). */
    private val voiceSearchPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
        RemoteControlResultHandler(2, this) as ActivityResultCallback<Map<String, Boolean>>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs the analytics call on a new IO scope so the caller is not blocked, then sets remoteKeys
     * to a fresh empty list and starts the first interstitial load; calling it again drops any
     * keys collected earlier.
     */
    override fun CoroutineScope.initialize() {
        val context = requireContext()
        CoroutineScope(Dispatchers.IO).launch {
            AnalyticsLogger.logEvent(context, "AndroidRemote")
        }
        this@RemoteControlScreen.remoteKeys = ArrayList()
        loadInterstitialAd()
    }

    /**
     * Declared to return Nothing so it can follow ?: and give each lookup a non-null type;
     * getResourceName itself throws Resources.NotFoundException if the id is unknown.
     */
    private fun throwMissing(root: View, id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Limits the disconnected prompt in bindViews to once per fragment instance, even if the view
     * is bound again.
     */
    var overlayPromptShown = false

    override fun CoroutineScope.bindViews(contentView: View) {

        // Every view of the layout is required; a missing one fails with its resource name
        val backButton: View = ViewBindings.findChildViewById(contentView, R.id.remote_back_key)
            ?: throwMissing(contentView, R.id.remote_back_key)
        val bgFrame: View = ViewBindings.findChildViewById(contentView, R.id.bg_frame)
            ?: throwMissing(contentView, R.id.bg_frame)
        val headerBackButton: ImageView = ViewBindings.findChildViewById(contentView, R.id.header_back_button) as ImageView?
            ?: throwMissing(contentView, R.id.header_back_button)
        val controlsTabLayout: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.controls_tab_layout) as RelativeLayout?
                ?: throwMissing(contentView, R.id.controls_tab_layout)
        val controlsTabButton: LinearLayout = ViewBindings.findChildViewById(contentView, R.id.controls_tab_button) as LinearLayout?
            ?: throwMissing(contentView, R.id.controls_tab_button)
        // A lookup whose result is not kept still checks that the view exists, so removing such a
        // view from the layout fails here as well.
        ViewBindings.findChildViewById(contentView, R.id.controls_tab_icon) as ImageView?
            ?: throwMissing(contentView, R.id.controls_tab_icon)
        ViewBindings.findChildViewById(contentView, R.id.controls_tab_text) as TextView?
            ?: throwMissing(contentView, R.id.controls_tab_text)
        val channelUpButton: RelativeLayout = ViewBindings.findChildViewById(contentView, R.id.cl_view) as RelativeLayout?
            ?: throwMissing(contentView, R.id.cl_view)
        val homeButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.home_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.home_button)
        val muteButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.mute_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.mute_button)
        val channelDownButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.cl_view_send) as RelativeLayout?
                ?: throwMissing(contentView, R.id.cl_view_send)
        ViewBindings.findChildViewById(contentView, R.id.remote_rl_1e4) as RelativeLayout?
            ?: throwMissing(contentView, R.id.remote_rl_1e4)
        val powerButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.power_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.power_button)
        val infoButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.menu_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.menu_button)
        val headerActionLayout: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.control_tv_name_switch) as RelativeLayout?
                ?: throwMissing(contentView, R.id.control_tv_name_switch)
        val volumeDownButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.volume_down_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.volume_down_button)
        val volumeUpButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.volume_up_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.volume_up_button)
        val controlPadFlipper: ViewFlipper =
            ViewBindings.findChildViewById(contentView, R.id.control_pad_flipper) as ViewFlipper?
                ?: throwMissing(contentView, R.id.control_pad_flipper)
        ViewBindings.findChildViewById(contentView, R.id.remote_ll_207) as LinearLayout?
            ?: throwMissing(contentView, R.id.remote_ll_207)
        val loadingLayout: View = ViewBindings.findChildViewById(contentView, R.id.loading_layout)
            ?: throwMissing(contentView, R.id.loading_layout)
        // The binding made here is not kept anywhere on the screen.
        LayoutLoadingBinding.bind(loadingLayout)
        val numberPadFlipper: ViewFlipper =
            ViewBindings.findChildViewById(contentView, R.id.number_pad_flipper) as ViewFlipper?
                ?: throwMissing(contentView, R.id.number_pad_flipper)
        // The root itself must be a ConstraintLayout; any other root type throws
        // ClassCastException.
        val rootLayout = contentView as ConstraintLayout
        val deviceNameText: TextView = ViewBindings.findChildViewById(contentView, R.id.header_title) as TextView?
            ?: throwMissing(contentView, R.id.header_title)
        val touchpadTabIcon: ImageView = ViewBindings.findChildViewById(contentView, R.id.touchpad_tab_icon) as ImageView?
            ?: throwMissing(contentView, R.id.touchpad_tab_icon)
        val touchpadTab: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.touchpad_tab) as RelativeLayout?
                ?: throwMissing(contentView, R.id.touchpad_tab)
        val dpadView: View = ViewBindings.findChildViewById(contentView, R.id.dpad_include)
            ?: throwMissing(contentView, R.id.dpad_include)
        // The included D-pad, number pad and touchpad layouts get their own bindings, which the
        // screen binding exposes as dpad, numberPad and touchPad.
        val dpad: DpadBinding = DpadBinding.bind(dpadView)
        val controlsPanel: LinearLayout =
            ViewBindings.findChildViewById(contentView, R.id.controls_panel) as LinearLayout?
                ?: throwMissing(contentView, R.id.controls_panel)
        val numberPadView: View = ViewBindings.findChildViewById(contentView, R.id.number_pad_include)
            ?: throwMissing(contentView, R.id.number_pad_include)
        val numberPad: NumberPadBinding = NumberPadBinding.bind(numberPadView)
        ViewBindings.findChildViewById(contentView, R.id.no_device_layout) as LinearLayout?
            ?: throwMissing(contentView, R.id.no_device_layout)
        val numberTabLayout: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.number_tab_layout) as RelativeLayout?
                ?: throwMissing(contentView, R.id.number_tab_layout)
        val numberTabButton: LinearLayout =
            ViewBindings.findChildViewById(contentView, R.id.number_tab_button) as LinearLayout?
                ?: throwMissing(contentView, R.id.number_tab_button)
        ViewBindings.findChildViewById(contentView, R.id.number_tab_icon) as ImageView?
            ?: throwMissing(contentView, R.id.number_tab_icon)
        ViewBindings.findChildViewById(contentView, R.id.number_tab_text) as TextView?
            ?: throwMissing(contentView, R.id.number_tab_text)
        val touchPadView: View = ViewBindings.findChildViewById(contentView, R.id.touchpad_include)
            ?: throwMissing(contentView, R.id.touchpad_include)
        val touchPad: TouchPadBinding = TouchPadBinding.bind(touchPadView)
        ViewBindings.findChildViewById(contentView, R.id.remote_text_3d9) as TextView?
            ?: throwMissing(contentView, R.id.remote_text_3d9)
        ViewBindings.findChildViewById(contentView, R.id.remote_text_3da) as TextView?
            ?: throwMissing(contentView, R.id.remote_text_3da)
        val dpadTabIcon: ImageView = ViewBindings.findChildViewById(contentView, R.id.dpad_tab_icon) as ImageView?
            ?: throwMissing(contentView, R.id.dpad_tab_icon)
        val dpadTab: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.dpad_tab) as RelativeLayout?
                ?: throwMissing(contentView, R.id.dpad_tab)
        val settingsButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.settings_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.settings_button)
        val keyboardButton: RelativeLayout =
            ViewBindings.findChildViewById(contentView, R.id.play_pause_button) as RelativeLayout?
                ?: throwMissing(contentView, R.id.play_pause_button)
        ViewBindings.findChildViewById(contentView, R.id.remote_image_button_417) as ImageButton?
            ?: throwMissing(contentView, R.id.remote_image_button_417)

        // Arguments are positional, so their order must follow the ScreenRemoteControlBinding
        // constructor; swapping two views of the same type would still compile.
        binding = ScreenRemoteControlBinding(
            backButton,
            bgFrame,
            headerBackButton,
            controlsTabLayout,
            controlsTabButton,
            channelUpButton,
            homeButton,
            muteButton,
            channelDownButton,
            powerButton,
            infoButton,
            headerActionLayout,
            volumeDownButton,
            volumeUpButton,
            controlPadFlipper,
            numberPadFlipper,
            rootLayout,
            deviceNameText,
            touchpadTabIcon,
            touchpadTab,
            dpad,
            controlsPanel,
            numberPad,
            numberTabLayout,
            numberTabButton,
            touchPad,
            dpadTabIcon,
            dpadTab,
            settingsButton,
            keyboardButton
        )
        // An empty name from the navigation arguments falls back to the auto string, so "" becomes
        // getString(R.string.auto) and the header is never blank.
        val deviceName = args.deviceName.ifEmpty { getString(R.string.auto) }
        deviceNameText.text = deviceName
        binding?.let {
            // Handed to the activity's back dispatcher, so any registered back callbacks run
            // before the default back behavior.
            UiUtils.setOnDebouncedClick(it.headerBackButton, this@bindViews) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        binding?.let {
            // Tapping the TV name shows the reconnect prompt only while no TV is connected; when
            // one is connected, the tap does nothing.
            UiUtils.setOnDebouncedClick(it.headerActionLayout, this@bindViews) {
                promptIfDisconnected()
            }
        }

        binding?.let {
            // The listener receives raw touch events from the touch area, so touches there bypass
            // the debounced click handling used elsewhere.
            it.touchPad.touchArea.setOnTouchListener(
                DirectionPadListener(this@RemoteControlScreen, requireContext())
            )
        }

        // Starting state: the touchpad tab is marked selected and the D-pad tab cleared, with no
        // reveal animation because skipReveal is true.
        switchControlPad(true, false, true)
        binding?.let {
            UiUtils.setOnDebouncedClick(it.touchpadTab, this@bindViews) {
                // Tab taps pass skipReveal as false, so the chosen panel is revealed.
                switchControlPad(true, false, false)
            }
        }
        binding?.let {
            UiUtils.setOnDebouncedClick(it.dpadTab, this@bindViews) {
                switchControlPad(false, true, false)
            }
        }

        // Starting state for the second pair: the number tab is marked selected and the controls
        // tab cleared, again without animation.
        switchNumberPad(true, false, true)
        binding?.let {
            UiUtils.setOnDebouncedClick(it.numberTabButton, this@bindViews) {
                switchNumberPad(true, false, false)
            }
        }
        binding?.let {
            UiUtils.setOnDebouncedClick(it.controlsTabButton, this@bindViews) {
                switchNumberPad(false, true, false)
            }
        }

        // These four D-pad buttons are hidden at start, and each !! throws if binding is still
        // null here. They still get click handlers further down.
        val keyBoardCloseBtn = binding?.dpad?.keyboardCloseButton!!
        ViewHelpers.invisible(keyBoardCloseBtn)
        val upArrowBtn = binding?.dpad?.upArrowButton!!
        ViewHelpers.invisible(upArrowBtn)
        val zoomOutBtn = binding?.dpad?.zoomOutButton!!
        ViewHelpers.invisible(zoomOutBtn)
        val zoomInBtn = binding?.dpad?.zoomInButton!!
        ViewHelpers.invisible(zoomInBtn)

        // A button in the first position is a remote button, and its presses go through the
        // interstitial counter in runWithInterstitial.
        remoteKeys?.add(RemoteKey(binding?.homeButton, null, RemoteKeyCode.KEYCODE_HOME, 26))
        remoteKeys?.add(RemoteKey(binding?.powerButton, null, RemoteKeyCode.KEYCODE_POWER, 26))
        remoteKeys?.add(RemoteKey(binding?.muteButton, null, RemoteKeyCode.KEYCODE_VOLUME_MUTE, 26))
        remoteKeys?.add(RemoteKey(binding?.settingsButton, null, RemoteKeyCode.KEYCODE_SETTINGS, 26))
        remoteKeys?.add(RemoteKey(binding?.infoButton, null, RemoteKeyCode.KEYCODE_INFO, 26))

        remoteKeys?.add(RemoteKey(binding?.dpad?.centerButton, null, RemoteKeyCode.KEYCODE_DPAD_CENTER, 26))
        remoteKeys?.add(RemoteKey(binding?.dpad?.downButton, null, RemoteKeyCode.KEYCODE_DPAD_DOWN, 26))
        remoteKeys?.add(RemoteKey(binding?.dpad?.leftButton, null, RemoteKeyCode.KEYCODE_DPAD_LEFT, 26))
        remoteKeys?.add(RemoteKey(binding?.dpad?.rightButton, null, RemoteKeyCode.KEYCODE_DPAD_RIGHT, 26))
        remoteKeys?.add(RemoteKey(binding?.dpad?.upButton, null, RemoteKeyCode.KEYCODE_DPAD_UP, 26))
        remoteKeys?.add(RemoteKey(binding?.volumeUpButton, null, RemoteKeyCode.KEYCODE_VOLUME_UP, 10))
        remoteKeys?.add(RemoteKey(binding?.volumeDownButton, null, RemoteKeyCode.KEYCODE_VOLUME_DOWN, 10))

        // Each digit button sends its own KEYCODE_NUMPAD value, 0 through 9.
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button0, null, RemoteKeyCode.KEYCODE_NUMPAD_0, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button1, null, RemoteKeyCode.KEYCODE_NUMPAD_1, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button2, null, RemoteKeyCode.KEYCODE_NUMPAD_2, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button3, null, RemoteKeyCode.KEYCODE_NUMPAD_3, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button4, null, RemoteKeyCode.KEYCODE_NUMPAD_4, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button5, null, RemoteKeyCode.KEYCODE_NUMPAD_5, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button6, null, RemoteKeyCode.KEYCODE_NUMPAD_6, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button7, null, RemoteKeyCode.KEYCODE_NUMPAD_7, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button8, null, RemoteKeyCode.KEYCODE_NUMPAD_8, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.button9, null, RemoteKeyCode.KEYCODE_NUMPAD_9, 26))
        remoteKeys?.add(RemoteKey(binding?.numberPad?.settingsButton, null, RemoteKeyCode.KEYCODE_SETTINGS, 26))
        remoteKeys?.add(
            RemoteKey(
                binding?.numberPad?.previousButton,
                null,
                RemoteKeyCode.KEYCODE_MEDIA_PREVIOUS,
                26
            )
        )
        remoteKeys?.add(RemoteKey(binding?.numberPad?.nextButton, null, RemoteKeyCode.KEYCODE_MEDIA_NEXT, 26))
        // The play and pause buttons both send KEYCODE_MEDIA_PLAY_PAUSE, so pressing either one
        // sends the same key.
        remoteKeys?.add(
            RemoteKey(
                binding?.numberPad?.playButton,
                null,
                RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE,
                26
            )
        )
        remoteKeys?.add(
            RemoteKey(
                binding?.numberPad?.pauseButton,
                null,
                RemoteKeyCode.KEYCODE_MEDIA_PLAY_PAUSE,
                26
            )
        )

        remoteKeys?.add(RemoteKey(binding?.backButton, null, RemoteKeyCode.KEYCODE_BACK, 26))
        // The zoom-in button sits in the second position, which makes it the only key here that
        // goes straight to the view model without the interstitial counter.
        remoteKeys?.add(
            RemoteKey(
                null,
                binding?.dpad?.zoomInButton,
                RemoteKeyCode.KEYCODE_BACK,
                25
            )
        )

        remoteKeys?.add(RemoteKey(binding?.channelUpButton, null, RemoteKeyCode.KEYCODE_CHANNEL_UP, 26))
        remoteKeys?.add(RemoteKey(binding?.channelDownButton, null, RemoteKeyCode.KEYCODE_CHANNEL_DOWN, 26))

        // Every entry gets its listeners here; an entry whose two buttons are both null gets none,
        // and a null key code is still passed to sendKey.
        remoteKeys?.forEach { remoteKey ->
            val remoteButton = remoteKey?.remoteButton
            val controlButton = remoteKey?.controlButton
            val keyCode = remoteKey?.keyCode
            remoteButton?.let {
                // Clickable and focusable are set so that views which are plain layouts still take
                // taps and focus.
                it.isClickable = true
                it.isFocusable = true
                UiUtils.setOnDebouncedClick(it, this@bindViews) {
                    // keyCode is captured separately for each entry, so each button keeps its own
                    // code even though all listeners are set in one loop.
                    runWithInterstitial { remoteViewModel.sendKey(keyCode) }
                }
            }
            controlButton?.let {
                it.isClickable = true
                it.isFocusable = true
                UiUtils.setOnDebouncedClick(it, this@bindViews) {
                    remoteViewModel.sendKey(keyCode)
                }
            }
        }

        binding?.let {
            // The click body is an OpenTextDialogAction object cast to a suspend lambda, run in
            // this scope with the same debounce as the other buttons.
            UiUtils.setOnDebouncedClick(it.keyboardButton, this@bindViews, OpenTextDialogAction(this@RemoteControlScreen, null) as suspend () -> Unit)
        }

        binding?.let {
            // The disconnected prompt appears first if needed, and the microphone request is
            // launched either way; its result goes to voiceSearchPermissionLauncher's callback.
            UiUtils.setOnDebouncedClick(it.numberPad.inputButton, this@bindViews) {
                promptIfDisconnected()
                voiceSearchPermissionLauncher.launch(arrayOf("android.permission.RECORD_AUDIO"))
            }
        }

        binding?.let {
            UiUtils.setOnDebouncedClick(it.dpad.keyboardCloseButton, this@bindViews) { promptIfDisconnected() }
        }

        binding?.let {
            // The apps button runs OpenAppsDialogAction in the same way that the keyboard button
            // runs its text dialog action.
            UiUtils.setOnDebouncedClick(it.numberPad.menuButton, this@bindViews, OpenAppsDialogAction(this@RemoteControlScreen, null) as suspend () -> Unit)
        }

        binding?.let {
            UiUtils.setOnDebouncedClick(it.dpad.upArrowButton, this@bindViews) { promptIfDisconnected() }
        }

        // The connection state is read once at bind time. The connected branch runs the prompt
        // check and the reporting as child coroutines of this scope, then picks one follow-up: the
        // interstitial flow, the notification request or the overlay check.
        if (MainActivity.isTvConnected) {
            launch {
                // promptIfDisconnected reads the flag again when the coroutine runs, so it prompts
                // only if the connection dropped in between.
                promptIfDisconnected()
            }
            // The connected TV is saved as a recent remote.
            launch(block = ReportRemoteControlEvent(this@RemoteControlScreen, null) as suspend CoroutineScope.() -> Unit)
            // With the remote ad flow enabled, the permission checks below are skipped for this
            // bind.
            if (AnalyticsLogger.remoteInterAdEnabled) {
                InterAdFlow.start(requireActivity())
                return
            }
            val sdkInt = Build.VERSION.SDK_INT
            // Below API 33 there is no runtime notification permission, so the screen goes
            // straight to the overlay check.
            if (sdkInt < 33) {
                checkOverlayPermission()
                return
            }
            val activity = activity
            if (activity != null && sdkInt >= 33) {
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other result shows the
                // explanation dialog, whose confirmation launches the system request; that result
                // then leads to the overlay check through permissionLauncher.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    PermissionDialogs.showNotificationPermissionDialog(activity) {
                        permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
                    }
                    return
                }
                // The notification permission is already granted, so the overlay check runs at
                // once; with no activity attached, this branch runs nothing.
                checkOverlayPermission()
                return
            }
        } else if (!overlayPromptShown) {
            // Set before the prompt is shown, so later binds of this instance skip it.
            overlayPromptShown = true
            showSettingsPrompt()
        }
    }

    private fun promptIfDisconnected() {
        // Reads the MainActivity flag on each call, so the result reflects the state at the moment
        // of the tap.
        if (!MainActivity.isTvConnected) {
            showSettingsPrompt()
        }
    }

    // Every n-th call shows the loaded interstitial before running the action
    private fun runWithInterstitial(function: () -> Unit) {
        // When detached from the activity, the action is dropped and no ad load is requested.
        val activity = activity ?: return
        if (interAdLoaded) {
            // The click count is incremented before the check. With an interval of 3, counts 3, 6
            // and 9 show the ad and the others run at once; an interval of 0 throws
            // ArithmeticException.
            if (++AnalyticsLogger.interClickCount % AnalyticsLogger.interClickInterval == 0) {
                // The action and the next load both wait for onComplete, so the key is sent only
                // after the ad flow finishes.
                injectionContainer.adManager.showInterstitialAd(
                    activity,
                    AnalyticsLogger.remoteKeyInterAdEnabled,
                    "AndroidRemoteScreenInterAd",
                    onComplete = {
                        function()
                        loadInterstitialAd()
                    }
                )
                return
            }
            // Between ad turns, the key is sent at once and interAdLoaded stays true, so no new
            // load is requested.
            function()
            return
        }
        // No ad has loaded yet, so the key is sent and the load is retried, letting a later press
        // show one.
        function()
        loadInterstitialAd()
    }

    /**
     * Each call starts a new load; its callback sets interAdLoaded, and the
     * remoteKeyInterAdEnabled flag is passed to the ad manager along with the unit id.
     */
    fun loadInterstitialAd() {
        val activity = activity ?: return
        val adUnitId = getString(R.string.android_remote_interstitial_ad_id)
        injectionContainer.adManager.loadInterstitialAd(
            activity,
            adUnitId,
            AnalyticsLogger.remoteKeyInterAdEnabled,
            "AndroidRemoteScreenInterAdLoaded"
        ) { interAdLoaded = true }
    }

    fun showSettingsPrompt() {
        // Without an attached activity there is nothing to show the prompt on, so it is skipped.
        val activity = activity ?: return

        // Confirming the popup reconnects: the connect screen for Android TVs.
        NotConnectedDialog.show(activity, activity.getString(R.string.tv_not_connected)) {
            RemoteControlDeferredAction(6, this).invoke()
        }
    }

    /**
     * Show Dialog for overlay floating icon permission
     */
    fun checkOverlayPermission() {
        val activity = activity ?: return
        // Settings.canDrawOverlays reports whether this app may draw over other apps, and the
        // dialog is shown only when it may not.
        if (!Settings.canDrawOverlays(activity)) {
            // Continue opens the overlay settings, then the overlay tutorial over them.
            UiUtils.showOverlayPermissionDialog(activity) { RemoteControlDeferredAction(5, this).invoke() }
            return
        }
        // The permission is already present, so the flag is stored as true; if preferences is
        // null, nothing is stored.
        RemoteApp.preferences?.putBoolean("overlay_permission", true)
        RemoteApp.preferences?.putBoolean("overlay_permission", true)
    }

    //This method is used to set the background of the switch from off to on and on to off
    fun switchNumberPad(
        numberTabSelected: Boolean,
        controlsTabSelected: Boolean,
        skipReveal: Boolean
    ) {
        // numberTabSelected selects the number tab and controlsTabSelected selects the controls tab. Each
        // flag is applied on its own, so both may be true or both false.
        binding?.let {
            // Each call loads the drawable again, and a false flag clears the background to null.
            it.numberTabLayout.background =
                if (numberTabSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        }
        binding?.let {
            it.controlsTabLayout.background =
                if (controlsTabSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        }
        // A skipReveal of true changes only the tab backgrounds and skips the reveal. The !!
        // below throws if binding is null.
        if (!skipReveal) {
            if (numberTabSelected) {
                val numberPadPanel = binding?.numberPad?.numberPadPanel
                // The reveal gets an empty completion callback, so nothing runs after the
                // animation.
                ViewAnimations.reveal(numberPadPanel!!) { }
            }
            if (controlsTabSelected) {
                val controlsPanel = binding?.controlsPanel
                ViewAnimations.reveal(controlsPanel!!) { }
            }
        }
    }

    //this method is used to set the background of the device buttons view
    fun switchControlPad(touchpadSelected: Boolean, dpadSelected: Boolean, skipReveal: Boolean) {
        binding?.let {
            // Each tab gets a selected or unselected icon, chosen by its own flag.
            it.touchpadTabIcon.setImageResource(if (touchpadSelected) R.drawable.ic_touchpad_tab_selected else R.drawable.ic_touchpad_tab_unselected)
        }

        binding?.let {
            it.dpadTabIcon.setImageResource(if (dpadSelected) R.drawable.ic_dpad_tab_selected else R.drawable.ic_dpad_tab_unselected)
        }

        binding?.let {
            // A selected tab also gets the highlight background; an unselected one has it cleared.
            it.touchpadTab.background =
                if (touchpadSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        }

        binding?.let {
            it.dpadTab.background =
                if (dpadSelected) ContextCompat.getDrawable(requireContext(), R.drawable.bg_selected_tab) else null
        }

        // As in switchNumberPad, a skipReveal of true skips the reveal. A false value reveals
        // the panel for each flag that is set.
        if (!skipReveal) {
            if (touchpadSelected) {
                val touchArea = binding?.touchPad?.touchArea
                // For the touchpad, the touch area itself is revealed, while the D-pad branch
                // reveals dpadPanel.
                ViewAnimations.reveal(touchArea!!) { }
            }

            if (dpadSelected) {
                val dpadPanel = binding?.dpad?.dpadPanel
                ViewAnimations.reveal(dpadPanel!!) { }
            }
        }
    }

    // Names the recovered action classes (app.remote.actions) call the screen's members by.
    val notificationPermissionLauncher get() = permissionLauncher
    /**
     * Each alias passes its arguments on unchanged, so the two names always behave the same.
     */
    fun showConfirmDialog() = showSettingsPrompt()
    fun requestOverlayPermission() = checkOverlayPermission()
    fun setIconStates(touchpad: Boolean, dpad: Boolean, noAnimation: Boolean) = switchControlPad(touchpad, dpad, noAnimation)
    fun setDpadHighlight(numbers: Boolean, controls: Boolean, noAnimation: Boolean) = switchNumberPad(numbers, controls, noAnimation)

    companion object {
        /** The key gate: runs action behind the screen's interstitial counter. */
        @JvmStatic
        fun showInterstitialThen(screen: RemoteControlScreen, action: () -> Unit) = screen.runWithInterstitial(action)

        /** The "not connected" prompt, shown only while no TV is connected. */
        @JvmStatic
        fun onLaunchPrompt(screen: RemoteControlScreen) = screen.promptIfDisconnected()
    }
}
