/*
 * Gathers many unrelated callback interfaces into one class whose behavior depends on the object
 * held in delegate. Each method casts delegate to the type it needs, so an instance works only for
 * the methods that match what it was built with. Constructors fix kind and delegate together: kind
 * 4 with a consent EnumMap, kind 3 with a CrashReportingController and kind 7 with a WorkDatabase,
 * while the (delegate, kind) constructor covers the rest, such as the billing listener. The
 * handlers cover a deferred deep link network reply, a Thrift getStatus call, JSON request bodies,
 * handler scheduling, billing events, settings parsing, consent status and crash report sending.
 * Only toString reads kind.
 */
package app.billing

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import androidx.work.impl.WorkDatabase
import app.task.TaskRunnable
import L7.BillingClient2
import billing.BillingError
import org.apache.thrift.TApplicationException
import org.apache.thrift.protocol.TMessage
import org.apache.thrift.protocol.TProtocolUtil
import org.apache.thrift.transport.TTransport
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.util.EnumMap
import app.callbacks.CallbackRequest
import app.callbacks.ServiceException
import app.callbacks.ServiceStatus
import n.LifecycleEvent
import n.ScheduleHost
import n.ScheduledEntry
import n.Target
import o.NetworkCallback
import o.ResponseCallback
import o6.CrashReportingController
import o6.PreferenceStore
import org.json.JSONException
import org.json.JSONObject
import p5.AnalyticsCore
import p5.ConsentCallback
import p5.ConsentStatus
import p5.ConsentType
import p5.DeepLinkHandler
import p5.DeepLinkState
import p5.ResponseListener
import menu.MenuItemHoverListener
import s9.SettingsTransformV3
import t3.AppOpenAdHelper
import t3.ResultMapper
import t3.StatusProvider
import w6.AppSettings
import w6.SettingsTransform
import app.solver.EnumOrdinals
import z4.Digests
import z4.Payload
import z4.SdpSettingsParser

/**
 * Calling a method on an instance whose delegate has another type fails at that method's cast with
 * ClassCastException. It fails with NullPointerException when delegate is null, as it is after the
 * kind-only constructor.
 */
@Suppress("UNCHECKED_CAST")
open class CompositeCallback : NetworkCallback, ResponseCallback, SuccessContinuation<Any?, Void?>, ConsentCallback, MenuItemHoverListener, StatusProvider, SdpSettingsParser, L7.BillingEventListener {

    /**
     * Read only by toString, where 4 selects the consent string; every other method ignores it.
     */
    @JvmField
    val kind: Int
    /**
     * The object each handler casts to its own type; the secondary constructors set it, and it can
     * be reassigned later because it is a public var.
     */
    @JvmField
    var delegate: Any? = null

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun onIndexChanged(index: Int) {}

