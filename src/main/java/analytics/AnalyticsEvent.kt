package analytics

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * Logs one analytics event. The screens launch it as a coroutine block (usually on IO); the completion
 * argument of the recovered call sites is not used.
 */
class AnalyticsEvent(
    private val context: Context,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        log(context, name)
    }

    companion object {
        @JvmStatic
        fun log(context: Context, name: String) {
            AnalyticsLogger.logEvent(context, name)
        }
    }
}
