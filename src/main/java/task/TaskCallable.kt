/* The callable a Room transaction step runs (java.util.concurrent.Callable), under the name
   app/dispatch/UiActionLambda.kt (kind 0) imports. */
package task

typealias TaskCallable = java.util.concurrent.Callable<Any?>