    override fun onNetworkResponse(response: Int, exception: IOException?, payload: ByteArray?) {
        val core = delegate as AnalyticsCore
        // Success means status 200, 204 or 304 with no exception; for example, 200 with an
        // IOException, or a 500, goes to the failure branch.
        if ((response == 200 || response == 204 || response == 304) && exception == null) {
            val state: DeepLinkState = core.deepLinkState
            val linker: DeepLinkHandler = core.linker
            AnalyticsCore.markReady(state)
            // The reported flag is set before the payload is examined, so it stays true even when
            // the reply turns out empty or invalid.
            state.reported.set(true)
            val logger = core.diagnostics
            if (payload == null || payload.size == 0) {
                AnalyticsCore.markFailed(logger)
                logger.debugLog.logDebug("Deferred Deep Link response empty.")
                return
            }

            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val responseBody = String(payload)
            try {
                val json = JSONObject(responseBody)
                // The "" default makes a missing deeplink key take the same failure path as an
                // empty value.
                val deepLink = json.optString("deeplink", "")
                if (TextUtils.isEmpty(deepLink)) {
                    AnalyticsCore.markFailed(logger)
                    logger.debugLog.logDebug("Deferred Deep Link is empty.")
                    return
                }

                val gclid = json.optString("gclid", "")
                val gbraid = json.optString("gbraid", "")
                val adSource = json.optString("gad_source", "")
                // timestamp falls back to 0.0 when it is absent or not numeric.
                val timestamp = json.optDouble("timestamp", 0.0)

                val linkParams = Bundle()
                AnalyticsCore.markReady(linker)
                var linkInfo: List<ResolveInfo>? = null
                if (!TextUtils.isEmpty(deepLink)) {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(deepLink))
                    // Asks the package manager, with no flags, for activities that can VIEW the
                    // link's URI.
                    linkInfo = (linker.host as AnalyticsCore).context.packageManager
                        .queryIntentActivities(intent, 0)
                }

                // The deep link is only used when some activity can handle it
                if (linkInfo == null || linkInfo.isEmpty()) {
                    AnalyticsCore.markFailed(logger)
                    logger.errorLog.logValidationFailure("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                    return
                }

                if (!TextUtils.isEmpty(gbraid)) {
                    linkParams.putString("gbraid", gbraid)
                }
                if (!TextUtils.isEmpty(adSource)) {
                    linkParams.putString("gad_source", adSource)
                }
                linkParams.putString("gclid", gclid)
                linkParams.putString("_cis", "ddp")
                // The campaign event is logged before the link is passed to handleDeepLink
                // together with the parsed timestamp.
                core.eventLogger.logEvent("auto", "_cmp", linkParams)
                linker.handleDeepLink(deepLink, timestamp)
                return
            } catch (tr: JSONException) {
                // JSONObject throws this when the body is not a JSON object, and the reply is then
                // treated as failed.
                AnalyticsCore.markFailed(logger)
                logger.warnLog.logWarning(tr, "Failed to parse the Deferred Deep Link response. exception")
                return
            }
        } else {
            val logger = core.diagnostics
            AnalyticsCore.markFailed(logger)
            // Logs the status code and the exception, which is null when only the code was
            // unexpected.
            logger.errorLog.logError(response, "Network Request for Deferred Deep Link failed. response, exception", exception)
            return
        }
    }

    override fun onResponse(url: String?, statusCode: Int, exception: IOException?, payload: ByteArray?, headers: Map<*, *>?) {
        // Forwards every argument unchanged; delegate must be a ResponseListener.
        val listener = delegate as ResponseListener
        listener.deliver(url, statusCode, exception, payload, headers)
    }

    // Sends a "getStatus" call and reads the reply struct
    override fun getStatus(request: CallbackRequest): Any? {
        // Message type 1 is Thrift's CALL type. The request's sequence number is incremented
        // first, so the reply check below compares against this call's number.
        val message = TMessage("getStatus", 1.toByte(), ++request.seq)
        val output = request.output
        output.writeMessageBegin(message)
        // The argument struct is empty and holds only the field stop marker.
        output.writeStructBegin()
        output.writeFieldStop()
        output.writeStructEnd()
        output.writeMessageEnd()
        (output.transport as TTransport).flush()
        val input = request.input
        val reply = input.readMessageBegin()
        // Type 3 is Thrift's EXCEPTION reply: the server's TApplicationException is read, the
        // message is closed and the exception is thrown.
        if (reply.type.toInt() == 3) {
            val x = TApplicationException.read(input)
            input.readMessageEnd()
            throw x
        }
        if (reply.seq != request.seq) {
            // Code 4 is TApplicationException's bad sequence id, so a reply to any other call is
            // rejected.
            throw TApplicationException(4, "getStatus failed: out of sequence response")
        }
        input.readStructBegin()
        var success: ServiceStatus? = null
        var error: ServiceException? = null
        while (true) {
            val field = input.readFieldBegin()
            val fieldType = field.type
            // Type 0 is the stop marker. A success struct is returned through ResultMapper even if
            // an error was also read; otherwise a ServiceException is thrown, and with neither
            // present, code 5 (missing result) is thrown.
            if (fieldType.toInt() == 0) {
                input.readStructEnd()
                input.readMessageEnd()
                if (success != null) {
                    return ResultMapper.toResult(success)
                }
                if (error != null) {
                    throw error
                }
                throw TApplicationException(5, "getStatus failed: unknown result")
            }
            val fieldId = field.id
            // Field 0 of struct type 12 is the success value and field 1 of struct type is the
            // ServiceException; any other id or type is skipped, so unknown fields don't break
            // reading.
            if (fieldId.toInt() != 0) {
                if (fieldId.toInt() != 1) {
                    TProtocolUtil.skip(input, fieldType)
                } else if (fieldType.toInt() == 12) {
                    error = ServiceException()
                    error.read(input)
                } else {
                    TProtocolUtil.skip(input, fieldType)
                }
            } else if (fieldType.toInt() == 12) {
                success = ServiceStatus()
                success.read(input)
            } else {
                TProtocolUtil.skip(input, fieldType)
            }
            input.readFieldEnd()
        }
    }

