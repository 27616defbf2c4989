/* Stand-in for a merged Play services provider/factory under its shrunk name (not served here), as app.startup.ServiceLocator builds
   it and app.ads.bridge.ActionDispatcher reads its app-set-ID client from it: no app-set ID is available here. */
package g5

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class e_2 {
    @JvmField
    val a: Any?

    @JvmField
    val b: Any?

    @JvmField
    val c: Any?

    @JvmField
    val kind: Int

    constructor(a: Any?, b: Any?, c: Any?, kind: Int) {
        this.a = a
        this.b = b
        this.c = c
        this.kind = kind
    }

    constructor(kind: Int) : this(null, null, null, kind)

    val appSetIdInfo: Task<Any?>
        get() = Tasks.forException(Exception("App set ID is not available"))
}
