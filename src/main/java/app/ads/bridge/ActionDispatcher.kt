/*
 * Acts as one multi-purpose callback object: the constructor that is chosen sets kind and target.
 * Each interface method casts target to the type it expects, so a method only works on an instance
 * built for it. Among other tasks, it binds and loads native ads through the Google Mobile Ads
 * library, binds SQLite arguments, and forwards connection callbacks under a client's lock. It
 * also adjusts window insets for a status-bar guard view, creates objects by reflection, maps
 * app-set-ID task failures, and reports the results of webview initialization. Finally, it parses
 * animation streams with temp-file caching and bumps per-table version counters held in a state
 * flow. Only f, p, s and zza_3 switch on kind, and target is the only mutable state; loadAd
 * overwrites target with the loaded ad.
 */
package app.ads.bridge

import com.zalnovex.universal.tv.remote.R
import androidx.core.content.ContextCompat
import A3.q_2
import F4.u_2
import H0.e0_2
import H2.b_2
import H2.c_2
import K0.e_2
import M4.I_2
import M4.J_2
import androidx.sqlite.db.SupportSQLiteProgram
import Q0.g_2
import Q4.k
import S4.j
import T.B_2
import T.E_2
import T.i0_2
import T.j0_2
import T.k0_2
import T.l0_2
import T.p_2
import T.t0_2
import U.v_2
import U6.H_2
import a7.m_2
import a7.r_2
import adlisteners.AdPaidEventListener
import adlisteners.NativeAdLoadListener
import android.app.Application
import android.content.ClipDescription
import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.zalnovex.universal.tv.remote.presentation.ui.activity.onboarding.OnboardingScreen
import com.zalnovex.universal.tv.remote.presentation.ui.fragments.remote.RokuRemoteControl
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.O
import com.google.android.gms.common.api.internal.o_2
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzgcu
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.wseemann.ecp.api.ResponseCallback
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.Collections
import java.util.WeakHashMap
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import app.startup.N_2
import app.startup.h_2
import o.h1
import o.i1_2
import r1.n_2
import remote.RokuErrorTask
import v4.s_2
import y2.l_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared callback object; [kind] picks the variant for the methods that switch on it.
 */
