/* The shrunk name x0.i_2 of a one-argument Kotlin function (kotlin.jvm.functions.Function1), as
   subscription.ObserverWrapper's kind-3 constructor takes it. */
package x0

typealias i_2 = (Any?) -> Any?