    @Throws(IOException::class)
    override fun writeBody(writer: JsonWriter) {
        Payload.DEFAULT
        writer.name("params").beginObject()
        val body = delegate as ByteArray
        // The threshold uses the raw byte count: 9,999 bytes are sent in full as base64, while
        // 10,000 are sent only as a digest.
        val len = body.size
        // Flag 0 is Base64.DEFAULT, which wraps lines.
        val encoded = Base64.encodeToString(body, 0)
        // Small bodies are written as-is, large ones only as a digest
        if (len < 10000) {
            writer.name("body").value(encoded)
        } else {
            // The MD5 digest covers the base64 text, not the raw bytes; if it comes back null,
            // neither body nor digest is written.
            val digest = Digests.digest(encoded, "MD5")
            if (digest != null) {
                writer.name("bodydigest").value(digest)
            }
        }
        // Always written, and it counts raw bytes, not base64 characters.
        writer.name("bodylength").value(len.toLong())
        writer.endObject()
    }

    override fun removeCallbacks(target: Target, event: LifecycleEvent) {
        val host = delegate as ScheduleHost
        // Removes only callbacks and messages posted with target as their token, such as the
        // runnable posted by scheduleRemoval.
        host.handler.removeCallbacksAndMessages(target)
    }

    override fun onStatusChanged(status: Int) {}

    override fun onProgress(status: Int, message: Float) {}

    /** Kind 0, the billing view model's listener: each event goes to the task that applies it. */
    override fun onProductsFetched(connector: BillingClient2, products: List<billing.ProductInfo>) =
        app.remote.tasks.BillingFetchTask(connector, ArrayList(products), 1).run()

    /**
     * Each billing handler copies the incoming list into a new ArrayList and runs its task
     * synchronously on the calling thread.
     */
    override fun onPurchasedProductsFetched(connector: BillingClient2, type: products.ProductType, purchases: List<billing.PurchaseInfo>) =
        app.remote.tasks.DispatchTask(connector, type, ArrayList(purchases), 0).run()

    override fun onProductsPurchased(connector: BillingClient2, purchases: List<billing.PurchaseInfo>) =
        app.remote.tasks.BillingFetchTask(connector, ArrayList(purchases), 0).run()

    override fun onPurchaseAcknowledged(connector: BillingClient2, purchase: billing.PurchaseInfo) =
        app.remote.tasks.PurchaseCheckTask(connector, purchase, 0).run()

    override fun onError(connector: BillingClient2, error: BillingError) = handleBillingResponse(connector, error)

    fun handleBillingResponse(billingConnector: BillingClient2, response: BillingError) {
        val viewModel = delegate as BillingViewModel
        // postValue hands both values to the main thread, so this may be called off it.
        viewModel.purchaseState.postValue(BillingState.ERROR)
        viewModel.purchaseEvents.postValue(response)
        val errorCode = response.errorType
        if (errorCode != 0) {
            ErrorCodeMap.map[EnumOrdinals.ordinal(errorCode)]
        }
    }