class ActionDispatcher : V3.a_2, zzgcu<u_2>, g_2, k, P1.a_2, U5.c_2<Any?>, m_2<Any?>, v_2,
    ResponseCallback<Void?>, O, Continuation<Any?, Task<*>>, p_2, k5.O {

    /**
     * Among methods, only f, p, s and zza_3 read this; each constructor sets it once, either from
     * its argument or as a fixed number such as 0, 8, 15, 16 or 17.
     */
    @JvmField
    val kind: Int

    /**
     * The single payload that every method casts to its own expected type, so a mismatch shows up
     * as a ClassCastException at the cast. loadAd replaces it with the loaded NativeAd, and the
     * size constructor stores the MutableStateFlow that increment updates.
     */
    @JvmField
    var target: Any? = null

    /** Kind 2 holds a screen's view binding (the home screen's), which the screen reads back as binding. */
    val binding: Any?
        get() = target

    /**
     * Binds [ad] into [adView]; a horizontal layout (filterForHorizontal) has no media view.
     */
    fun bindNativeAdWithDefault(ad: Any, adView: NativeAdView, tagName: String, adUnitId: String, filterForHorizontal: Boolean = false) =
        populateNativeAdView(ad as NativeAd, adView, tagName, adUnitId, !filterForHorizontal)

    /**
     * Unlike bindNativeAdWithDefault, the caller passes showMedia directly and can also skip the
     * body binding through showBody.
     */
    fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView, tagName: String, adUnitId: String, showMedia: Boolean, showBody: Boolean = true) =
        populateNativeAdView(nativeAd, adView, tagName, adUnitId, showMedia, showBody)

    companion object {
        /**
         * Binds the native ad's assets to the views of [adView].
         */
        @JvmStatic
        fun populateNativeAdView(
            nativeAd: NativeAd,
            adView: NativeAdView,
            tagName: String,
            adUnitId: String,
            showMedia: Boolean,
            showBody: Boolean = true,
        ) {
            // Every asset view is registered on the NativeAdView before setNativeAd is called at
            // the end, so the ad SDK knows which views display which assets.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            // When showMedia is false, mediaView is never assigned and ad_media is not looked up;
            // when it is true, the layout must contain ad_media.
            if (showMedia) {
                val mediaView = adView.findViewById<MediaView>(R.id.ad_media)
                adView.mediaView = mediaView
                mediaView.mediaContent = nativeAd.mediaContent
            }
            (adView.headlineView as TextView).text = nativeAd.headline
            // When showBody is false, the body view is still registered but its text and
            // visibility are left as the layout set them.
            if (showBody) {
                // A missing body hides the view with INVISIBLE (4), which keeps its space in the
                // layout, unlike GONE.
                if (nativeAd.body == null) {
                    val bodyView = adView.bodyView as TextView?
                    bodyView!!.visibility = 4
                } else {
                    val bodyView = adView.bodyView as TextView?
                    bodyView!!.text = nativeAd.body
                }
            }
            // A present call-to-action is set VISIBLE (0) explicitly, so the outcome does not
            // depend on the view's prior state. The same view is cast to TextView here and to
            // Button below, so the layout's ad_call_to_action must be a Button.
            if (nativeAd.callToAction == null) {
                (adView.callToActionView as TextView).visibility = 4
            } else {
                (adView.callToActionView as TextView).visibility = 0
                val callToActionView = adView.callToActionView as Button?
                callToActionView!!.text = nativeAd.callToAction
            }
            // A missing icon uses GONE (8), so unlike the body and the call-to-action, the icon
            // gives up its space.
            if (nativeAd.icon == null) {
                (adView.iconView as ImageView).visibility = 8
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                adView.iconView!!.visibility = 0
            }
            // The AdChoicesView is created in code and attached only when the ad carries AdChoices
            // info; it is not looked up in the layout.
            if (nativeAd.adChoicesInfo != null) {
                adView.adChoicesView = AdChoicesView(adView.context)
            }
            adView.setNativeAd(nativeAd)
            // Each bind installs a paid-event listener that carries the ad unit id and the tag, so
            // revenue callbacks for this ad are reported with both.
            nativeAd.setOnPaidEventListener(AdPaidEventListener(adUnitId, nativeAd, tagName))
        }
    }

    override fun a(impression: View): Boolean {
        // The index comes from the passed pager but the move is applied to the pager held by
        // target. It goes one item back, e.g. 3 to 2, only when pager.isUserInputEnabled is set, and true is
        // returned either way.
        val viewPager = impression as ViewPager2
        val currentItem = viewPager.currentItem - 1
        // target must hold an n_2 whose field d is the ViewPager2 that actually gets moved.
        val pager = (target as n_2).d as ViewPager2
        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(currentItem, true)
        }
        return true
    }

    /**
     * Binds the stored arguments to a statement by the type code kept for each position: 1 long, 2
     * double, 3 string, 4 blob, 5 null; any other code leaves that position unbound. For example,
     * d = [0, 1, 3] binds e[1] with bindLong at index 1 and g[2] with bindString at index 2.
     */
    override fun b(statement: SupportSQLiteProgram) {
        val invoker = target as e_2
        val size = invoker.d.size
        // SQLite bind indices are 1-based, so slot 0 of each array is never read.
        for (index in 1 until size) {
            when (invoker.d[index]) {
                1 -> {
                    statement.bindLong(index, invoker.e[index])
                }
                2 -> {
                    statement.bindDouble(index, invoker.f[index])
                }
                3 -> {
                    // A position coded 3 or 4 must hold a non-null value in g or h; the !! throws
                    // otherwise.
                    val argValue = invoker.g[index]!!
                    statement.bindString(index, argValue)
                }
                4 -> {
                    val argValue = invoker.h[index]!!
                    statement.bindBlob(index, argValue)
                }
                5 -> {
                    statement.bindNull(index)
                }
            }
        }
    }

    /**
     * Runs under the client's lock and flips flag k. If k was already set, it clears k and hands
     * cause to o_2.i; otherwise it sets k and reports the suspension through callback c. Two calls
     * in a row therefore take different branches.
     */
    override fun c(cause: Int) {
        val client = target as o_2
        val lock_ = client.l
        lock_.lock()
        try {
            if (client.k) {
                client.k = false
                o_2.i(client, cause)
            } else {
                client.k = true
                client.c.onConnectionSuspended(cause)
            }
        } finally {
            lock_.unlock()
        }
    }

    /**
     * Builds a new A3.n_2 from fields c and d of the held q_2 on every call; nothing is cached.
     */
    override fun d(): Any {
        val generator_ = target as q_2
        return A3.n_2(
            generator_.c as j,
            generator_.d as g5.e_2
        )
    }

    /**
     * Completes the result held in target with a Status built from exec and with 1 in I_2; every
     * other argument is ignored. If the result is already set, the IllegalStateException is logged
     * and not rethrown, so a late completion does not crash.
     */
    override fun e(source: String, random: Long, exec: Int, next: O5.e_2?, parent: Long, manager: Long) {
        try {
            (target as J_2).f(I_2(Status(exec, null, null), 1))
        } catch (e: IllegalStateException) {
            Log.e("RemoteMediaPlayer", "Result already set when calling onRequestCompleted", e)
        }
    }

    private fun refresh(staleReload: Boolean) {
    }

    private fun reset() {
    }

    override fun f(selfCheck: Boolean) {
        // Only kind 13 reacts, and only to true; interstitialReady is never set back to false here.
        when (kind) {
            13 -> {
                if (selfCheck) {
                    val controller = target as OnboardingScreen
                    controller.interstitialReady = true
                }
            }
            else -> {}
        }
    }

    /**
     * Reads field b of the held e_2, so the instance must be built with the same kind of target
     * that b binds from.
     */
    override fun g(): String = (target as e_2).b

    /**
     * Like e, but it always completes with status code 2103 and 0 in I_2, whatever the arguments;
     * a result that is already set is only logged.
     */
    override fun h(thread: String, requestId: Long, timestamp: Long, tag: Long) {
        try {
            (target as J_2).f(
                I_2(
                    Status(2103, null, null),
                    0,
                )
            )
        } catch (e: IllegalStateException) {
            Log.e("RemoteMediaPlayer", "Result already set when calling onRequestReplaced", e)
        }
    }

    /**
     * Keeps the status bar guard view in line with the applied top inset.
     */
    override fun i(view: View, t0: t0_2): t0_2 {
        // min starts as the incoming insets and is replaced only when the top inset must change or
        // the final dispatch returns different insets.
        var min = t0
        // top3 keeps the original top inset for the comparison at the end, while newTop may be set
        // to 0 below.
        val top3 = t0.d()
        val delegate = target as i.v_2
        var newTop = t0.d()
        val measurementsText = delegate.v
        val showStatusGuard: Boolean
        // Only a bar view with margin layout params is adjusted. Otherwise showStatusGuard is
        // false, so an existing guard view is hidden and the top inset is kept.
        if (measurementsText != null && measurementsText.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            val layoutParams3: Boolean
            // When the bar is shown, the insets become its margins; when it is hidden, its top
            // margin is reset to 0 and the guard is hidden.
            if (delegate.v.isShown) {
                // Both Rects are created together once and reused on later calls: c0 holds the
                // incoming insets and d0 is the second output rect.
                if (delegate.c0 == null) {
                    delegate.c0 = Rect()
                    delegate.d0 = Rect()
                }
                val source = delegate.c0
                val second = delegate.d0
                source.set(t0.b(), t0.d(), t0.c(), t0.a())
                val thread = delegate.A
                // From API 29 on, the platform call goes through h1.a. Below that,
                // computeFitSystemWindows is looked up by reflection only once, because i1_2.a is
                // set before the lookup even if it fails. Any invoke error is only logged, and
                // source is then left holding the raw insets.
                if (Build.VERSION.SDK_INT >= 29) {
                    h1.a(thread, source, second)
                }
                else {
                    if (!i1_2.a) {
                        i1_2.a = true
                        try {
                            i1_2.b = View::class.java.getDeclaredMethod(
                                "computeFitSystemWindows",
                                Rect::class.java,
                                Rect::class.java
                            )
                            if (!i1_2.b.isAccessible) {
                                i1_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = i1_2.b
                    if (method != null) {
                        try {
                            method.invoke(thread, source, second)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }
                // After the call, source holds the insets that apply to this view, and its top,
                // left and right become the bar's margins.
                val top = source.top
                val left = source.left
                val right = source.right
                // The root's own left and right system insets, or 0 when E_2.a returns null, place
                // the guard view horizontally.
                val otherInsets = E_2.a(delegate.A)
                val insetLeft = otherInsets?.b() ?: 0
                val insetRight = otherInsets?.c() ?: 0
                var mbDirty = false
                // The margins are written and flagged dirty only when one of the three values
                // differs, so layoutParams is reassigned, which requests layout, only on a real
                // change.
                if (marginParams.topMargin != top || marginParams.leftMargin != left || marginParams.rightMargin != right) {
                    marginParams.topMargin = top
                    marginParams.leftMargin = left
                    marginParams.rightMargin = right
                    mbDirty = true
                }
                val resources = delegate.k_2
                // The guard view is created the first time the top inset is positive, with full
                // width (-1), height equal to the top margin, and GONE (8) as its start state.
                // Later calls only resize it when its height or side margins differ.
                if (top > 0 && delegate.C == null) {
                    delegate.C = View(resources)
                    delegate.C.visibility = 8
                    val take = FrameLayout.LayoutParams(-1, marginParams.topMargin, 51)
                    take.leftMargin = insetLeft
                    take.rightMargin = insetRight
                    delegate.A.addView(delegate.C, -1, take)
                }
                else {
                    val takeOrNull = delegate.C
                    if (takeOrNull != null) {
                        val layoutParams = takeOrNull.layoutParams as ViewGroup.MarginLayoutParams
                        if (layoutParams.height != marginParams.topMargin || layoutParams.leftMargin != insetLeft || layoutParams.rightMargin != insetRight) {
                            layoutParams.height = marginParams.topMargin
                            layoutParams.leftMargin = insetLeft
                            layoutParams.rightMargin = insetRight
                            delegate.C.layoutParams = layoutParams
                        }
                    }
                }
                val prevActionArray = delegate.C
                val coroutine = prevActionArray != null
                // A background color is set only while the guard is not VISIBLE: bit 8192 of the
                // window's system UI visibility picks the first color resource, otherwise the
                // second one is used.
                if (coroutine && prevActionArray.visibility != 0) {
                    val mls = delegate.C
                    if ((mls.windowSystemUiVisibility and 8192) != 0) {
                        mls.setBackgroundColor(ContextCompat.getColor(resources, 2131099654))
                    } else {
                        mls.setBackgroundColor(ContextCompat.getColor(resources, 2131099653))
                    }
                }
                // Unless H_3 is set, an existing guard view takes over the top inset, so newTop
                // becomes 0 in the returned insets.
                if (!delegate.H_3 && coroutine) {
                    newTop = 0
                }
                showStatusGuard = coroutine
                layoutParams3 = mbDirty
            }
            else if (marginParams.topMargin != 0) {
                marginParams.topMargin = 0
                showStatusGuard = false
                layoutParams3 = true
            }
            else {
                showStatusGuard = false
                layoutParams3 = false
            }
            if (layoutParams3) {
                delegate.v.layoutParams = marginParams
            }
        }
        else {
            showStatusGuard = false
        }
        // The guard is VISIBLE (0) only when the bar is shown and the guard exists, and GONE (8)
        // in every other case.
        val popup2 = delegate.C
        if (popup2 != null) {
            popup2.visibility = if (showStatusGuard) 0 else 8
        }
        // Insets are rebuilt only when newTop differs from the original top. For example, a top of
        // 63 with a guard present becomes 0 while left, right and bottom are kept, using the
        // builder for API 30, API 29 or older.
        if (top3 != newTop) {
            val segment1 = t0.b()
            val segment2 = t0.c()
            val segment3 = t0.a()
            val builder: l0_2 = when {
                Build.VERSION.SDK_INT >= 30 -> k0_2(t0)
                Build.VERSION.SDK_INT >= 29 -> j0_2(t0)
                else -> i0_2(t0)
            }
            builder.g(L.f_2.b(segment1, newTop, segment2, segment3))
            min = builder.b()
        }
        // The platform WindowInsets are passed with view to B_2.b, and the result is rewrapped
        // only if a different object comes back; without platform insets this step is skipped.
        val wrapInsets: WindowInsets? = min.f()
        if (wrapInsets != null) {
            val insets2 = B_2.b(view, wrapInsets)
            if (insets2 != wrapInsets) {
                min = t0_2.g(view, insets2)
            }
        }
        return min
    }

    /**
     * On connect, it stores the constant S4.b_2.e as the result and calls o_2.j under the client's
     * lock, the same path l takes with a given result.
     */
    override fun j(bundle: Bundle?) {
        val client = target as o_2
        val lock_ = client.l
        lock_.lock()
        try {
            client.j = S4.b_2.e
            o_2.j(client)
        } finally {
            lock_.unlock()
        }
    }

    /**
     * Stores result and calls o_2.j while holding the lock, so this write cannot interleave with c
     * or j running on another thread.
     */
    override fun l(result: S4.b_2) {
        val client = target as o_2
        val lock = client.l
        lock.lock()
        try {
            client.j = result
            o_2.j(client)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Each error starts a new coroutine on the main dispatcher that runs the error task with the
     * remote-control screen held in target and the exception.
     */
    override fun onError(ex: Exception) {
        val remoteDeviceStatus = CoroutineScope(Dispatchers.Main)
        val roku = target as RokuRemoteControl
        remoteDeviceStatus.launch(block = RokuErrorTask(roku, ex, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onSuccess(result: Void?) {
    }

    /**
     * Kind 19 creates an instance of the held Class through r_2.a.a and wraps any failure in a
     * RuntimeException that names the type; every other kind calls the held no-args Constructor.
     */
    override fun p(): Any? {
        when (kind) {
            19 -> {
                val type = target as Class<*>
                try {
                    return r_2.a.a(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type +
                            ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e,
                    )
                }
            }
            else -> {
                // Each reflective failure is rethrown as a RuntimeException. An
                // InvocationTargetException passes on only its cause, while IllegalAccess and
                // Instantiation errors keep the exception itself as the cause.
                val constructor = target as Constructor<*>
                return try {
                    constructor.newInstance()
                } catch (invocationTargetException: InvocationTargetException) {
                    val runtimeException =
                        RuntimeException(
                            "Failed to invoke constructor '" + c7.c_2.b(constructor) + "' with no args",
                            invocationTargetException.cause,
                        )
                    throw runtimeException
                } catch (illegalAccessException: IllegalAccessException) {
                    val runtimeException2 =
                        RuntimeException(
                            "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            illegalAccessException,
                        )
                    throw runtimeException2
                } catch (instantiationException: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + c7.c_2.b(
                            constructor,
                        ) + "' with no args", instantiationException,
                    )
                }
            }
        }
    }

    /**
     * Kind 13 does nothing; every other kind treats target as a no-argument function, invokes it
     * and discards its result.
     */
    override fun s() {
        when (kind) {
            13 -> {}
            else -> (target as () -> Any?).invoke()
        }
    }

    /**
     * Kind 14, the instance the component constructor builds around its e1.j holder, creates a
     * T5.c_2 from the component's field a. Kind 28 creates an h_2 from the held Application. Any
     * other kind delegates to the held N_2 and throws IllegalStateException when target is null.
     * Each call creates a new object.
     */
    override fun zza_3(): Any? {
        when (kind) {
            14 -> {
                val component = (target as e1.j).b as C3.d_2
                val context = component.a
                return T5.c_2(context)
            }
            28 -> {
                val context = (target as A3.r_2).b as Application
                return h_2(context)
            }
            else -> {
                val provider = target as N_2? ?: throw IllegalStateException()
                return provider.zza_3()
            }
        }
    }

    /**
     * Successful and cancelled tasks pass through unchanged. A T4.f_2 failure with code 43000 or
     * 15 is replaced by a failed task with a readable message. Codes 43001, 43002, 43003 and 17
     * fall back to the appSetIdInfo task of the held object's c, and any other failure is returned
     * as it is.
     */
    override fun then(task: Task<Any?>): Task<*> {
        if (task.isSuccessful || task.isCanceled) {
            return task
        }
        val exception = task.exception
        if (exception is T4.f_2 && (exception.a.a == 43000)) {
            return Tasks.forException<Any?>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
        }
        if (exception is T4.f_2 && exception.a.a == 15) {
            return Tasks.forException<Any?>(Exception("The operation to get app set ID timed out. Please try again later."))
        }
        if (exception is T4.f_2 && (exception.a.a == 43001 || exception.a.a == 43002 || exception.a.a == 43003 || exception.a.a == 17)) {
            val result = (target as r1.l_2).c as g5.e_2
            return result.appSetIdInfo
        }
        return task
    }

    /**
     * Records the throwable, then reports an sgf event with six pairs; sgf_reason may be null when
     * the throwable has no message, and the last pair is the current retry count. It retries
     * through h0 only when flag zzjX is on, B is unset, and the count before incrementing is below
     * zzjY. For example, a limit of 3 allows retries at counts 0, 1 and 2.
     */
    override fun zza(th: Throwable) {
        u4.k.D.h.zzw(th, "SignalGeneratorImpl.initializeWebViewForSignalCollection")
        val generator = target as F4.k
        val reporter = generator.k_2
        val pairs = arrayOfNulls<Pair<String, String?>>(6)
        pairs[0] = Pair("sgf_reason", th.message)
        pairs[1] = Pair("se", "query_g")
        pairs[2] = Pair("ad_format", "BANNER")
        pairs[3] = Pair("rtype", Integer.toString(6))
        pairs[4] = Pair("scar", "true")
        val atomicInteger = generator.C
        pairs[5] = Pair("sgi_rn", Integer.toString(atomicInteger.get()))
        b9.b_2.w(reporter, "sgf", pairs)
        z4.j.e("Failed to initialize webview for loading SDKCore. ", th)
        val booleanFlag = s_2.d.c.zzb(zzbcv.zzjX) as Boolean
        if (booleanFlag && !generator.B.get() && atomicInteger.getAndIncrement() < (s_2.d.c.zzb(zzbcv.zzjY) as Int)) {
            generator.h0()
        }
    }

    /**
     * With zzjX on, it reports an sgs event carrying the current retry count and sets B, which
     * stops any further retry in zza; with zzjX off, only the log line is written.
     */
    override fun zzb(result: u_2?) {
        z4.j.b("Initialized webview successfully for SDKCore.")
        val booleanFlag = s_2.d.c.zzb(zzbcv.zzjX) as Boolean
        if (booleanFlag) {
            val generator = target as F4.k
            val reporter = generator.k_2
            val pairs = arrayOfNulls<Pair<String, String>>(5)
            pairs[0] = Pair("se", "query_g")
            pairs[1] = Pair("ad_format", "BANNER")
            pairs[2] = Pair("rtype", Integer.toString(6))
            pairs[3] = Pair("scar", "true")
            pairs[4] = Pair("sgi_rn", Integer.toString(generator.C.get()))
            b9.b_2.w(reporter, "sgs", pairs)
            generator.B.set(true)
        }
    }

    /**
     * Loads a native ad; [callback] receives null when loading is skipped or fails.
     */
    fun loadAd(activity: android.app.Activity, adID: String, tagName: String, isEnabled: Boolean, callback: (NativeAd?) -> Unit) {
        try {
            // The callback gets null when disabled, when the id is empty, or on any exception
            // during setup.
            if (!isEnabled) {
                callback(null)
                return
            }
            if (adID.length == 0) {
                callback(null)
                return
            }
            // Loading is asynchronous: forNativeAd runs on success, and the NativeAdLoadListener
            // is given the same callback, this dispatcher and the tag.
            val loaderBuilder = AdLoader.Builder(activity, adID)
            // The loaded ad is kept in target for the screen that shows it later.
            loaderBuilder.forNativeAd { ad -> target = ad; callback(ad) }
            val videoOptions = VideoOptions.Builder().build()
            val optionsBuilder = NativeAdOptions.Builder()
            optionsBuilder.setVideoOptions(videoOptions)
            // Video options and the AdChoices corner are set on the builder before it is built.
            optionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
            val adOptions = optionsBuilder.build()
            loaderBuilder.withNativeAdOptions(adOptions)
            loaderBuilder.withAdListener(NativeAdLoadListener(callback, this, tagName))
            val adLoader = loaderBuilder.build()
            // Requests exactly one ad with a default AdRequest.
            adLoader.loadAds(AdRequest.Builder().build(), 1)
        } catch (e: Exception) {
            callback(null)
        }
    }

    /**
     * Parses an animation from [stream] by its content type, caching it under [cacheKey] if one is given.
     */
    @Throws(IOException::class)
    fun fromInputStream(
        context: Context,
        url: String,
        stream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): y2.z_2 {
        // A null content type counts as JSON, so only the zip and gzip checks below can choose
        // another format.
        val mimeType = contentType ?: "application/json"
        val cache = target as c_2
        val extension: b_2
        val result: y2.z_2
        // The format is picked by content type or by the URL path with its query removed. For
        // example, a/b.tgs?v=1 with text/plain splits to a/b.tgs and is read through
        // GZIPInputStream.
        if (mimeType.contains("application/zip") || mimeType.contains("application/x-zip") ||
            mimeType.contains("application/x-zip-compressed") || url.split("?")[0].endsWith(".lottie")
        ) {
            K2.b_2.a()
            extension = b_2.ZIP
            // With a cache key, the stream is first written to a temp cache file and parsed from
            // that file with url as its name; without one, it is parsed straight from the stream
            // and nothing is named.
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                l_2.f(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                l_2.f(context, ZipInputStream(stream), null)
            }
        } else if (mimeType.contains("application/gzip") || mimeType.contains("application/x-gzip") ||
            url.split("?")[0].endsWith(".tgs")
        ) {
            K2.b_2.a()
            extension = b_2.GZIP
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                l_2.c(GZIPInputStream(FileInputStream(file)), url)
            } else {
                l_2.c(GZIPInputStream(stream), null)
            }
        } else {
            K2.b_2.a()
            extension = b_2.JSON
            result = if (cacheKey != null) {
                val file = cache.writeTempCacheFile(url, stream, extension)
                l_2.c(FileInputStream(file.absolutePath), url)
            } else {
                l_2.c(stream, null)
            }
        }
        // Only a parse that yields a value renames the temp file: every .temp in its path from
        // buildCacheFileName is removed. A failed rename is only logged, and the result is
        // returned either way.
        if (cacheKey != null && result.value != null) {
            val tempName = DelegateWrapper.buildCacheFileName(url, extension, true)
            val tempFile = File(cache.cacheDirectory(), tempName)
            val finalPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            K2.b_2.a()
            if (!renamed) {
                K2.b_2.b("Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    /**
     * Bumps the version counter of every table index contained in [tableIds].
     */
    fun increment(tableIds: Set<Int>) {
        if (!tableIds.isEmpty()) {
            var flow: kotlinx.coroutines.flow.MutableStateFlow<Any?>
            var current: Any?
            var updated: IntArray
            // Optimistic retry loop. Each pass reads a fresh snapshot, builds a new array from it
            // and repeats until compareAndSet accepts the pair, so a concurrent change is never
            // overwritten with stale counts. For example, versions [3, 5, 7] with tableIds {0, 2}
            // become [4, 5, 8]. Ids outside the array's range are ignored, and an empty set
            // returns without reading anything.
            do {
                flow = target as kotlinx.coroutines.flow.MutableStateFlow<Any?>
                current = flow.value
                val versions = current as IntArray
                updated = IntArray(versions.size) { index ->
                    if (tableIds.contains(index)) versions[index] + 1 else versions[index]
                }
            } while (!flow.compareAndSet(current, updated))
        }
    }

    /**
     * Sets only kind, and target stays null until it is assigned; marker only tells this overload
     * apart.
     */
    constructor(kind: Int, marker: Char) {
        this.kind = kind
    }

    /**
     * The general form: the second argument becomes kind, e.g. ActionDispatcher(holder, 14) builds
     * the variant that zza_3 handles as kind 14.
     */
    constructor(target: Any?, closureBox: Int) {
        kind = closureBox
        this.target = target
    }

    /**
     * Kind 15 wires a chain of providers from the component, each passed through U5.b_2.a, and
     * keeps the last one as target; the kind 14 instance created here is one of its inputs.
     */
    constructor(component: C3.d_2) {
        kind = 15
        val holder = e1.j(component, 15)
        val baseProvider = U5.b_2.a(c_2(holder, 17))
        val dependentProvider = U5.b_2.a(r1.l_2(11, holder, baseProvider))
        val contextProvider = U5.b_2.a(ActionDispatcher(holder, 14))
        val combinedProvider = U5.b_2.a(A3.l_2(dependentProvider, contextProvider, holder, 13))
        target = U5.b_2.a(B1.j(combinedProvider, 11))
    }

    /**
     * Kind 0 holds the cache that fromInputStream writes temp files to; options is not stored.
     */
    constructor(cache: c_2, options: G6.f_2?) {
        kind = 0
        target = cache
    }

    /**
     * Kind 16 holds the provider that log reads its transport factory from.
     */
    constructor(transportFactoryProvider: H6.b_2) {
        kind = 16
        target = transportFactoryProvider
    }

    /**
     * Kind 23 gets a set backed by a WeakHashMap, so membership does not keep its elements
     * reachable; any other kind gets an empty ArrayDeque.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        target = when (kind) {
            23 -> Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * Kind 17 uses Y.f_2 on API 25 and above and A3.l_2 with 14 below it, both built from the same
     * three values.
     */
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) {
        kind = 17
        target = if (Build.VERSION.SDK_INT >= 25) {
            Y.f_2(uri, description, linkUri)
        } else {
            A3.l_2(uri, description, linkUri, 14)
        }
    }

    /**
     * Kind 8 starts increment's version array filled with zeros, e.g. size 3 gives [0, 0, 0].
     */
    constructor(size: Int) {
        kind = 8
        target = kotlinx.coroutines.flow.MutableStateFlow(IntArray(size))
    }

    /**
     * Writes value into a StringWriter through a writer built from the four settings held in
     * target. An IOException is ignored, and whatever was written up to that point is returned.
     */
    fun toJson(value: Any?): String {
        val buffered = StringWriter()
        try {
            val settings = target as D6.d_2
            val jsonWriter = D6.e_2(
                buffered,
                settings.a,
                settings.b,
                settings.c,
                settings.d,
            )
            jsonWriter.g(value)
            jsonWriter.i()
            jsonWriter.b.flush()
        } catch (_: IOException) {
        }
        return buffered.toString()
    }

    /**
     * Gets the transport from the held provider on every call and sends the session event encoded
     * as json, wrapped with a4.c_2.DEFAULT.
     */
    fun log(sessionEvent: H_2) {
        val transportFactory = (target as H6.b_2).get() as a4.e_2
        (transportFactory as d4.o_2).a(
            "FIREBASE_APPQUALITY_SESSION",
            a4.b_2("json"),
            A0.a_2(this, 6),
        ).o(
            a4.a_2(null, sessionEvent, a4.c_2.DEFAULT),
            com.applovin.impl.B_2(17),
        )
    }

    /**
     * Emits into the MutableSharedFlow held in target, suspending while that flow's buffer is
     * full.
     */
    suspend fun invokeSuspend(pendingEvent: e0_2): Unit = (target as kotlinx.coroutines.flow.MutableSharedFlow<Any?>).emit(pendingEvent)
}
