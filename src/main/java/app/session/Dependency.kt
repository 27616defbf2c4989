/*
 * Pairs a coroutine Mutex with an optional subscriber that can be replaced.
 */
package app.session

import kotlinx.coroutines.sync.Mutex
import subscribers.Subscriber

data class Dependency(
    val mutex: Mutex,
    var subscriber: Subscriber? = null
)
