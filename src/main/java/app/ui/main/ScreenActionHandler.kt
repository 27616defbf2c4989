/*
 * Handles a back press, or a direct handle() call, by running the action kind selects against
 * target, which must be the type that kind expects. For kind 0 on the main activity, a connection
 * started from a notification shows the back-pressed ad; otherwise a single disconnect dialog is
 * built and shown, or the ad or navigation depends on the nav controller's destination id. Kinds 1
 * to 3 move the language, onboarding and subscription screens onward. Kind 4 and higher call into
 * other controllers. The constructor used decides whether the callback starts enabled.
 */
package app.ui.main

import app.tv.ConnectionDialogHelper
import app.tv.DialogButtonListener
import app.language.LanguageNavigator
import app.listeners.DialogClickHandler
import subscription.SubscriptionAction
import onboarding.OnboardingAction
import nav.ActivityNav
import m0.M_2
import analytics.AnalyticsEvent
import base.BaseActivity
import app.core.E_2
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.MainActivity
import com.zalnovex.universal.tv.remote.presentation.ui.activity.language.LanguageScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import com.zalnovex.universal.tv.remote.presentation.ui.activity.subscription.SubscriptionScreen

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

class ScreenActionHandler : androidx.activity.OnBackPressedCallback {

    var navigator: (() -> Unit)? = null
    val listeners = CopyOnWriteArrayList<Any>()
    /**
     * The two-argument constructors overwrite this; it stays 0 after the Boolean-only constructor.
     */
    var kind: Int = 0
    var target: Any? = null
    /**
     * Mirrors the enabled state passed to the OnBackPressedCallback constructor.
     */
    var keepAlive = false

    /**
     * Starts disabled, so the back dispatcher skips it until it is enabled; handle() still works
     * when called directly.
     */
    constructor(target: Any?, kind: Int) : this(false) {
        this.target = target
        this.kind = kind
    }

    /**
     * An activity target gets a callback that starts enabled.
     */
    constructor(activity: BaseActivity<*>, kind: Int) : this(true) {
        target = activity
        this.kind = kind
    }

    constructor(keepAlive: Boolean) : super(keepAlive) {
        this.keepAlive = keepAlive
    }

    /** A back press runs the action of this handler's kind. */
    override fun handleOnBackPressed() = handle()

