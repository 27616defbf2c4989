/*
 * Lets one class serve as many unrelated callbacks by holding an untyped target and a numeric
 * kind. The callbacks include Lottie network cache files, Room connection and adapter factories,
 * Glide fetchers, ad request building, Play services task and connection callbacks, a byte reader
 * over a stream, network-service discovery for the device connect screen, and ECP device
 * responses. The constructors and initialTarget choose target and kind. Most instance methods then
 * cast target to the one type they expect, so calling a method on a wrapper built for another use
 * fails at the cast. Only runCallback, createPresenter and setScreenVisible also branch on kind,
 * and no other state is kept.
 */
package app.ads.bridge

import com.airbnb.lottie.network.FileExtension
import androidx.room.EntityInsertAdapter
import adrequests.AdRequestBuilder
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import cache.CacheContext
import com.zalnovex.universal.tv.remote.R
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.connections.DeviceConnectScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.zalvador.ZalvaDorScreen
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.O
import com.google.android.gms.internal.ads.zzgce
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.wseemann.ecp.api.ResponseCallback
import com.wseemann.ecp.core.KeyPressKeyValues
import com.wseemann.ecp.model.Device
import commands.ViewCommand
import androidx.core.os.HandlerCompat
import kotlinx.coroutines.CancellableContinuation
import S4.b_2 as ConnectionState
import contexts.ReviewContextWrapper
import dbapi.DbConnection
import dbapi.DbConnectionFactory
import app.connect.lambdas.LogAndAddDeviceAction
import app.connect.lambdas.RemoveDeviceAction
import app.connect.lambdas.UpdateEmptyStateAction
import model.DeviceInfo
import futures.FutureResult
import headers.ByteReader
import headers.EndOfStreamException
import holders.AdViewHolder
import loaders.DataLoader
import loaders.HolderLoader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.RoomHolder
import loaders.SizedCache
import loaders.UriFetcherFactory
import loaders.UriLoader
import logging.RequestCallback
import navigation.FragmentNavigationUtils
import app.discovery.DiscoveredService
import app.discovery.DiscoveryListener
import paging.PagerAccessibility
import providers.TaskClient
import remote.QueueEntry
import remote.RemoteClient
import app.data.UserRemoteRepository as DeviceRepository
import requestinfo.ActionKeyProvider
import requests.PendingRequestResult
import requests.RequestLogs
import requests.RequestResult
import reviews.ReviewClient
import runnables.ActionRunnable
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.util.Utils
import ui.UiCallback
import androidx.room.EntityDeleteOrUpdateAdapter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBindings

/**
 * target stays mutable and untyped, and nothing here checks that it matches kind, so each pairing
 * is fixed only by the constructor that was used.
 */
class DelegateWrapper(@JvmField var target: Any?, @JvmField val kind: Int) : OnCompleteListener<Any?>, LoaderFactory, UriFetcherFactory, zzgce, ByteReader, DbConnectionFactory, RequestCallback, TaskClient, DiscoveryListener, UiCallback, ResponseCallback<Any?>, AdViewParentApi, O, ViewCommand {

    /**
     * Kind 7 keeps the device repository, which invoke() hands on to the delete-all coroutine
     * through this wrapper.
     */
    constructor(repository: DeviceRepository) : this(repository, 7)

    /** Kind 2, the touchpad binding: the panel that takes the touches. */
    val touchArea: View
        get() = target as View

    /** Kind 7, the delete-all-remotes use case: StartResult, then SuccessResult with the rows deleted, or a failure. */
    operator fun invoke(): kotlinx.coroutines.flow.Flow<Any?> =
        kotlinx.coroutines.flow.flow { app.remote.DeleteAllRemotesCoroutine(this@DelegateWrapper).invoke(this) }

    /**
     * Kind 11: createFileEntry reads this helper's writable database on every call.
     */
    constructor(openHelper: SupportSQLiteOpenHelper) : this(openHelper, 11)

    /**
     * Kind 18 keeps the application's manifest meta-data bundle, which getSessionsEnabled reads.
     */
    constructor(context: Context) : this(loadMetaData(context), 18)

    /**
     * Kind 9 keeps only the update adapter, and the insert adapter is not stored.
     */
    constructor(entityInsertAdapter: EntityInsertAdapter<*>, updateAdapter: EntityDeleteOrUpdateAdapter<*>) : this(updateAdapter, 9)

    /**
     * Kind 1 keeps only the edit text, and the layout, title and message views are dropped.
     */
    constructor(layout: ConstraintLayout, titleView: TextView, editText: EditText, messageView: TextView) : this(editText, 1)

