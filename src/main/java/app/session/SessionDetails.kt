/*
 * Value holding a session identifier, and equality compares sessionId.
 */
package app.session

data class SessionDetails(
    val sessionId: String
)
