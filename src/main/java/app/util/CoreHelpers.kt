/*
 * Gathers small helpers in the companion of an abstract class whose subclasses must handle state
 * changes and typeface updates. View helpers run 150 ms alpha fades and a button animation,
 * handing completion to listener classes, and threading helpers choose between the UI thread, a
 * handler or an immediate run. Validation and formatting helpers throw on null, negative or
 * unknown input, or build strings leniently. The tracing and instant-app probes store their
 * lookups in companion fields, so reflection or package-manager work is reused on later calls.
 */
package app.util

import com.google.android.gms.common.util.PlatformVersion
import android.adservices.topics.GetTopicsResponse
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.zalnovex.universal.tv.remote.R
import H8.z_2
import androidx.appcompat.app.AppCompatActivity
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.logging.Level
import java.util.logging.Logger
import listeners.CallbackAnimationListener
import listeners.FadeAnimatorListener
import app.core.NavArgumentFlags

abstract class CoreHelpers {

    abstract fun onStateChanged(state: Int)

    abstract fun applyTypeface(typeFace: Typeface, flag: Boolean)

    companion object {
        var appContext: Context? = null
        var instantAppCache: Boolean? = null
        var isTagEnabledAltMethod: Method? = null
        var isTagEnabledMethod: Method? = null
        const val NONE: Int = 0
        @Volatile
        var topicsCache: H2.d_2? = null
        @Volatile
        var topicsManager: H2.c_2? = null
        var traceMethodFallback: Method? = null
        var traceTagApp: Long = 0L

        // FadeAnimatorListener gets code 0 here and 1 in fadeOut, along with the listener. A
        // caller whose argument is typed as ViewGroup reaches this overload rather than the View
        // one.
        fun fadeIn(view: ViewGroup?, listener: () -> Unit) {
            val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 150
                addListener(
                    FadeAnimatorListener(0, listener)
                )
                start()
            }
        }

