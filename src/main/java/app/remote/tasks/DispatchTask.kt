/*
 * Runs one of many small jobs chosen by an integer case, letting one Runnable type carry a
 * receiver and two arguments to whatever executes it. The constructor stores target, first and
 * second untyped; run() casts them to the types its selected case expects, so a mismatched pairing
 * fails with ClassCastException only when the task runs. Case 0 updates billing state and case 1
 * logs personalization assignments. Cases 2 to 23 forward to static helpers of the ad, attribution
 * and cast libraries, 24 to 26 complete font loading and completer-based futures, 27 reports a
 * worker's result and any other value starts work.
 */
package app.remote.tasks

import L7.BillingClient2
import ads.AppOpenAdLoader
import analytics.EventLogger
import analytics.EventLoggerImpl
import app.billing.BillingViewModel
import app.billing.BillingState as FetchState
import callbacks.ResultCallback
import configs.ConfigSnapshot
import emoji.FontConfigTask
import font.FontRequestLoader
import font.LoadCallback
import font.MetadataLoader
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import futures.ListenableFuture
import holders.TvHomeBinding
import logging.UpdateContinuation
import personalization.ArmAssignmentLogger
import products.ProductType
import providers.ValueProvider
import font.LoaderCallback
import emoji.DefaultEmojiCompatConfig
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zalnovex.universal.tv.remote.RemoteApp
import com.applovin.impl.a1_2
import com.applovin.impl.d5_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.q0_2
import com.applovin.impl.q4_2
import com.applovin.impl.r4_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.u0_2
import com.applovin.impl.x7_2
import com.applovin.impl.y1_2
import com.applovin.impl.z1
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFc1dSDK
import com.appsflyer.internal.AFi1iSDK
import com.appsflyer.internal.AFj1zSDK
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManager
import com.connectsdk.service.webos.lgcast.common.connection.ConnectionManagerError
import com.connectsdk.service.webos.lgcast.remotecamera.service.CameraService
import com.connectsdk.service.webos.lgcast.screenmirroring.service.MirroringService
import workers.FlowCollector
import workers.WorkerWrapper
import workers.WorkRequest
import workers.WorkerHolder
import workers.WorkerListener
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * caseIndex selects the branch in run(); any value outside 0 to 27, negatives included, falls to
 * the startWork branch.
 */
class DispatchTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val caseIndex: Int,
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                // Mirrors BillingFetchTask mode 0, but the state posted is PURCHASE_PRODUCT_FETCH.
                val listener = target as BillingClient2
                val state = first as ProductType
                val foundPurchases = second as ArrayList<*>

                val viewModel =
                    listener.billingEvents.delegate as BillingViewModel

                viewModel.purchaseState.postValue(
                    FetchState.PURCHASE_PRODUCT_FETCH
                )

                // The pro flag is true exactly when at least one purchase came back; a null
                // preferences holder makes the safe-call chain write nothing.
                if(foundPurchases.isEmpty()){
                    (RemoteApp.preferences?.sharedPreferences as SharedPreferences?)?.edit()?.putBoolean("tv-pro-user", false)?.apply()
                }
                else{
                    (RemoteApp.preferences?.sharedPreferences as SharedPreferences?)?.edit()?.putBoolean("tv-pro-user", true)?.apply()
                }
            }
            1 -> {
                val f6 = target as ArmAssignmentLogger
                val att_key = first as String
                val configSnapshot = second as ConfigSnapshot
                // Nothing is logged when no EventLogger is available, when the snapshot's arm
                // metadata or values object is empty, when the key has no arm entry, or when that
                // entry has no choiceId.
                val atomicReference = (f6.state.primary as ValueProvider).get() as EventLogger?
                if (atomicReference != null) {
                    val armObject: JSONObject = configSnapshot.armMetadata
                    if (armObject.length() >= 1) {
                        val val_obj: JSONObject = configSnapshot.values
                        if (val_obj.length() >= 1) {
                            // The arm entry is looked up by the same key that later selects the
                            // arm value from the values object.
                            val activeArm: JSONObject? = armObject.optJSONObject(att_key)
                            if (activeArm != null) {
                                val armChoiceId = activeArm.optString("choiceId")

                                if (armChoiceId.isNotEmpty()) {
                                    val choices = f6.state.secondary as MutableMap<String, String>
                                    // log each choice only once per key
                                    synchronized(choices) {
                                        // Checking and recording the choice happen in one
                                        // synchronized block on the shared map, so two tasks for
                                        // the same key and choice cannot both pass. Example: the
                                        // first run for key k with choice c1 stores c1 and logs; a
                                        // later run with c1 returns here; a run with c2 overwrites
                                        // it and logs again.
                                        if (armChoiceId == choices[att_key]) {
                                            return
                                        } else {
                                            choices[att_key] = armChoiceId
                                        }
                                    }

                                    // The map is updated before any event is sent, so a logEvent
                                    // that throws still leaves the choice marked as logged for
                                    // this key.
                                    val params = Bundle()
                                    params.putString("arm_key", att_key)
                                    params.putString("arm_value", val_obj.optString(att_key))
                                    params.putString("personalization_id", activeArm.optString("personalizationId"))
                                    // armIndex falls back to -1 when the arm entry lacks it;
                                    // missing string fields come back from optString as empty
                                    // strings.
                                    params.putInt("arm_index", activeArm.optInt("armIndex", -1))
                                    params.putString("group", activeArm.optString("group"))
                                    (atomicReference as EventLoggerImpl).logEvent("fp", "personalization_assignment", params)

                                    // A second, smaller event follows the detailed assignment
                                    // event and carries only the choice id.
                                    val experimentPayload = Bundle()
                                    experimentPayload.putString("_fpid", armChoiceId)

                                    (atomicReference as EventLoggerImpl).logEvent(
                                        "fp",
                                        "_fpc",
                                        experimentPayload
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Cases 2 through 23 cast the three fields and pass them, in order, to a static helper
            // of the named library class; the actual work happens inside that helper.
            2 -> {
                val EspActivateManager = target as a1_2
                a1_2.c(
                    EspActivateManager,
                    first as com.applovin.impl.sdk.ad.b_2,
                    second as ResultCallback
                )
            }
            3 -> {
                val deviceRowView = target as a1_2
                val deviceAdapter = first as List<*>
                val pplovin_banner = second as ResultCallback
                a1_2.a(
                    deviceRowView,
                    deviceAdapter,
                    pplovin_banner
                )
            }
            4 -> {
                val campaignListView = target as com.applovin.impl.adview.a_2
                com.applovin.impl.adview.a_2.m(
                    campaignListView,
                    first as String,
                    second as String
                )
            }
            5 -> {
                val apiService = target as d5_2
                val saveEventEntityCallback = first as r4_2
                val saveEventEntityCb_errorCallback = second as q4_2.a_2
                d5_2.e(
                    apiService,
                    saveEventEntityCallback,
                    saveEventEntityCb_errorCallback
                )
            }
            6 -> {
                val eventObject = target as g4_2
                val targetPath = first as Executor
                val callback = second as g4_2.b_2
                g4_2.a(
                    eventObject,
                    targetPath,
                    callback
                )
            }
            7 -> {
                val listener = target as MaxAdReviewListener
                val fileProviderAppFilesPath = first as String
                val interstitialAd = second as MaxAd
                l2_2.B(
                    listener,
                    fileProviderAppFilesPath,
                    interstitialAd
                )
            }
            8 -> {
                val adViewImpl = target as MaxAdViewImpl
                val loadState = first as com.applovin.impl.mediation.ads.a_2.a_3
                val mediationResult = second as com.applovin.impl.mediation.d_2.b_2
                MaxAdViewImpl.m(
                    adViewImpl,
                    loadState,
                    mediationResult
                )
            }
            9 -> {
                val fullscreenListener = target as MaxFullscreenAdImpl.b_2
                val adUnitId = first as String
                val error = second as MaxError
                MaxFullscreenAdImpl.b_2.a(
                    fullscreenListener,
                    adUnitId,
                    error
                )
            }
            10 -> {
                val button = target as s3_2
                val button_text = first as String
                val action = second as Runnable
                s3_2.d(
                    button,
                    button_text,
                    action
                )
            }
            11 ->{
                val rootView = target as s3_2
                val title_text: View = first as View
                val linkPagesPlatformEnumList = second as List<*>
                s3_2.g(
                    rootView,
                    title_text,
                    linkPagesPlatformEnumList
                )
            }
            12 ->{
                val interstitialAd = target as com.applovin.impl.sdk.network.b_2
                val new_appVersion_alphaIndex = first as com.applovin.impl.sdk.network.d_2
                val full_backup_search_path = second as AppLovinPostbackListener
                com.applovin.impl.sdk.network.b_2.e(
                    interstitialAd,
                    new_appVersion_alphaIndex,
                    full_backup_search_path
                )
            }
            13 -> {
                val imageViewUtils = target as com.applovin.impl.sdk.j
                val imageBitmap = first as Bitmap
                val imageView = second as ImageView
                ImageViewUtils.g(
                    imageViewUtils,
                    imageBitmap,
                    imageView
                )
            }
            14 ->{
                val imageView = target as u0_2
                val drawable8: q0_2 = first as q0_2
                val contestBannerFragment_rootView = second as Activity
                u0_2.b(
                    imageView,
                    drawable8,
                    contestBannerFragment_rootView
                )
            }
            15 -> {
                val nativeDataProvider = target as x7_2
                val adDataModel = first as com.applovin.impl.sdk.network.e_2
                val javaCallback = second as AppLovinPostbackListener
                x7_2.f(
                    nativeDataProvider,
                    adDataModel,
                    javaCallback
                )
            }
            16 -> {
                val outSubmitAction = target as z1
                val interstitialAdFactory = first as y1_2
                val smaatoUSPStatus_privacyListener = second as List<*>
                z1.b(
                    outSubmitAction,
                    interstitialAdFactory,
                    smaatoUSPStatus_privacyListener
                )
            }

            17 -> {
                val s2sEvent = target as AFa1zSDK
                val unohjEvent = first as Context
                val brandDomainData = second as Intent
                AFa1zSDK.b(
                    s2sEvent,
                    unohjEvent,
                    brandDomainData
                )
            }

            18 -> {
                val brandRestModel = target as AFc1dSDK
                val iSDK = first as Throwable

                val link = second as String

                AFc1dSDK.a(
                    brandRestModel,
                    iSDK,
                    link
                )
            }

            19 -> {
                val iDSSDKIsNecessary = target as AFj1zSDK
                val aFi1iSDK = first as AFi1iSDK
                val key = second as Runnable
                AFj1zSDK.c(
                    iDSSDKIsNecessary,
                    aFi1iSDK,
                    key
                )
            }

            20 -> {
                val connectionManager = target as ConnectionManager
                val sink = first as JSONObject
                val url = second as JSONObject
                ConnectionManager.b(
                    connectionManager, sink, url
                )
            }

            21 -> {
                val connectionManager = target as ConnectionManager
                val errorCode = first as ConnectionManagerError
                val error = second as String
                ConnectionManager.e(
                    connectionManager,
                    errorCode,
                    error
                )
            }

            22 -> {
                val cameraService = target as CameraService
                val type = first as String
                val data = second as Intent
                CameraService.a(
                    cameraService,
                    type,
                    data
                )
            }

            23 -> {
                val mirroringService = target as MirroringService
                val dialogType = first as String
                val data = second as Intent
                MirroringService.b(
                    mirroringService,
                    dialogType,
                    data
                )
            }

            // Loads the emoji font configuration for the task's context and starts the metadata
            // load with a callback bound to the supplied executor.
            24 -> {
                val dummy = target as FontConfigTask
                val resultCode = first as LoaderCallback
                val executor = second as ThreadPoolExecutor
                // Any throwable in this block is reported to the callback, including a missing
                // provider or a loader that is not a FontRequestLoader or MetadataLoader, since
                // those casts sit inside the try.
                try {
                    val config = DefaultEmojiCompatConfig.loadFontConfig(dummy.context)
                    if (config == null) {
                        // A null configuration means no font provider was found for the context;
                        // throwing routes it into the catch below.
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }

                    // The executor is assigned under the loader's own lock, and before load() is
                    // called, so the assignment is in place when loading begins.
                    synchronized((config.loader as FontRequestLoader).lock) {
                        (config.loader as FontRequestLoader).executor = executor
                    }

                    (config.loader as MetadataLoader).load(
                        LoadCallback(
                            resultCode,
                            executor
                        )
                    )
                } catch (throwable: Throwable) {
                    resultCode.onLoadFailed(throwable)
                    // The pool is shut down only on failure; on success it stays assigned to the
                    // loader.
                    executor.shutdown()
                }
            }

            // Cases 25 and 26 behave the same: unless the flag is already set, the function's
            // result completes the completer, and anything it throws completes it exceptionally
            // instead.
            25 -> {
                val log = target as AtomicBoolean
                val future = first as Completer<Any?>
                val pool = second as Function0<*>
                // A set flag skips the function entirely and leaves the completer untouched.
                if (log.get() == false) {
                    try {
                        future.set(pool.invoke())
                    } catch (throwable: Throwable) {
                        future.setException(throwable)
                    }
                }
            }

            26 -> {
                val log = target as AtomicBoolean
                val future = first as Completer<Any?>
                // Case 26 is the one chosen by the secondary constructor; its function is cast
                // back to Function0 before being invoked.
                val pool = second as () -> Any?
                if (log.get() == false) {
                    try {
                        future.set((pool as Function0<*>).invoke())
                    } catch (throwable: Throwable) {
                        future.setException(throwable)
                    }
                }
            }

            27 -> {
                val workerHolder = target as WorkerHolder
                val enqueuedFutureWrapper = first as ListenableFuture
                val schedulingFutureWrapper = second as WorkerWrapper
                
                // Starts at true so that an interrupted wait or a failed future reports the work
                // as needing rescheduling; other throwables, such as a ClassCastException from a
                // non-Boolean result, are not caught here and leave run().
                var needsReschedule = true
                try {
                    needsReschedule = enqueuedFutureWrapper.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // keep the default of true
                } catch (e: ExecutionException) {
                    // keep the default of true
                }

                // Cleanup and listener notification share the holder's lock, so they do not
                // interleave with other code holding that lock.
                synchronized(workerHolder.lock) {
                    // The holder's workers are keyed by the work spec id taken from the
                    // generational id of this wrapper's spec.
                    val workSpec = FlowCollector.generationalIdOf(schedulingFutureWrapper.workSpec)
                    val wi = workSpec.workSpecId
                    // Identity comparison removes the entry only if it is still this wrapper, so a
                    // newer worker already registered under the same id stays in place.
                    if (workerHolder.getWorker(wi) === schedulingFutureWrapper) {
                        workerHolder.cleanUpWorker(wi)
                    }
                    // The debug line records the id and the reschedule decision passed to the
                    // listeners.
                    UpdateContinuation.get().debug(
                        WorkerHolder.TAG,
                        WorkerHolder::class.java.simpleName + " " + wi + " executed; reschedule = $needsReschedule"
                    )
                    // Listeners run while the lock is held, in list order, each receiving the same
                    // reschedule value.
                    for (l in workerHolder.listeners as ArrayList<WorkerListener>) {
                        l.onExecuted(workSpec, needsReschedule)
                    }
                }
            }

            else -> {
                // Fallback for every caseIndex not listed above: hands the request and the loader
                // to the WorkerHolder held as the binding's primary.
                val functionId_engine_checker: TvHomeBinding = target as TvHomeBinding
                val eventData = first as WorkRequest
                val tryParse = second as AppOpenAdLoader
                (functionId_engine_checker.primary as WorkerHolder).startWork(
                    eventData,
                    tryParse
                )
            }
        }
    }

    /**
     * Convenience constructor for a cancellable computation; it always selects case 26, with the
     * flag as target, the completer as first and the function as second.
     */
    constructor(cancelled: AtomicBoolean, future: Completer<Any?>, function: Function0<*>) :
        this(cancelled, future, function as () -> Any?, 26)
}