    constructor(kind: Int) : this(initialTarget(kind), kind)

    companion object {
        // Kinds 15 and 27 start with a null target, so any method that casts target fails until
        // target is assigned. Kinds not listed get RoomHolder(7).
        private fun initialTarget(kind: Int): Any? = when (kind) {
            5 -> SizedCache(500L)
            12 -> LinkedHashSet<Any>()
            15 -> null
            27 -> null
            29 -> createMainHandler()
            else -> RoomHolder(7)
        }

        // Asynchronous main-thread handler; before API 28 the hidden constructor is used.
        private fun createMainHandler(): Handler {
            val mainLooper = Looper.getMainLooper()
            // API 28 made asynchronous handlers public, and HandlerCompat.createAsync uses that
            // path there.
            if (Build.VERSION.SDK_INT >= 28) {
                return HandlerCompat.createAsync(mainLooper)
            }
            return try {
                // The final true asks the three-argument constructor for an asynchronous handler,
                // whose messages are not held back by synchronization barriers.
                Handler::class.java
                    .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(mainLooper, null, true)
            } catch (e: IllegalAccessException) {
                // If the constructor is missing, inaccessible or not instantiable, a warning is
                // logged and an ordinary main-thread handler is returned.
                fallbackHandler(mainLooper, e)
            } catch (e: InstantiationException) {
                fallbackHandler(mainLooper, e)
            } catch (e: NoSuchMethodException) {
                fallbackHandler(mainLooper, e)
            } catch (e: InvocationTargetException) {
                // Exceptions thrown inside the constructor are unwrapped: runtime exceptions and
                // errors are rethrown as they are, and any other cause is wrapped in
                // RuntimeException.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        private fun fallbackHandler(mainLooper: Looper, e: Exception): Handler {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            return Handler(mainLooper)
        }

        private fun loadMetaData(context: Context): Bundle {
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA,
            )
            // With no meta-data the shared empty bundle is used, so getSessionsEnabled returns
            // null instead of failing.
            return info.metaData ?: Bundle.EMPTY
        }

        /** Binds the touchpad include (layout_touchpad); the whole panel is the touch area. */
        @JvmStatic
        fun bind(view: View): DelegateWrapper {
            // missingId follows the check order (image, linear layout, text view), so the
            // exception names the first child not found. For example, if the image exists but the
            // linear layout does not, it names rootLottieResource.
            var missingId = R.id.btnLottieAppBackgroundImage
            if (ViewBindings.findChildViewById(view, R.id.btnLottieAppBackgroundImage) as ImageView? != null) {
                missingId = R.id.rootLottieResource
                if (ViewBindings.findChildViewById(view, R.id.rootLottieResource) as LinearLayout? != null) {
                    missingId = R.id.txtSamsungLogo
                    if (ViewBindings.findChildViewById(view, R.id.txtSamsungLogo) as TextView? != null) {
                        // The three children are only checked, not kept, and the cast fails if the
                        // root is not a ConstraintLayout.
                        return DelegateWrapper(view as ConstraintLayout, 2)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        @JvmStatic
        fun buildCacheFileName(url: String, format: FileExtension, includeDot: Boolean): String {
            val ext = format.extension
            // Despite its name, prefix is appended last. With includeDot, .temp goes before the
            // extension to mark a file that is still being written.
            val prefix = if (includeDot) ".temp".plus(ext) else ext
            val sanitized = url.replace(Regex("\\W+"), "")
            // lottie_cache_ has 13 characters, so the finished name is at most 13 + (242 − suffix
            // length) + suffix length = 255 characters.
            val max = 242 - prefix.length
            val cleaned = if (sanitized.length > max) {
                // A longer sanitized url is replaced by its 32-character MD5 hex digest. If MD5 is
                // unavailable, the url is cut to max characters instead.
                val md5 = try {
                    MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    return Utils.concat("lottie_cache_", sanitized.substring(0, max), prefix)
                }
                val digest = md5.digest(sanitized.toByteArray())
                buildString {
                    for (b in digest) {
                        // Adding 256 and dropping the first hex digit always leaves two lowercase
                        // digits per byte. For example, 0x0A gives 266, which is 10a and becomes
                        // 0a.
                        append(Integer.toString((b.toInt() and 0xFF) + 256, 16).substring(1))
                    }
                }
            } else sanitized
            return Utils.concat("lottie_cache_", cleaned, prefix)
        }
    }

    /**
     * The directory is resolved afresh on every call. A plain file with the directory's name is
     * deleted first, and the mkdirs result is not looked at.
     */
    fun cacheDirectory(): File {
        val cache = target as CacheContext
        val file = File(cache.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    @Throws(IOException::class)
    fun writeTempCacheFile(url: String, stream: InputStream, format: FileExtension): File {
        // The file is written under its .temp name, which findCachedFile never probes, so a partly
        // written file is not found by it.
        val fileName = buildCacheFileName(url, format, true)
        val file = File(cacheDirectory(), fileName)
        // Nested finally blocks close the output and then the input stream, even if copying
        // throws. The caller's stream is therefore closed when this returns.
        try {
            val output: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                output.flush()
            } finally {
                output.close()
            }
        } finally {
            stream.close()
        }
        return file
    }

    /**
     * The final names are probed in order JSON, ZIP, GZIP, and the first one that exists is
     * returned. A JSON file therefore hides any ZIP or GZIP file for the same url.
     */
    fun findCachedFile(url: String): File? {
        val jsonFile = File(cacheDirectory(), buildCacheFileName(url, FileExtension.JSON, false))
        if (jsonFile.exists()) {
            return jsonFile
        }
        val zipFile = File(cacheDirectory(), buildCacheFileName(url, FileExtension.ZIP, false))
        if (zipFile.exists()) {
            return zipFile
        }
        val gzipFile = File(cacheDirectory(), buildCacheFileName(url, FileExtension.GZIP, false))
        if (gzipFile.exists()) {
            return gzipFile
        }
        return null
    }

    private fun updateFlag(gesturePending: Boolean) {
    }

    override fun setScreenVisible(visible: Boolean) {
        // Kind 24 ignores this call. Otherwise it only ever sets the brands screen's interstitialEnabled to true and never
        // clears it.
        if (kind == 24) return
        if (visible) (target as ZalvaDorScreen).interstitialEnabled = true
    }

    private fun reset() {
    }

    /**
     * The file name is ignored, and every call wraps the helper's current writable database.
     */
    override fun createFileEntry(fileName: String): DbConnection =
        SupportSQLiteConnection((target as SupportSQLiteOpenHelper).writableDatabase)

    override fun zza(): FutureResult {
        // The banner request is built for the builder's own ad source, with an empty extras bundle
        // and 0 in its int slot, and the result of zzb() on it is returned.
        val builder = target as AdRequestBuilder
        return builder.buildRequest(
            builder.adSource,
            null,
            "BANNER",
            null,
            null,
            0,
            null,
            Bundle(),
            null,
        ).zzb()
    }

    override fun get(): Any {
        // The context is dug out through two wrappers, and a new ReviewClient is made on every
        // call.
        val context = ((target as AdViewHolder).contextHolder as ReviewContextWrapper).context
        return ReviewClient(context)
    }

    override fun createUriFetcher(uri: Uri?): com.bumptech.glide.load.data.e_2 =
        com.bumptech.glide.load.data.m_2(1, uri, target as ContentResolver)

    override fun createPresenter(config: LoaderRegistry?): DataLoader {
        // Kind 4 gets a loader over the RoomHolder target, and every other kind gets a UriLoader
        // given this wrapper.
        return when (kind) {
            4 -> HolderLoader(target as RoomHolder, 1)
            else -> UriLoader(this)
        }
    }

    override fun runCallback() {
        // Only kind 24 acts, by calling target as a no-argument function; all other kinds ignore
        // the call.
        when (kind) {
            24 -> (target as Function0<*>).invoke()
        }
    }

    fun getSessionsEnabled(): Boolean? {
        val bundle = target as Bundle
        // Returning null when the key is absent lets callers tell an unset flag from an explicit
        // false.
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    fun onQueueWillChange() {
    }

    fun onQueueChanged() {
    }

    fun notifyPlaybackChanged() {
        // Only the cast runs: a wrong target throws, and otherwise nothing happens.
        // notifyStateChanged below behaves the same way.
        target as RemoteClient
    }

    fun notifyStateChanged() {
        target as RemoteClient
    }

    fun onQueueReloaded() {
    }

    fun notifyStatusUpdated() {
        val listener = (target as RemoteClient).statusListener
        // With no status listener set, the update is dropped.
        if (listener != null) {
            listener.onStatusUpdated()
        }
    }

    fun onTrackChanged(indexes: IntArray?, index: Int) {
    }

    fun onTrackSelected(indexes: IntArray?) {
    }

    fun onItemsMoved(
        fromList: ArrayList<*>?,
        toList: ArrayList<*>?,
        index: Int,
    ) {
    }

    fun onTracksUpdated(entries: Array<QueueEntry?>?) {
    }

    fun onSelectionChanged(indexes: IntArray?) {
    }

    override fun onNextPageClick(view: View): Boolean {
        // The next index comes from the view passed in but is applied to the target's pager. The
        // page changes only when pager.isUserInputEnabled is set, and the click is reported handled either way.
        val newItem = (view as ViewPager2).currentItem + 1
        val pager = (target as PagerAccessibility).pager as ViewPager2
        if (pager.isUserInputEnabled) pager.setCurrentItem(newItem, true)
        return true
    }

    override fun onServiceLost(serviceInfo: DiscoveredService) {
        val host = serviceInfo.host
        // The service is logged first. If it has no resolved host address, it is only logged, and
        // no removal is attempted.
        Log.v(">>>>>nsdResolved(", "" + host + ":" + serviceInfo.hostIp)
        val hostAddress = host?.hostAddress
        if (hostAddress == null) {
            Log.e("NSD_ERROR", "Host is null, cannot remove service")
            return
        }
        val dispatcher = Dispatchers.Default
        // Each event creates its own scope on the main dispatcher, and nothing here keeps or
        // cancels that scope.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch(block = RemoveDeviceAction(target as DeviceConnectScreen, hostAddress, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onServiceRegistered(serviceInfo: DiscoveredService) {
        Log.v(
            (target as DeviceConnectScreen).logTag,
            ">>>>>onNsdRegistered" + serviceInfo.host + ":" + serviceInfo.hostIp,
        )
    }

    override fun onServiceFound(serviceInfo: DiscoveredService) {
        Log.v(
            (target as DeviceConnectScreen).logTag,
            ">>>>>nsdFound" + serviceInfo.serviceName,
        )
    }

    override fun onServiceResolved(serviceInfo: DiscoveredService) {
        val screen = target as DeviceConnectScreen
        val hostIp = serviceInfo.hostIp
        Log.v(
            screen.logTag,
            ">>>>>nsdResolved" + serviceInfo.host + ":" + hostIp,
        )

        // A missing host name or ip becomes an empty string, so a device entry is still added.
        // Every resolved service is recorded with the type android_tv.
        val deviceName = serviceInfo.hostName ?: ""
        val ip = hostIp ?: ""
        val device = DeviceInfo("android_tv", deviceName, ip)

        val dispatcher = Dispatchers.Default
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch(block = LogAndAddDeviceAction(device, null, screen) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDiscoveryFailed(msg: String) {
        (target as DeviceConnectScreen).let {
            Log.v(it.logTag, ">>>>>onNsdError: $msg")
        }
    }

    override fun onDiscoveryStopped() {
        val screen = target as DeviceConnectScreen
        Log.v(
            screen.logTag,
            ">>>>>onNsdDiscoveryFinished",
        )
        val dispatcher = Dispatchers.Default
        val scope = CoroutineScope(Dispatchers.Main)
        // Once discovery stops, the screen's empty state is refreshed on the main thread.
        scope.launch(block = UpdateEmptyStateAction(screen, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onSuccess(result: Any?) {
        val device = result as Device?
        val s = target as RokuRemoteControl
        if (device == null) return
        // For a found device, POWER_ON is sent and then ActionRunnable(29) is posted through the
        // remote control screen.
        s.sendKeyPress(KeyPressKeyValues.POWER_ON)
        s.postAction(ActionRunnable(29))
    }

    override fun onError(ex: Exception) {
        val s = target as RokuRemoteControl
        val activity = s.activity
        // The internet error message is shown only while the fragment has an activity; otherwise
        // the error is dropped.
        if (activity != null) {
            val message = s.getString(R.string.internetErrorMsg)
            FragmentNavigationUtils.showMessage(activity, message)
        }
    }

    override fun onRequestCompleted(
        requestId: String?, timestamp: Long, type: Int,
        requestData: ActionKeyProvider?, writeWatermarkUs: Long, averageFrameLatencyUs: Long,
    ) {
        val pending = target as PendingRequestResult
        try {
            // On completion, type becomes the status code with result tag 2. An
            // IllegalStateException from delivering the result is logged and not rethrown.
            pending.f(RequestResult(Status(type, null, null), 2))
        } catch (e: IllegalStateException) {
            val logger = RequestLogs.LOGGER
            Log.e(logger.tag, logger.format("Result already set when calling onRequestCompleted"), e)
        }
    }

    override fun onRequestReplaced(
        requestId: String?, timestamp: Long,
        qualifierIds: Long, writeWatermarkUs: Long,
    ) {
        val pending = target as PendingRequestResult
        try {
            // On replacement, a fixed status code of 2103 is delivered with tag 1, and the same
            // IllegalStateException handling applies.
            val status = Status(2103, null, null)
            pending.f(RequestResult(status, 1))
        } catch (e: IllegalStateException) {
            val logger = RequestLogs.LOGGER
            Log.e(logger.tag, logger.format("Result already set when calling onRequestReplaced"), e)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        val ex = task.exception
        val cont = target as CancellableContinuation<Any?>
        // The exception is checked first, so a failed task resumes with its error. Only a task
        // that neither failed nor was cancelled has its result read.
        if (ex != null) {
            cont.resumeWith(Result.failure(ex))
        } else if (task.isCanceled) {
            // The coroutine is cancelled without a cause.
            cont.cancel(null)
        } else {
            cont.resumeWith(Result.success(task.result))
        }
    }

    override fun readShort(): Short {
        // Despite its name, this reads one byte, from 0 to 255, and throws EndOfStreamException at
        // the end of the stream.
        val byte = (target as InputStream).read()
        if (byte == -1) throw EndOfStreamException()
        return byte.toShort()
    }

    /**
     * Two bytes are read high byte first. For example, 0x12 then 0x34 give 0x1234, which is 4660.
     */
    override fun readUnsignedShort(): Int =
        (readShort().toInt() shl 8) or readShort().toInt()

    override fun readFully(length: Int, data: ByteArray): Int {
        var total = 0
        var lastRead = 0
        // The loop is needed because read may return fewer bytes than asked for. For example,
        // length 10 with reads of 6 and then -1 returns 6. It throws only when the stream ends
        // before any byte is read, and length 0 returns 0 without reading.
        while (total < length) {
            lastRead = (target as InputStream).read(data, total, length - total)
            if (lastRead == -1) break
            total += lastRead
        }
        if (total == 0 && lastRead == -1) {
            throw EndOfStreamException()
        }
        return total
    }

    override fun skip(count: Long): Long {
        var amount = count
        // A negative count skips nothing.
        if (amount < 0L) return 0L
        while (amount > 0L) {
            val source = target as InputStream
            val skip = source.skip(amount)
            if (skip > 0L) {
                amount -= skip
            } else {
                // When skip makes no progress, one byte is read to tell the end of the stream
                // apart from a stall. For example, asking for 100 with 40 bytes left returns 40.
                if (source.read() == -1) break
                amount -= 1L
            }
        }
        return count - amount
    }

    fun notifyMetadataUpdated() {
        val listener = (target as RemoteClient).metadataListener
        // With no metadata listener set, the update is dropped.
        if (listener != null) {
            listener.onMetadataUpdated()
        }
    }

    fun onIndexesChanged(indexes: IntArray?) {
    }

    override fun onConnected(extraEp: Bundle?) {
        val c = target as com.google.android.gms.common.api.internal.o_2
        val lock = c.l
        // Everything below runs while c.l is locked. The first bundle is stored in h, and later
        // non-null bundles are merged into it. Then i is set to SUCCESS and the static j is called
        // with c.
        lock.lock()
        try {
            val ep = c.h
            if (ep == null) {
                c.h = extraEp
            } else if (extraEp != null) {
                ep.putAll(extraEp)
            }
            c.i = ConnectionState.SUCCESS
            com.google.android.gms.common.api.internal.o_2.j(c)
        } finally {
            lock.unlock()
        }
    }

    override fun onConnectionResult(result: ConnectionState?) {
        val c = target as com.google.android.gms.common.api.internal.o_2
        val lock = c.l
        lock.lock()
        try {
            // The given state, which may be null, is stored in i, and then j is called, under the
            // same lock.
            c.i = result
            com.google.android.gms.common.api.internal.o_2.j(c)
        } finally {
            lock.unlock()
        }
    }

    override fun onConnectionSuspended(i: Int) {
        val c = target as com.google.android.gms.common.api.internal.o_2
        val lock = c.l
        lock.lock()
        try {
            // If k is unset and field j is non-null and has a resolution, k is set and d receives
            // the suspension. Otherwise k is cleared and the static i is called with c and the
            // cause.
            if (!c.k &&
                c.j != null &&
                c.j!!.hasResolution()
            ) {
                c.k = true
                (c.d).onConnectionSuspended(i)
            } else {
                c.k = false
                com.google.android.gms.common.api.internal.o_2.i(c, i)
            }
        } finally {
            lock.unlock()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The change is passed to AdView's static accessor together with the target view.
        AdView.`access$001`(target as AdView, newConfig)
    }

}
