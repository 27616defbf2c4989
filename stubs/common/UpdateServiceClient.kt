/*
 * Stand-in for Play Core's in-app update service client and its manager, under the names the app's inlined
 * update calls use (the Play Store is not here). No service is bound, so requests fail with -9 (API not
 * available), unless a test's own call sets an available update; then the bound stand-in service answers with it,
 * a started flexible flow reports "downloaded" (11) and completing it reports "installed" (4).
 */
package common

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import support.PlayLogger

class UpdateServiceClient {
    @JvmField val listeners = mutableListOf<InstallStateUpdatedListener>()

    /** The bound service: there is one only while a test has set an available update. */
    val service: UpdateConnection? get() = if (availableUpdate != null) UpdateConnection(this) else null
    val a: UpdateConnection? get() = service

    fun report(status: Int) {
        val state = InstallState(status)
        listeners.toList().forEach { it.onStateUpdate(state) }
    }

    companion object {
        @JvmField val logger = PlayLogger("AppUpdateService")
        @JvmField val e = logger

        /** Set only by a test's own call. */
        @JvmField var availableUpdate: AppUpdateInfo? = null
    }
}

class UpdateConnection(@JvmField val client: UpdateServiceClient) {
    private val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler
    fun a(): Handler = handler
}

class UpdateManager(@JvmField val context: Context) : AppUpdateManager {
    @JvmField val client = UpdateServiceClient()
    val c: Context get() = context
    val a: UpdateServiceClient get() = client

    override fun registerListener(listener: InstallStateUpdatedListener) {
        client.listeners.add(listener)
    }

    override fun unregisterListener(listener: InstallStateUpdatedListener) {
        client.listeners.remove(listener)
    }

    override fun startUpdateFlowForResult(info: AppUpdateInfo, updateType: Int, activity: Activity, requestCode: Int): Boolean {
        if (info !== UpdateServiceClient.availableUpdate || !info.isUpdateTypeAllowed(updateType)) return false
        // The stand-in store "downloads" at once.
        Handler(Looper.getMainLooper()).post { client.report(11) }
        return true
    }
}