        fun fadeOut(view: ViewGroup?, listener: () -> Unit) {
            val animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                duration = 150
                addListener(
                    FadeAnimatorListener(1, listener)
                )
                start()
            }
        }

        /** fadeIn for a page that is a plain View (the Bluetooth remote's pad pages). */
        fun fadeIn(view: android.view.View?, listener: () -> Unit) {
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
                duration = 150
                addListener(FadeAnimatorListener(0, listener))
                start()
            }
        }

        /** fadeOut for a page that is a plain View (the Bluetooth remote's touchpad and d-pad). */
        fun fadeOut(view: android.view.View?, listener: () -> Unit) {
            ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).apply {
                duration = 150
                addListener(FadeAnimatorListener(1, listener))
                start()
            }
        }

        // Uses the receiver activity as the context for loading R.anim.button_anim. bindLayout
        // below does the same for callers that hold a plain Activity.
        fun AppCompatActivity.animateView(view: LinearLayout, listener: () -> Unit) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.button_anim)
            animation.setAnimationListener(CallbackAnimationListener(listener))
            view.startAnimation(animation)
        }

        /** Plays the button animation on [view] with [activity]'s resources, then runs [listener]. */
        fun bindLayout(activity: Activity, view: LinearLayout, listener: () -> Unit) {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.button_anim)
            animation.setAnimationListener(CallbackAnimationListener(listener))
            view.startAnimation(animation)
        }

        /** Runs [callback] on [context]'s UI thread when it is an activity, else through [handler] (or at once). */
        fun postCallback(handler: android.os.Handler?, context: Context?, callback: Runnable) {
            when {
                context is Activity -> context.runOnUiThread(callback)
                handler != null -> handler.post(callback)
                else -> callback.run()
            }
        }

        // The message names the other side of the entry, so ("a", null) gives "null value in
        // entry: a=null".
        fun requireNonNullEntry(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        // Zero passes. A value of -1 with desc "size" throws IllegalArgumentException "size cannot
        // be negative but was: -1".
        fun requireNonNegative(x: Int, desc: String) {
            require(x >= 0) { "$desc cannot be negative but was: $x" }
        }

        // Copies each plain topic's taxonomy version, model version and topic id, and each
        // encrypted topic's value, key identifier and encapsulated key, keeping the response
        // order.
        fun toTopicsResult(response: GetTopicsResponse): E0.c_2 {
            return E0.c_2(response.topics.map {
                E0.e_2(
                    it.taxonomyVersion,
                    it.modelVersion,
                    it.topicId
                )
            }, response.encryptedTopics.map {
                E0.a_2(
                    it.encryptedTopic,
                    it.keyIdentifier,
                    it.encapsulatedKey
                )
            })
        }

        // True if [current] equals [other], or is [other] (trimmed) wrapped in one outer pair of parentheses.
        fun matchesParenthesized(
            current: String,
            other: String?
        ): Boolean {
            if (current == other) {
                return true
            }
            // An empty current that differs from other can never match.
            if (current.isEmpty()) {
                return false
            }
            // parenLevel counts open parentheses. Reaching zero before the last character means
            // the outer pair closes early, so "(a)(b)" fails at index 2. "((a)" ends at level 1
            // and returns false.
            var parenLevel = 0
            for ((index, char) in current.withIndex()) {
                if (index == 0 && char != '(') {
                    return false
                }
                if (char == '(') {
                    parenLevel++
                } else if (char == ')') {
                    parenLevel--
                    if (parenLevel == 0 && index != current.lastIndex) {
                        return false
                    }
                }
            }
            if (parenLevel == 0) {
                // Only inner is trimmed: "( a )" matches "a", but "(a)" does not match " a".
                val inner = current.substring(1, current.lastIndex)
                return inner.trim() == other
            }
            return false
        }

        // Takes JSSE protocol names. "TLSv1" maps to TLS_1_0, and any other spelling, even
        // "TLSv1.0", throws.
        fun tlsVersionFromJavaName(javaName: String): z_2 = when (javaName) {
            "TLSv1.3" -> z_2.TLS_1_3
            "TLSv1.2" -> z_2.TLS_1_2
            "TLSv1.1" -> z_2.TLS_1_1
            "TLSv1" -> z_2.TLS_1_0
            "SSLv3" -> z_2.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }

        fun collectionToString(collection: Collection<*>): String {
            // An empty collection yields just " }". Otherwise each element sits on its own
            // indented line, separated by commas, and "}," closes the text. No opening brace is
            // written here.
            return " }".takeIf { collection.isEmpty() } ?: buildString {
                collection.joinToString(
                    separator = ",\n",
                    prefix = "\n",
                    postfix = "\n"
                ).prependIndent("    ").let {
                    append(it)
                }
                append("},")
            }
        }

        // An InvocationTargetException is never logged. Its cause is rethrown if it is a
        // RuntimeException and wrapped in one otherwise. Other exceptions, such as a missing field
        // or method, are only logged at verbose level.
        fun logReflectionError(methodName: String, ex: Exception) {
            if (ex is InvocationTargetException) {
                if (ex.cause is RuntimeException) {
                    throw ex.cause as Throwable
                }
                throw RuntimeException(ex.cause)
            }
            Log.v("Trace", "Unable to call " + methodName + " via reflection", ex)
        }

        fun isTracingEnabled(): Boolean {
            // From API 29 the answer comes from V0.a_2.c() and no reflection runs.
            if (Build.VERSION.SDK_INT >= 29) {
                return V0.a_2.c()
            }
            return try {
                // The first call below API 29 caches the TRACE_TAG_APP value and the
                // isTagEnabled(long) method. Later calls only invoke the cached method. If the
                // lookup fails, the method stays null and the next call retries.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    val array = arrayOf<Class<*>>(java.lang.Long.TYPE)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", *array)
                }
                isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                logReflectionError("isTagEnabled", e)
                false
            }
        }

        @Synchronized
        fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            // The cached answer is reused only while the same application context object, compared
            // by identity, is passed. A different context recomputes the answer under the
            // companion lock.
            if (appContext == null || instantAppCache == null || this.appContext !== applicationContext) {
                instantAppCache = null
                // Before Android O, the app counts as instant only when its class loader can load
                // the instant-apps runtime class.
                if (PlatformVersion.isAtLeastO()) {
                    instantAppCache = applicationContext.packageManager.isInstantApp
                } else {
                    try {
                        context.classLoader
                            .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = java.lang.Boolean.TRUE
                    } catch (e: ClassNotFoundException) {
                        instantAppCache = java.lang.Boolean.FALSE
                    }
                }
                appContext = applicationContext
                return instantAppCache!!
            }

            return instantAppCache!!
        }

        fun Map<String, NavArgumentFlags?>.findMissingArguments(
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            val filteredArgs = filterTo(LinkedHashMap<String, NavArgumentFlags?>()) {
                // Keeps arguments that are neither nullable nor defaulted. A null flags value
                // makes the !! throw NullPointerException. The LinkedHashMap preserves map order
                // in the result.
                !it.value?.isNullable!! && !it.value!!.hasDefaultValue
            }
            val filteredPairs = filteredArgs.keys.filterTo(
                ArrayList<String>()
            ) {
                isArgumentMissing(it)
            }
            return filteredPairs
        }

        fun runOnUiThreadIf(
            shouldRunOnUiThread: Boolean,
            activity: Activity,
            r: Runnable
        ) {
            if (shouldRunOnUiThread) {
                activity.runOnUiThread(r)
            } else {
                r.run()
            }
        }

        fun truncateTo127(pttValuesName: String): String {
            // A 200-character name becomes its first 127 characters. Shorter names are returned
            // unchanged.
            return pttValuesName.takeIf { it.length <= 127 } ?: pttValuesName.substring(
                0,
                127
            )
        }

        // Returns index + 1 for indexes 0 to 5, so 2 gives 3. Any other index falls through to 1.
        fun lookupTlsIndex(index: Int): Int {
            val values = intArrayOf(1,2,3,4,5,6)
            for (value in values) {
                val valueIndex = value - 1
                if (value == 0) throw NullPointerException()
                if (valueIndex == index) {
                    return value
                }
            }
            return 1
        }

        fun formatLenient(str: String, vararg varArg: Any?): String {
            // A null argument becomes "null". A toString that throws is replaced by "<class@hash
            // threw exceptionClass>" after a warning is logged, so one bad argument never aborts
            // formatting.
            val objArr = varArg.map {
                if (it == null) {
                    "null"
                } else {
                    try {
                        it.toString()
                    } catch (e: Exception) {
                        val objectToString =
                            it.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(it))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING,
                                "com.google.common.base.Strings",
                                "lenientToString",
                                "Exception during lenientFormat for $objectToString",
                                e
                            )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
            }.toTypedArray()
            val sb = StringBuilder(str.length + (objArr.size * 16))
            var i = 0
            var i2 = 0
            var placeholderStart = 0
            // Only "%s" is recognised, and placeholders are filled left to right until arguments
            // or placeholders run out. ("%s=%s", 1) gives "1=%s".
            while (i < objArr.size && str.indexOf(
                    "%s",
                    i2
                ).also { placeholderStart = it } != -1
            ) {
                sb.append(str, i2, placeholderStart)
                sb.append(objArr[i])
                i2 = placeholderStart + 2
                i++
            }
            val stringBuilder = sb.append(str, i2, str.length)
            // Leftover arguments are appended in brackets: ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
            if (i < objArr.size) {
                sb.append(" [")
                var i3 = i + 1
                stringBuilder.append(objArr[i])
                while (i3 < objArr.size) {
                    sb.append(", ")
                    sb.append(objArr[i3])
                    i3++
                }
                sb.append(']')
            }
            return sb.toString()
        }
    }
}
