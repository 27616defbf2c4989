/*
 * Adapts one object to several callback interfaces by keeping a single target and casting it,
 * inside each method, to the type that method expects. The constructor or assignment that filled
 * target therefore decides which methods can run, and most methods throw ClassCastException when
 * target holds another type. The Context constructor builds or reuses an identity key store and
 * keeps it as target, and k installs the handler that onEvent later reads. The session methods
 * share one stored last-use time: recordScreenEvent writes it, while hasSessionData and
 * isSessionExpired read it. Discovery callbacks log through a WifiStateReceiver target, and a
 * resolved service starts a coroutine.
 */
package app.callbacks

import android.app.Service
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import app.certificates.CertificateGenerator
import app.discovery.DiscoveredService
import app.discovery.DiscoveryListener
import app.bubble.BubbleFingerListener
import app.nsd.ResolveServiceAction
import app.security.CryptoSetup
import com.zalnovex.universal.tv.remote.utils.receiver.WifiStateReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import n.D_2
import n.l_2
import n.w_2
import o6.o_2
import o6.p_2
import p5.U_2
import p5.m0_2
import p5.x_2
import t3.j
import v4.L0_2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.Certificate
import java.util.Locale
import java.util.UUID
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Combined callback whose behaviour depends on the object held in [target].
 */
