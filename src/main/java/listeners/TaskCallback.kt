package listeners

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

/**
 * The main screen's in-app update task listeners: kind 25 hands the update info to its handler, kind 24 is the
 * failure listener, which leaves the screen as it is (no update offered).
 */
class TaskCallback(@JvmField val target: Any?, @JvmField val kind: Int) : OnSuccessListener<Any?>, OnFailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    override fun onFailure(e: Exception) {
    }
}
