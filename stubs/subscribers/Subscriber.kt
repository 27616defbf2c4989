/* Stand-in for Firebase Sessions' `SessionSubscriber` (not served here) under the name
   app/session/Dependency.kt holds. */
package subscribers

interface Subscriber