    fun handle() {
        val current = target
        when (kind) {
            0 -> {
                val activity = current as MainActivity
                // The checks run in order: a connection from a notification wins over the
                // disconnect dialog, which wins over destination-based navigation.
                if (MainActivity.connectedFromNotification) {
                    activity.showBackPressedAd(false, ScreenCallback(activity, 3))
                } else if (MainActivity.showDisconnectDialog) {
                    val onDisconnect = ScreenCallback(activity, 4)
                    val existingDialog = ConnectionDialogHelper.dialog
                    // A dialog that is already showing makes the press do nothing, so repeated
                    // presses never stack dialogs.
                    if (existingDialog != null && existingDialog.isShowing()) {
                        return
                    }
                    // disconnection dialog layout and its required views
                    val view = activity.getLayoutInflater().inflate(R.layout.dialog_disconnect, null, false)
                    // missingId always names the view being checked, so the exception below
                    // reports the first absent view; for example, with the cancel view present and
                    // the message view missing, it names dialog_disconnect_message.
                    var missingId = R.id.dialog_cancel
                    val dialogCancel = ViewBindings.findChildViewById(view, R.id.dialog_cancel) as TextView?
                    if (dialogCancel != null) {
                        missingId = R.id.dialog_disconnect_message
                        if ((ViewBindings.findChildViewById(view, R.id.dialog_disconnect_message) as TextView?) != null) {
                            missingId = R.id.dialog_disconnect_button
                            val dialogDisconnect = ViewBindings.findChildViewById(view, R.id.dialog_disconnect_button) as TextView?
                            if (dialogDisconnect != null) {
                                val dialogContent = view as ConstraintLayout

                                val dialog = Dialog(activity).apply {
                                    // The dialog and its window are stored statically in
                                    // ConnectionDialogHelper, where the showing check above reads
                                    // them.
                                    ConnectionDialogHelper.dialog = this
                                    // Back presses and outside touches cannot cancel this dialog.
                                    setCancelable(false)
                                    setCanceledOnTouchOutside(false)
                                    setContentView(dialogContent)
                                    ConnectionDialogHelper.window = this.getWindow()
                                    getWindow()?.setGravity(Gravity.CENTER)
                                }
                                val window = ConnectionDialogHelper.window!!
                                window.setBackgroundDrawable(
                                    ColorDrawable(
                                        Color.TRANSPARENT
                                    )
                                )
                                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the dialog
                                // full width and content height.
                                ConnectionDialogHelper.window!!.setLayout(-1, -2)
                                dialogDisconnect.setOnClickListener(
                                    DialogButtonListener(activity, onDisconnect, 0)
                                )
                                dialogCancel.setOnClickListener(DialogClickHandler(activity, 4))
                                // log that the disconnection dialog was shown
                                CoroutineScope(Dispatchers.IO).launch(block = AnalyticsEvent(activity, "DisconnectionDialogShow", null) as suspend CoroutineScope.() -> Unit)
                                val dialog1 = ConnectionDialogHelper.dialog
                                dialog1!!.show()
                                return
                            }
                        }
                    }
                    // Reached only when one of the three required views is missing.
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(missingId)
                    )
                } else {
                    val navController = activity.navController
                    // When the h of navController.f() equals sanityCheckFragment, this navigates
                    // with ScreenCallback kind 5 instead of showing an ad.
                    if (navController != null && navController.f() != null && navController.f()!!.h == R.id.sanityCheckFragment) {
                        ActivityNav.navigate(
                            activity,
                            ScreenCallback(activity, 5)
                        )
                        return
                    }
                    val navController2 = activity.navController
                    // For the media, core or screen cast ids, the ad is shown with true; any other
                    // id, or a missing controller, falls through to the call with false below.
                    if (navController2?.f()?.h == R.id.mediaFragment || navController2?.f()?.h == R.id.core_fragment || navController2?.f()?.h == R.id.screenCastFragment
                    ) {
                        activity.showBackPressedAd(true, ScreenCallback(activity, 6))
                        return
                    }
                    activity.showBackPressedAd(false, ScreenCallback(activity, 7))
                }
            }
            1 -> {
                val languageScreen = current as LanguageScreen
                // When opened from the splash flow, the language screen navigates onward;
                // otherwise it just finishes.
                if (languageScreen.isFromSplash) {
                    ActivityNav.navigate(
                        languageScreen,
                        LanguageNavigator(languageScreen, 0)
                    )
                } else {
                    languageScreen.finish()
                }
            }
            2 -> {
                val onboardingScreen = current as OnboardingScreen
                ActivityNav.navigate(
                    onboardingScreen,
                    OnboardingAction(onboardingScreen, 1)
                )
            }
            3 -> {
                // Does nothing while subscriptionBackEnabled is false; when it is true, only the
                // sources "from-home" and "from-onboarding" act, each showing an interstitial
                // first, and any other source does nothing.
                if (MainActivity.subscriptionBackEnabled) {
                    val subscriptionScreen = current as SubscriptionScreen
                    val str = subscriptionScreen.source
                    if (str == "from-home") {
                        SubscriptionScreen.showInterAdThen(
                            subscriptionScreen,
                            SubscriptionAction(subscriptionScreen, 0)
                        )
                    } else if (str == "from-onboarding") {
                        SubscriptionScreen.showInterAdThen(
                            subscriptionScreen,
                            SubscriptionAction(subscriptionScreen, 1)
                        )
                    }
                }
            }
            4 -> {
                val mainController = current as M_2
                mainController.y(true)
                // After y(true), the keepAlive of the target's h decides between Q() and g.c().
                if (mainController.h.keepAlive) {
                    mainController.Q()
                } else {
                    mainController.g.c()
                }
            }
            else -> {
                val navStack = current as app.core.J_2
                // Kind 5 and any larger value land here; with g empty nothing happens, and
                // otherwise b() runs only when o returns true for the h of f().
                if (!navStack.g.isEmpty()) {
                    val destination: E_2 = navStack.f()!!
                    if (navStack.o(destination.h, true, false)) {
                        navStack.b()
                    }
                }
            }
        }
    }
}
