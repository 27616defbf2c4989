/*
 * Turns on Firebase Analytics collection for the stored context when invoked as a suspend function
 * over a coroutine scope.
 */
package app.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope

/** The analytics set-up that RemoteApp.onCreate launches on IO. */
class InitAnalyticsContinuation(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is not read; only the context matters.
        FirebaseAnalytics.getInstance(context).setAnalyticsCollectionEnabled(true)
    }
}