class CompositeCallback(var target: Any?) :
    W8.e_2,
    f.b_2,
    m6.b_2,
    n6.a_2,
    w_2,
    DiscoveryListener,
    BubbleFingerListener {

    /**
     * Sets target to a new L0_2 and adds the fixed hex string to its d collection; putAdMobExtras
     * may later remove that same string.
     */
    constructor() : this(L0_2()) {
        (target as L0_2).d.add("B3EEABB8EE11C2BE770B684D95219ECB")
    }

    /**
     * Starts with a null target and replaces it with the Android key store that holds the ALIAS
     * entry. A KeyStoreException from getInstance becomes IllegalStateException. IO or other
     * security failures while loading are swallowed and leave keyStore null, which forces a fresh
     * store from createIdentityKeyStore. A failing containsAlias also counts as no key.
     */
    constructor(context: Context) : this(null) {
        CryptoSetup.initialize()
        var keyStore: KeyStore? = null
        try {
            val instance = KeyStore.getInstance("AndroidKeyStore")
            instance.load(null)
            keyStore = instance
        } catch (e: KeyStoreException) {
            throw IllegalStateException("Unable to get default instance of KeyStore", e)
        } catch (ignored: IOException) {
        } catch (ignored: GeneralSecurityException) {
        }
        var hasKey = false
        if (keyStore != null) {
            try {
                hasKey = keyStore.containsAlias(ALIAS)
            } catch (ignored: KeyStoreException) {
            }
        }
        val identityKeyStore = if (hasKey) {
            keyStore
        } else {
            try {
                createIdentityKeyStore()
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException("Unable to create identity KeyStore", e)
            }
        }
        target = identityKeyStore
        // The trust manager factory built from the same store is only checked and is not kept. If
        // it has no X509TrustManager, IllegalStateException is thrown, while KeyStoreException and
        // NoSuchAlgorithmException are swallowed.
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(identityKeyStore)
            if (trustManagerFactory.trustManagers.none { it is X509TrustManager }) {
                throw IllegalStateException("No trust manager found")
            }
        } catch (ignored: KeyStoreException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }
    }

    /**
     * Leaves target null, so the finger methods do nothing and the non-nullable casts elsewhere
     * fail until target is assigned.
     */
    constructor(unused: Int) : this(null)

    /**
     * Forwards to another CompositeCallback held in target, so instances can be chained; a null
     * target drops the event, and move and up behave the same way.
     */
    override fun onFingerDown(x: Float, y: Float) {
        (target as CompositeCallback?)?.onFingerDown(x, y)
    }

    override fun onFingerMove(x: Float, y: Float) {
        (target as CompositeCallback?)?.onFingerMove(x, y)
    }

    override fun onFingerUp(x: Float, y: Float) {
        (target as CompositeCallback?)?.onFingerUp(x, y)
    }

    /**
     * For a D_2 fragment, calls fragment.z.k().c(false) first, then delegates to the e of the o.k
     * target when e is non-null.
     */
    override fun a(fragment: l_2?, complete: Boolean) {
        if (fragment is D_2) {
            fragment.z.k().c(false)
        }
        (target as o.k).e?.a(fragment, complete)
    }

    @Throws(W8.d_2::class, IOException::class)
    override fun d(inputStream: B3.a_2, outputStream: B3.a_2): Boolean {
        // The header read here supplies the method name a and the sequence id c, and every reply
        // echoes both.
        val messageBeginX = inputStream.y()
        val seqId = messageBeginX.c
        try {
            // Any name other than onStatusChanged gets an error reply with code 1, built from the
            // same name and sequence id and flushed through Z8.d_2.c, and the method still returns
            // true.
            if ("onStatusChanged" != messageBeginX.a) {
                // Skip the payload of the unknown request
                X8.a_2.c(inputStream, 12.toByte())
                inputStream.z()
                val response = W8.a_2(1, "Invalid method name: '" + messageBeginX.a + "'")
                outputStream.Q(X8.k(messageBeginX.a, 3.toByte(), messageBeginX.c))
                response.b(outputStream)
                outputStream.R()
                (outputStream.b as Z8.d_2).c()
                return true
            }
            // The entry gets a one-element BooleanArray in d before a(inputStream) reads the
            // arguments; after that its a, b and c supply the device id, status and position.
            val entry = l3.h_2()
            entry.d = BooleanArray(1)
            entry.a(inputStream)
            inputStream.z()
            // The cast result is unused; the cast only throws when target is not a t3.g_2.
            target as t3.g_2
            val deviceId = entry.a
            val status = entry.b
            val position = entry.c
            // Listeners are looked up by device id in j.e, and an unknown id means no callbacks
            // while the request still counts as handled. Each listener call is wrapped, so a
            // throwing listener is logged and the rest still run.
            val listeners = j.e[deviceId] as t3.f_2?
            if (listeners != null) {
                for (listener in listeners.c) {
                    try {
                        (listener as u3.a_2).onStatusChange(t3.f_2.b(status), position)
                    } catch (e: Exception) {
                        Log.e("PlayerDeviceImpl", "Error calling status listener", e)
                    }
                }
            }
            return true
        } catch (e: X8.l_2) {
            inputStream.z()
            val response = W8.a_2(7, e.message)
            val responseHeader = X8.k(
                messageBeginX.a,
                3.toByte(),
                seqId
            )
            outputStream.Q(responseHeader)
            response.b(outputStream)
            outputStream.R()
            (outputStream.b as Z8.d_2).c()
            return false
        }
    }

    /**
     * Stores the handler that onEvent later reads from target; the debug line is written only when
     * that log level is enabled for TAG.
     */
    override fun k(handler: o_2?) {
        target = handler
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun c(result: Any?) {
        val activityResult = result as f.a_2?
        val fragmentManager = target as m0.M_2
        // pollLast takes the most recently added pending request, so results are matched last-in,
        // first-out. An empty queue or an unknown fragment id is logged and the result is dropped,
        // and a null result throws at the !! below.
        val pendingData = fragmentManager.E.pollLast() as m0.I_2?
        if (pendingData == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
            return
        }
        val who = pendingData.a
        val fragment = fragmentManager.c.h(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            return
        }
        fragment.A(pendingData.b, activityResult!!.a, activityResult.b)
    }

    /**
     * Returns false for fragmentManager.c itself; otherwise it defers to fragmentManager.e, or
     * returns false when e is null.
     */
    override fun e(fragment: l_2?): Boolean {
        val fragmentManager = target as o.k
        if (fragment === fragmentManager.c) {
            return false
        }
        (fragment as D_2).A
        return fragmentManager.e?.e(fragment) ?: false
    }

    override fun onEvent(event: String?, parameters: Bundle?) {
        (target as o_2?)?.let { handler ->
            try {
                // For event "open" with a bundle holding id=5, the breadcrumb is
                // $A$:{"name":"open","parameters":{"id":5}}. A null bundle throws
                // NullPointerException, which the JSONException catch does not cover.
                val breadcrumb = "\$A\$:" + eventToJson(parameters!!, event)
                val core = handler.a
                // The breadcrumb carries milliseconds elapsed since core.d, not wall-clock time,
                // and is queued through core.o.a.a as a p_2 task.
                val elapsedMillis = System.currentTimeMillis() - core.d
                core.o.a.a(p_2(core, elapsedMillis, breadcrumb, 0))
            } catch (ignored: JSONException) {
                Log.w(TAG, "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    // DiscoveryListener
    override fun onServiceFound(nsdService: DiscoveredService) {
        // The found, failed, stopped and registered events are only logged under the receiver's
        // tag; only a resolved service triggers further work.
        Log.v((target as WifiStateReceiver).tag, ">>>>>nsdFound" + nsdService.serviceName)
    }

    override fun onDiscoveryFailed(error: String) {
        Log.v((target as WifiStateReceiver).tag, ">>>>>onNsdError: $error")
    }

    override fun onServiceResolved(nsdService: DiscoveredService) {
        val receiver = target as WifiStateReceiver
        Log.v(receiver.tag, ">>>>>nsdResolved" + nsdService.host + ":" + nsdService.port)
        // Each resolution launches ResolveServiceAction for the receiver in a new scope on the
        // main dispatcher, passing null as its second argument.
        CoroutineScope(Dispatchers.Main).launch(block = ResolveServiceAction(receiver, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDiscoveryStopped() {
        Log.v((target as WifiStateReceiver).tag, ">>>>>onNsdDiscoveryFinished")
    }

    override fun onServiceRegistered(nsdService: DiscoveredService) {
        Log.v(
            (target as WifiStateReceiver).tag,
            ">>>>>onNsdRegistered" + nsdService.host + ":" + nsdService.port
        )
    }

    override fun onServiceLost(nsdService: DiscoveredService) {
        val host = nsdService.host
        // This log line uses a literal tag instead of the receiver's; the receiver is cast only
        // when the host or its address is missing.
        Log.v(">>>>>nsdResolved(", "$host:${nsdService.port}")
        if (host?.hostAddress == null) {
            Log.e((target as WifiStateReceiver).tag, "Host is null, cannot remove service")
        }
    }

    /**
     * Reads a cached copy of the settings from local storage, or returns null if it is not present
     * or cannot be read.
     */
    fun readCachedSettings(): JSONObject? {
        // fis stays null unless the file exists, and it is handed to o6.f_2.b in finally on every
        // path.
        var fis: FileInputStream? = null
        var cachedSettings: JSONObject? = null

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Checking for cached settings...", null)
        }

        try {
            // Null is returned when target is not a File, when the file is missing, or when its
            // contents are unreadable or malformed; the outer handler catches a failed cast.
            val settingsFile = target as File
            if (settingsFile.exists()) {
                fis = FileInputStream(settingsFile)
                try {
                    cachedSettings = JSONObject(o6.f_2.i(fis))
                } catch (e: Exception) {
                    Log.e(TAG, "Failed to fetch cached settings", e)
                }
            } else {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Settings file does not exist.", null)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to fetch cached settings", e)
        } finally {
            o6.f_2.b(
                fis,
                "Error while closing settings cache file."
            )
        }

        return cachedSettings
    }

    /**
     * Stores the bundle in builder.b under the AdMobAdapter class name. When the bundle's
     * _emulatorLiveAds flag is true, the hex string added by the no-argument constructor is
     * removed from builder.d.
     */
    fun putAdMobExtras(bundle: Bundle) {
        val builder = target as L0_2
        val name = AdMobAdapter::class.java.name
        builder.b.putBundle(name, bundle)
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            builder.d.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
    }

    fun serviceLogger(): U_2 {
        // m0_2.e is called on the logger before it is returned, the same step recordScreenEvent
        // applies to its worker.
        val logger = m0_2.a(target as Service, null, null).i
        m0_2.e(logger)
        return logger
    }

    /**
     * Whether the stored last-use time is older than the configured timeout.
     * False if no time is stored.
     */
    val isSessionExpired: Boolean
        get() {
            // With a stored time of 4000 and now at 10000, elapsed is 6000. The session counts as
            // expired only if the limit from g.c0 for x_2.h0 is below 6000; an equal value does
            // not expire it.
            if (hasSessionData()) {
                val serviceController = target as m0_2
                val now = System.currentTimeMillis()
                val store = serviceController.h
                m0_2.b(store)
                val elapsed = now - store.z.a()
                if (elapsed > serviceController.g.c0(null, x_2.h0)) {
                    return true
                }
            }
            return false
        }

    fun recordScreenEvent(screenName: String, extraParams: Bundle) {
        val serviceController = target as m0_2
        // worker.X() always runs first, and nothing is recorded when serviceController.f() returns
        // true.
        val worker = serviceController.j
        m0_2.e(worker)
        worker.X()
        if (serviceController.f()) {
            return
        }
        // Build a URI path from the screen name with the extras as query parameters
        val uriPath: String? = if (extraParams.isEmpty) {
            null
        } else {
            val screenPath = if (screenName.isEmpty()) "auto" else screenName
            val builderUri = Uri.Builder()
            builderUri.path(screenPath)
            for (key in extraParams.keySet()) {
                builderUri.appendQueryParameter(key, extraParams.getString(key))
            }
            builderUri.build().toString()
        }

        // Stores the path in store.y and refreshes the last-use time in store.z, which
        // hasSessionData and isSessionExpired read. m0_2.b is called on the store before each
        // access, as those methods also do.
        if (!TextUtils.isEmpty(uriPath)) {
            val store = serviceController.h
            m0_2.b(store)
            store.y.i(uriPath)
            m0_2.b(store)
            store.z.b(System.currentTimeMillis())
        }
    }

    /**
     * Checks whether a last-use time has been stored.
     */
    fun hasSessionData(): Boolean {
        // A stored time of zero or below counts as no session data.
        val store = (target as m0_2).h
        m0_2.b(store)
        return store.z.a() > 0L
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        /**
         * ALIAS names the key entry that the Context constructor checks for and that
         * createIdentityKeyStore writes.
         */
        private const val ALIAS = "androidtv-local"

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun createIdentityKeyStore(): KeyStore {
            // Loading with null gives a handle on the Android key store. An IOException there is
            // rethrown as GeneralSecurityException, so callers handle a single exception type.
            val keyStoreInstance = KeyStore.getInstance("AndroidKeyStore")
            try {
                keyStoreInstance.load(null)
            } catch (e: IOException) {
                throw GeneralSecurityException("Unable to create empty keyStore", e)
            }
            val commonName = UUID.randomUUID().toString()
            // The RSA pair uses the provider's default parameters. Its private key is stored under
            // ALIAS with no password and a one-certificate chain that CertificateGenerator builds
            // from the same pair.
            val keyPair = KeyPairGenerator.getInstance("RSA").generateKeyPair()
            try {
                keyStoreInstance.setKeyEntry(
                    ALIAS, keyPair.getPrivate(),
                    null, arrayOf<Certificate>(CertificateGenerator.generate(keyPair))
                )
            } catch (e: IllegalArgumentException) {
                // Retry with English as the default locale, then restore the previous one
                val previousLocale = Locale.getDefault()
                try {
                    Locale.setDefault(Locale.ENGLISH)
                } catch (_: Exception) {
                }
                keyStoreInstance.setKeyEntry(
                    ALIAS, keyPair.getPrivate(),
                    null, arrayOf<Certificate>(CertificateGenerator.generate(keyPair))
                )
                // After the retry succeeds, the earlier default locale is put back; a failure to
                // change the locale is ignored either way.
                try {
                    Locale.setDefault(previousLocale)
                } catch (_: Exception) {
                }
            }
            return keyStoreInstance
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(parameters: Bundle, event: String?): String {
            val breadcrumb = JSONObject()
            val parmObject = JSONObject()
            // Each bundle value is stored under its own key in a nested object, which is then
            // wrapped together with the event name.
            for (key in parameters.keySet()) {
                parmObject.put(key, parameters[key])
            }
            breadcrumb.put("name", event)
            breadcrumb.put("parameters", parmObject)
            return breadcrumb.toString()
        }
    }

}
