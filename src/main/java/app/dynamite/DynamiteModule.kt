/*
 * Wraps Play services' DynamiteModule: load takes a context, version policy and module id, loads
 * the module and wraps it, and instantiate then gets an IBinder for a class name from that loaded
 * module.
 */
package app.dynamite

import android.content.Context
import android.os.IBinder

/** Play services' `DynamiteModule` (in play-services-basement) under the name and members DialogUtils uses. */
class DynamiteModule(@JvmField val module: com.google.android.gms.dynamite.DynamiteModule) {

    fun instantiate(className: String): IBinder = module.instantiate(className)

    companion object {
        // Hands callers the library's PREFER_REMOTE policy to pass to load.
        @JvmField
        val LOAD_POLICY: com.google.android.gms.dynamite.DynamiteModule.VersionPolicy =
            com.google.android.gms.dynamite.DynamiteModule.PREFER_REMOTE

        @JvmStatic
        fun load(
            context: Context,
            policy: com.google.android.gms.dynamite.DynamiteModule.VersionPolicy,
            moduleId: String,
        ): DynamiteModule = DynamiteModule(com.google.android.gms.dynamite.DynamiteModule.load(context, policy, moduleId))
    }
}
