package app.tasks

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import app.remote.tasks.BillingHolder
import billing.BillingError
import app.listeners.AutoCompleteDelegate
import app.listeners.DropdownController
import compat.ActivityLifecycleHook
import compat.ActivityRecreator
import dispatch.ActivityRecreateRunnable
import handlers.ActivityCallbackRunnable
import androidx.core.content.ContextCompat
import dialog.DialogUtils
import app.font.TypefaceLoader
import font.FontRequestLoader
import trace.EmojiCompatTrace
import emoji.EmojiMetadataRepo
import navigation.FragmentNavigationUtils
import sheet.SideSheetSettler
import ui.WindowCallbackHelper
import ui.PendingRunnableHolder
import ads.AppOpenAdLoader
import app.openad.AppOpenAdFlow
import recorder.MediaRecorderSession
import logging.LogUtils.logError
import logging.LogUtils.logException
import callbacks.ResultCallback

import com.zalnovex.universal.tv.remote.RemoteApp
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.connectsdk.service.webos.lgcast.common.utils.Logger
import com.connectsdk.service.webos.lgcast.remotecamera.service.CameraService
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

/**
 * Runnable that performs one of several small posted tasks on [target], selected by [taskId].
 */
class TaskDispatcher(val target: Any?, val taskId: Int) : Runnable {
    /**
     * Picks one branch by taskId and casts target to the type that branch expects, so a target of
     * the wrong type throws ClassCastException. Any id not listed, such as -1 or 29, treats target
     * as a nullable ResultCallback and passes it a null result; with a null target that branch
     * does nothing.
     */
    override fun run() {
        when (taskId) {
            0 -> (target as CarouselLayoutManager).n0()

            1 -> {
                val activity = target as Activity
                // A finishing activity is left alone, so a posted task cannot restart an activity
                // that is already being torn down.
                if (activity.isFinishing) return

                // From API 28 up, the plain recreate() is used and the reflective path below is
                // skipped.
                if (Build.VERSION.SDK_INT >= 28) {
                    val className = ActivityRecreator.activityClass
                    activity.recreate()
                    return
                }

                // Relaunches through the activity thread where possible; any missing
                // piece or failure falls back to the plain recreate() at the end.
                val needsWorkaround =
                    Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
                // On API 26 and 27 the reflective path needs recreateMethod to be resolved; on
                // lower versions it goes ahead without it. For example, on SDK 25 needsWorkaround
                // is false, so the condition holds even when relaunchMethod is null.
                val relaunchMethod = ActivityRecreator.recreateMethod
                if (!needsWorkaround || relaunchMethod != null) {
                    val hasActivityField = ActivityRecreator.activityField != null
                    val hasAltActivityField = ActivityRecreator.altActivityField != null
                    // At least one of the two activity fields must have been resolved, or the
                    // fallback recreate() at the end runs.
                    if (hasActivityField || hasAltActivityField) {
                        try {
                            // The token and the thread object are read reflectively, and a null
                            // from either drops through to the fallback recreate().
                            val activityToken = ActivityRecreator.tokenField.get(activity)
                            if (activityToken != null) {
                                val activityThread =
                                    ActivityRecreator.activityInstanceField.get(activity)
                                if (activityThread != null) {
                                    val application: Application = activity.application
                                    val lifecycleHook = ActivityLifecycleHook(activity)
                                    // The hook is registered before the relaunch so that it sees
                                    // the lifecycle callbacks the relaunch triggers. The finally
                                    // block hands the hook and the application to
                                    // ActivityCallbackRunnable.
                                    application.registerActivityLifecycleCallbacks(lifecycleHook)

                                    val handler = ActivityRecreator.handler

                                    // Both runnables go to the same handler with no delay. This
                                    // one therefore runs after the current message and ahead of
                                    // the runnable posted in the finally block.
                                    handler.post(
                                        ActivityRecreateRunnable(
                                            5,
                                            lifecycleHook,
                                            activityToken
                                        )
                                    )
                                    val apiLevel26or27 =
                                        Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27

                                    try {
                                        if (apiLevel26or27) {
                                            // On 26 and 27 the relaunch method is invoked with the
                                            // token and fixed arguments; on other pre-28 versions
                                            // recreate() is called while the hook is registered.
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                activityToken,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            activity.recreate()
                                        }
                                    } finally {
                                        // Because this is in finally, the second runnable is
                                        // posted even when invoke throws. That exception then
                                        // reaches the outer catch, and execution continues to the
                                        // recreate() at the end.
                                        handler.post(
                                            ActivityCallbackRunnable(
                                                5,
                                                application,
                                                lifecycleHook,
                                                false
                                            )
                                        )
                                    }

                                    // A completed relaunch returns here and skips the fallback.
                                    return
                                }
                            }
                        } catch (failure: Throwable) {
                            // Falls back to recreate() below.
                        }
                    }
                }

                // This is reached when a reflective piece is missing, when the token or thread is
                // null, or when anything in the try block threw.
                activity.recreate()
            }

            2 -> {
                val view = target as View
                // The !! throws if no InputMethodManager can be obtained for the view's context.
                ContextCompat.getSystemService(view.context, InputMethodManager::class.java)!!
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            3 -> {
                val billingClient = target as BillingHolder
                val client = billingClient.client
                // The disconnect is reported only when a listener is set; with none, nothing
                // happens.
                client.listener?.onError(
                    client, BillingError(
                        2, 99, "Billing service: disconnected"
                    )
                )
            }

            4 -> {
                val appOpenAdLoader = target as AppOpenAdLoader
                appOpenAdLoader.javaClass
                Log.e("AppOpenAdManager", "Ad load timeout")
                // On timeout both app-wide flags are cleared, so later checks of RemoteApp see no
                // app-open ad available. The loader also drops its ad and the flow is released.
                RemoteApp.appOpenAdEnabled = false
                RemoteApp.appOpenAdAvailable = false
                appOpenAdLoader.ad = null
                AppOpenAdFlow.release()
            }

            5 -> {
                val sideSheetAnimationSettler = target as SideSheetSettler
                // The pending flag is cleared before acting, so the settler no longer counts this
                // run as scheduled.
                sideSheetAnimationSettler.pending = false
                val sideSheetBehavior = sideSheetAnimationSettler.sheet as SideSheetBehavior<*>
                val viewDragHelper = sideSheetBehavior.i
                if (viewDragHelper != null && viewDragHelper.f()) {
                    sideSheetAnimationSettler.settle(sideSheetAnimationSettler.targetState)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(sideSheetAnimationSettler.targetState)
                }
            }

            6 -> (target as DropdownController).setExpanded(true)

            7 -> {
                val autoCompleteListener = target as AutoCompleteDelegate
                // The popup state is read once and used twice: the delegate is updated with it and
                // it is stored in popupWasShowing, so both stay equal.
                val popupShowing =
                    autoCompleteListener.autoCompleteTextView.isPopupShowing
                autoCompleteListener.setPopupShowing(popupShowing)
                autoCompleteListener.popupWasShowing = popupShowing
            }

            8 -> {
                val textInputLayout = target as TextInputLayout
                textInputLayout.d.requestLayout()
            }

            9 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                val resumedCount = processLifecycleOwner.resumedCounter
                val registry = processLifecycleOwner.registry

                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
                // started and a pause was already sent, so a stop never comes before its pause.
                // Example: resumed 0 and started 1 gives pause only; resumed 0 and started 0 gives
                // pause and then stop.
                if (resumedCount == 0) {
                    processLifecycleOwner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.startedCounter == 0 && processLifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.stopSent = true
                }
            }

            // Ids 10 through 24 only cast target and forward it to a single member of the matching
            // type.
            10 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            11 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            12 -> MaxFullscreenAdImpl.i(target as MaxFullscreenAdImpl)
            13 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            14 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            15 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            16 -> com.applovin.impl.sdk.k.b(target as com.applovin.impl.sdk.k)
            17 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            18 -> MaxNativeAdView.c(target as MaxNativeAdView)
            19 -> MaxAdPlacer.c(target as MaxAdPlacer)
            20 -> AFLogger.c(target as Function1<*, *>)
            21 -> Logger.b(target as String)
            22 -> (target as CameraService).stopSelf()
            23 -> (target as MirroringService).stopSelf()
            24 -> (target as com.google.android.material.timepicker.e_2).m()
            25 -> {
                val pendingRunnableHolder = target as PendingRunnableHolder
                val runnable = pendingRunnableHolder.pendingRunnable
                // The runnable runs at most once per posting and is cleared after it runs, so if
                // run() throws, the holder still keeps it.
                if (runnable != null) {
                    runnable.run()
                    pendingRunnableHolder.pendingRunnable = null
                }
            }

            26 -> WindowCallbackHelper.onPosted(target as WindowCallbackHelper)
            27 -> {
                val fontRequestLoader = target as FontRequestLoader
                synchronized(fontRequestLoader.lock) {
                    // No fetch happens when no callback is registered; the check is made under the
                    // same lock that guards every later callback read.
                    if (fontRequestLoader.callback == null) return
                }

                // This holds whichever throwable ends the attempt, and it is passed to onFailed
                // below.
                var loadedDataHolder: Throwable? = null

                try {
                    val fontFetchResult = fontRequestLoader.fetchFontResult()
                    val statusCode = fontFetchResult.statusCode

                    if (statusCode == 2) {
                        synchronized(fontRequestLoader.lock) {}
                    }
                    // Only status 0 builds the metadata. Any other code, 2 included, becomes a
                    // RuntimeException; for example, status 1 gives "fetchFonts result is not OK.
                    // (1)".
                    if (statusCode == 0) {
                        try {
                            var uri = EmojiCompatTrace.sectionId
                            val decodedMetadata: EmojiMetadataRepo

                            try {
                                // Each beginSection is matched by an endSection in a finally
                                // block, so the trace sections stay balanced even when building
                                // the typeface or mapping the file throws.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")

                                val mUid = fontRequestLoader.config
                                val fdsName = fontRequestLoader.context

                                mUid.javaClass
                                val deviceIdLength = arrayOf(fontFetchResult)

                                val appNameSuffix =
                                    TypefaceLoader.instance.createTypeface(fdsName, deviceIdLength, 0)

                                val intSize =
                                    DialogUtils.mapFile(fontRequestLoader.context, fontFetchResult.path)
                                // If either the mapped file or the typeface is null, the build
                                // aborts; the exception is caught by the handler below and
                                // reported through onFailed.
                                if (intSize == null || appNameSuffix == null) {
                                    throw RuntimeException("Unable to open file.")
                                }

                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                    decodedMetadata =
                                        EmojiMetadataRepo(
                                            appNameSuffix,
                                            FragmentNavigationUtils.readMetadata(intSize)
                                        )
                                } finally {
                                    Trace.endSection()
                                }
                            } finally {
                                Trace.endSection()
                            }

                            // The callback is read again under the lock rather than taken from the
                            // earlier check.
                            synchronized(fontRequestLoader.lock) {
                                val loaderCallback = fontRequestLoader.callback
                                loaderCallback?.onLoaded(decodedMetadata)
                            }

                            // After a success the loader is cleaned up and the method returns, so
                            // the failure path below never runs.
                            fontRequestLoader.cleanup()
                            return
                        } catch (buildError: Throwable) {
                            loadedDataHolder = buildError
                        }
                    } else {
                        try {
                            throw RuntimeException(
                                "fetchFonts result is not OK. ($statusCode)"
                            )
                        } catch (statusError: Throwable) {
                            loadedDataHolder = statusError
                        }
                    }
                } catch (fetchError: Throwable) {
                    // Errors thrown by fetchFontResult itself end up here.
                    loadedDataHolder = fetchError
                }

                // Both outcomes end in cleanup(); on this path the callback, if still set,
                // receives the captured throwable.
                synchronized(fontRequestLoader.lock) {
                    val loaderCallback = fontRequestLoader.callback
                    loaderCallback?.onFailed(loadedDataHolder)
                }

                fontRequestLoader.cleanup()
            }

            28 -> {
                val session = target as MediaRecorderSession
                val tag = session.tag
                try {
                    logError("${tag}try to stop media recorder...")
                    // Calls run in the order stop, reset, release; a stop that throws (nothing
                    // recorded yet) is logged, and the recorder is still reset and released.
                    try {
                        session.mediaRecorder?.stop()
                    } catch (e: RuntimeException) {
                        logException(e)
                    }

                    logError("${tag}stop done...")
                    session.mediaRecorder?.reset()

                    logError("${tag}reset done...")
                    session.mediaRecorder?.release()

                    logError("${tag}release done...")
                    // Once the field is nulled, the safe calls above do nothing if this task runs
                    // again.
                    session.mediaRecorder = null

                    logError("${tag}all things done...")
                } catch (ignore: Exception) {
                    logException(ignore)
                }
            }

            else -> (target as ResultCallback?)?.onResult(null)
        }
    }

    /**
     * Builds the id 4 task, which handles an app-open ad load timeout for the given loader.
     */
    constructor(loader: AppOpenAdLoader, helper: AppOpenAdFlow) : this(loader, 4)
}
