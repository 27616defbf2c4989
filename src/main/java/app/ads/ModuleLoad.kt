package app.ads

import android.os.IBinder

/* Play services' dynamite module loading, as app/dialog/DialogUtils.kt loads the ads module. */

/** A failure to load or use a dynamite module (gms `DynamiteModule.LoadingException`). */
class ModuleLoadException(cause: Throwable) : Exception(cause)

/** Turns the module's binder into the object the caller needs. */
fun interface ModuleCallback {
    fun load(binder: IBinder): Any?
}