    @Throws(JSONException::class)
    fun parseSettings(record: JSONObject): AppSettings {
        // getInt throws JSONException when settings_version is missing or not convertible to an
        // int, and the exception reaches the caller.
        val version = record.getInt("settings_version")
        // Only version 3 gets SettingsTransformV3; any other version is logged and handled by
        // AppOpenAdHelper(4).
        val transform: SettingsTransform = if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null)
            AppOpenAdHelper(4)
        } else {
            SettingsTransformV3(5)
        }
        // delegate must be a CurrentTimeProvider here.
        return transform.transform(delegate as CurrentTimeProvider, record)
    }

    fun mapStatusCode(consentType: ConsentType, status: Int) {
        val map = delegate as EnumMap<ConsentType, ConsentStatus>
        // -20 and 0 both give API, and unlisted values such as 10 or -40 give UNSET; the result
        // overwrites any earlier status for consentType.
        val enumMap_status = when (status) {
            -30 -> ConsentStatus.TCF
            -20 -> ConsentStatus.API
            -10 -> ConsentStatus.MANIFEST
            0 -> ConsentStatus.API
            30 -> ConsentStatus.INITIALIZATION
            else -> ConsentStatus.UNSET
        }
        map[consentType] = enumMap_status
    }

    fun setStatus(consentType: ConsentType, status: ConsentStatus) {
        (delegate as EnumMap<ConsentType, ConsentStatus>)[consentType] = status
    }

    override fun scheduleRemoval(target: Target, event: LifecycleEvent) {
        val host = delegate as ScheduleHost
        val handler = host.handler
        // Passing null clears every pending callback and message on the handler, not only those
        // for target, before the new one is posted.
        handler.removeCallbacksAndMessages(null)
        val entries = host.entries
        var index = -1
        // Entries are matched by identity (===), not equals, and the first match counts.
        for (i in 0 until entries.size) {
            if (target === (entries[i] as ScheduledEntry).target) {
                index = i
                break
            }
        }
        // If target is absent, nothing is scheduled, although the handler was already cleared
        // above.
        if (index == -1) return
        // For example, entries [A, B, C] with target B pass C as next, while target C passes null.
        val next = if (index + 1 < entries.size) entries[index + 1] as ScheduledEntry else null
        val msg = TaskRunnable(this, next, event, target, 11, false)
        // Runs 200 ms from now on the uptime clock, with target as the token so that
        // removeCallbacks(target) can cancel it.
        val time = SystemClock.uptimeMillis() + 200L
        host.handler.postAtTime(msg, target, time)
    }

    override fun then(settings: Any?): Task<Void?> {
        // A null value yields a task already completed with null, so callers chaining on it
        // continue without any reports being sent.
        if (settings as AppSettings? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        // Tasks.whenAll completes once both tasks finish and fails if either one fails.
        val tasks = arrayOfNulls<Task<*>>(2)
        val store = (delegate as CrashReportingController).store
        tasks[0] = PreferenceStore.submitPending(store)
        tasks[1] = store.reportSender.sendReports(store.workers.executor, null)
        return Tasks.whenAll(*tasks)
    }

    override fun toString(): String {
        when (kind) {
            4 -> {
                // Starts with "1", then appends one status code per ConsentType in declaration
                // order, using UNSET's code for a missing entry; with two types, for example, "1"
                // is followed by two codes.
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var status = (delegate as EnumMap<ConsentType, ConsentStatus?>)[type]
                    if (status == null) {
                        status = ConsentStatus.UNSET
                    }
                    builder.append(status.code)
                }
                return builder.toString()
            }
        }
        // Every other kind falls back to the default Object toString.
        return super.toString()
    }

    /**
     * Accepts any delegate with any kind; the caller must pair them so that each method's cast
     * matches.
     */
    constructor(delegate: Any?, kind: Int) : this(kind) {
        this.delegate = delegate
    }

    /**
     * Kind 4 with an empty consent map, so toString reports UNSET for every type until statuses
     * are set.
     */
    constructor() : this(4) {
        delegate = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
    }

    /**
     * Copies the given map into a new EnumMap, so later changes to the argument don't affect this
     * instance.
     */
    constructor(map: EnumMap<ConsentType, ConsentStatus>) : this(4) {
        val enumMap = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        delegate = enumMap
        enumMap.putAll(map)
    }

    /**
     * Kind 3 with a CrashReportingController, whose store then() uses.
     */
    constructor(controller: CrashReportingController, name: String?) : this(3) {
        delegate = controller
    }

    /**
     * Kind 7 holding a WorkDatabase.
     */
    constructor(workDatabase: WorkDatabase) : this(7) {
        delegate = workDatabase
    }

}
