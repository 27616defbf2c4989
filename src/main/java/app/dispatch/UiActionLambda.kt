/*
 * Bundles many single-argument callbacks behind one (Any?) -> Any? type; kind picks the body and
 * target is the value captured for it. Each branch casts both target and argument to its own
 * types, so a kind paired with the wrong target or argument throws ClassCastException. The
 * branches cover Room setup hooks (running a callable, storing the opened database, creating an
 * open helper), storing a native ad, saving a remote name, handling settings-menu taps, starting
 * an in-app update, and handling key and motion events. Most branches return Unit, but the key
 * branch returns null and the Room branches return whatever their target produces.
 */
package app.dispatch

import androidx.room.DatabaseConfiguration
import analytics.AnalyticsEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.sqlite.SQLiteConnection
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.activity.splash.InitialScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.settings.SettingsScreen
import com.zalnovex.universal.tv.remote.utils.service.MyServiceKt
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.SettingItem
import app.pro.ProUpgradeLauncher
import app.ui.navigation.SaveRemoteName
import java.util.concurrent.Callable
import app.update.UpdateController

/**
 * Several single-argument lambdas that capture one value, merged into one class;
 * [kind] selects the body that runs and [target] is the captured value.
 */
class UiActionLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The result type depends on the branch, so callers cast the return value to what their kind
     * produces.
     */
    override fun invoke(p1: Any?): Any? {
when (this.kind) {
            0 -> {
                p1 as SQLiteConnection
                // The connection argument is only cast and never used; the result comes entirely
                // from the captured Callable.
                return (target as Callable<Any?>).call()
            }
            1 -> {
                // Stores the opened database in the captured holder, replacing any earlier
                // reference.
                val it = p1 as SupportSQLiteDatabase
                (this.target as DatabaseHolder).database = it
                return Unit
            }
            2 -> {
                val config = p1 as DatabaseConfiguration
                // Delegates to the captured factory, passing the Room database configuration
                // through unchanged.
                return (target as OpenHelperFactory).create(config)
            }
            3 -> {
                val it = p1 as SQLiteConnection
                // As in kind 0, the connection is ignored and the captured function's result is
                // returned.
                return (target as () -> Any?).invoke()
            }
            4 -> {
                val ad = p1 as NativeAd?
                val screen = target as InitialScreen
                // The ad may be null, and a null clears the previously stored ad.
                screen.injectionContainer.languageNativeAd.target = ad
                return Unit
            }
            5 -> {
                // Saving runs on the Main dispatcher in a new scope, and this branch returns right
                // away.
                val remoteName = p1 as String?
                CoroutineScope(Dispatchers.Main).launch(
                    block = SaveRemoteName(target as FragmentActivity, remoteName)
                )
                return Unit
            }
            6 -> {
                val item = p1 as SettingItem
                val screen = target as SettingsScreen
                // The double-bang throws NullPointerException for an item with no title resource.
                val titleRes = item.titleRes!!
                // Titles are compared one at a time, and a title matching none of these strings
                // does nothing except return Unit.
                if (titleRes == R.string.language) {
                    // Each tap first starts an analytics event on the IO dispatcher without
                    // awaiting it, then carries out the action.
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingLangBtn")
                    )
                    // The language screen opens only through the callback that
                    // showDeviceInterAdThen runs after its ad step.
                    screen.showDeviceInterAdThen(OpenLanguageScreenAction(screen, 6))
                } else if (titleRes == R.string.privacy_policy) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingPolicyBtn")
                    )
                    ProUpgradeLauncher.openPolicyPage(screen.requireActivity())
                } else if (titleRes == R.string.more_apps) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingMoreAppsBtn")
                    )
                    val activity = screen.requireActivity()
                    // The inner catch handles a missing browser with a short toast, and the outer
                    // catch logs any other failure.
                    try {
                        try {
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")
                            )
                            activity.startActivity(browserIntent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(activity, "Unable to open web page", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (titleRes == R.string.premium) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingPremiumBtn")
                    )
                    ProUpgradeLauncher.openPremiumPage(screen.requireActivity())
                } else if (titleRes == R.string.share_app) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingShareBtn")
                    )
                    val activity = screen.requireActivity()
                    try {
                        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the
                        // user picks the sharing app.
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.type = "text/plain"
                        shareIntent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            activity.getString(R.string.app_name)//here app_name is the required subject to send
                        )
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.zalnovex.universal.tv.remote".trimIndent()
                        )
                        activity.startActivity(Intent.createChooser(shareIntent, "choose one"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (titleRes == R.string.feedback_btn) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingFeedbackBtn")
                    )
                    val subject = "Feedback for Universal Tv Remote App"
                    // The body includes the Android release string, which tells the recipient
                    // which OS version sent the feedback.
                    val body = "Dear developer,\n\nI would like to provide feedback for your app.\n\n" +
                            "Android OS Version: ${Build.VERSION.RELEASE}\n"
                    val email = "feedback@mail.example"
                    val sendIntent = Intent(Intent.ACTION_SENDTO)
                    // ACTION_SENDTO with a mailto: URI limits the handlers to email apps, and the
                    // recipient goes in EXTRA_EMAIL.
                    sendIntent.data = Uri.parse("mailto:")
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, body)

                    // Create a chooser intent to give the user a choice of email apps
                    val chooserIntent = Intent.createChooser(sendIntent, "Send Feedback using...")
                    try {
                        // Any failure to start the chooser, such as when no app handles it, is
                        // reported with a toast.
                        screen.startActivity(chooserIntent)
                    } catch (e: Exception) {
                        Toast.makeText(screen.requireContext(), "No default Email application found", Toast.LENGTH_SHORT).show()
                    }
                } else if (titleRes == R.string.rate_us) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = AnalyticsEvent(screen.requireContext(), "SettingRateBtn")
                    )
                    // Same pattern as the more-apps branch: a missing browser gets a toast, and
                    // any other exception is logged.
                    val activity = screen.requireActivity()
                    try {
                        try {
                            val browserIntent = Intent(
                                Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zalnovex.universal.tv.remote")
                            )
                            activity.startActivity(browserIntent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(activity, "Unable to open web page", Toast.LENGTH_SHORT).show()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            7 -> {
                val it = p1 as String
                (this.target as ArrayList<String>).add(it)
                return Unit
            }
            8 -> {
                val result = p1 as AppUpdateInfo
                val helper = target as UpdateController
                // Nothing happens unless an update is available.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    var foundUpdateType: Int? = null
                    try {
                        // FLEXIBLE is preferred over IMMEDIATE, and when neither is allowed no
                        // flow starts.
                        if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            foundUpdateType = AppUpdateType.FLEXIBLE
                        } else if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                            foundUpdateType = AppUpdateType.IMMEDIATE
                        }
                        if (foundUpdateType != null && foundUpdateType == AppUpdateType.FLEXIBLE) {
                            // a flexible update reports its install progress to this listener
                            helper.appUpdateManager.value.registerListener(helper.installListener.value)
                        }
                        if (foundUpdateType != null) {
                            // The activity's result callback receives request code 1991 when the
                            // update flow finishes.
                            helper.appUpdateManager.value.startUpdateFlowForResult(
                                result, foundUpdateType, helper.activity, 1991
                            )
                        }
                    } catch (e: IntentSender.SendIntentException) {
                        if (helper.updateCallback != null) {
                            // the failure callback does nothing with the exception
                        }
                    }
                }
                return Unit
            }
            9 -> {
                val event = p1 as KeyEvent
                // Only the back key is acted on, and every key event returns null.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    (target as MyServiceKt).handleBackPressed()
                }
                return null
            }
            else -> {
                // Every kind not matched above reaches this branch, which passes the captured
                // target and the event to x7.d_2.h.
                val event = p1 as MotionEvent
                x7.d_2.h(target as x7.d_2, event)
                return Unit
            }
        }
    }
}
