/* Stand-in for the activity-result types (ActivityResult: a = resultCode, b = data; ActivityResultCallback:
   c = onActivityResult) under their shrunk names, as app.callbacks.CompositeCallback calls them. */
package f

import android.content.Intent

open class a_2(@JvmField val a: Int, @JvmField val b: Intent?)

interface b_2 {
    fun c(result: Any?)
}
