package app.startup

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.ads.zzbcm
import com.google.android.gms.internal.ads.zzbcv
import com.google.android.gms.internal.ads.zzcaa
import com.google.android.gms.internal.ads.zzftp
import com.google.android.gms.internal.ads.zzftq
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import app.startup.A_2
import app.startup.B_2
import app.startup.O
import app.startup.P_2
import app.startup.T_2
import app.startup.e_2
import app.startup.m_2
import kotlinx.coroutines.flow.MutableStateFlow
import p5.D0_2
import p5.N1_2
import p5.T1
import p5.m0_2
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * One class serves several unrelated callback roles. kind records which constructor built it, and
 * target holds that role's object, so each method casts target to the type its role expects.
 */
class CallbackAdapter : P_2, O, ConsentInformation.OnConsentInfoUpdateFailureListener, f.b_2, n.j, T1, U.v_2,
    zzftq, z5.a_2 {
    // Selects which of the wrapped roles this instance plays.
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    constructor(context: Any?, workManagerImpl: Int) {
        kind = workManagerImpl
        target = context
    }

    override fun a(view: View): Boolean {
        @Suppress("UNCHECKED_CAST")
        val behavior = target as SwipeDismissBehavior<View>
        val dismissible = behavior.r(view)
        if (dismissible) {
            T.O.a
            val rtl = view.layoutDirection == 1
            val direction = behavior.d
            // Slides the view off by its full width: leftwards when direction is 0 in RTL or 1 in
            // LTR, rightwards otherwise.
            view.offsetLeftAndRight(if (direction == 0 && rtl || direction == 1 && !rtl) -view.width else view.width)
            view.alpha = 0.0f
            return true
        }
        return false
    }

    override fun b(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val measurement = target as D0_2
        // Only calls with an empty origin are accepted; they are logged as an "_err" event with
        // origin "auto".
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        measurement.l0("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    override fun c(result: Any?) {
        val map = result as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val permissions = (map.keys as Collection<String>).toTypedArray()
        val grants = ArrayList(map.values)
        val grantResults = IntArray(grants.size)
        // Maps each Boolean to 0 for granted and -1 for denied, keeping the order of the keys.
        for (index in 0 until grants.size) {
            grantResults[index] = if (grants[index] as Boolean) 0 else -1
        }
        val fragmentManager = target as m0.M_2
        // Takes the oldest pending request; with none queued the result is dropped.
        val launchedInfo = fragmentManager.E.pollFirst() as m0.I_2?
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val who = launchedInfo.a
        if (fragmentManager.c.h(who) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment $who")
        }
    }

    fun areAllConstraintsMet(workSpec: r1.o_2): Boolean {
        val controllers = target as List<*>
        val constrained = ArrayList<o1.e_2>()
        for (controller in controllers) {
            if ((controller as o1.e_2).a(workSpec)) {
                constrained.add(controller)
            }
        }
        if (!constrained.isEmpty()) {
            i1.x_2.d()
                .a(n1.m_2.a, "Work " + workSpec.a + " constrained by " + constrained.joinToString(transform = n1.j.a))
        }
        // True only when no controller reports a constraint; an empty controller list passes every
        // spec.
        return constrained.isEmpty()
    }

    override fun e(menu: n.l_2, item: MenuItem): Boolean {
        return false
    }

    override fun f(menu: n.l_2) {
        val toolbar = target as Toolbar
        val presenter = toolbar.a.t
        // A presenter that handles the event stops the providers from being notified.
        if (presenter != null && presenter.k()) {
            return
        }
        for (provider in toolbar.G.c) {
            (provider as m0.F_2).a.s()
        }
    }

    fun getString(key: String?, defaultValue: String?): String? {
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defaultValue)
        }
        return null
    }

    fun isTvProUser(): Boolean {
        var proUser = false
        // A missing preferences object or any read failure counts as not pro.
        try {
            val sharedPreferences = target as SharedPreferences?
            proUser = sharedPreferences!!.getBoolean("tv-pro-user", false)
        } catch (e: Exception) {
        }
        return proUser
    }

    fun putBoolean(key: String?, enable: Boolean) {
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            if (editor != null) {
                val chained = editor.putBoolean(key, enable)
                // apply writes asynchronously; nothing is written when target is null.
                chained?.apply()
            }
        }
    }

    fun putString(key: String?, value: String?) {
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            if (editor != null) {
                val chained = editor.putString(key, value)
                chained?.apply()
            }
        }
    }

    fun trackConstraints(spec: r1.o_2): kotlinx.coroutines.flow.Flow {
        val controllers = target as List<*>
        val tracked = ArrayList<o1.e_2>()
        for (controller in controllers) {
            if ((controller as o1.e_2).b(spec)) {
                tracked.add(controller)
            }
        }
        // Only controllers whose b accepts the spec contribute a flow, and all of them are
        // combined into one.
        val flows = ArrayList<kotlinx.coroutines.flow.Flow>(tracked.size)
        for (controller in tracked) {
            flows.add(controller.c(spec.j))
        }
        return n1.k(flows.toList().toTypedArray(), 0).distinctUntilChanged()
    }

    fun supportsInstallReferrer(): Boolean {
        val scion = target as m0_2
        // A missing PackageManager or any lookup failure is logged and reported as unsupported.
        val versionCode = try {
            val packageManager = a5.c_2.a(scion.a)
            if (packageManager == null) {
                val logger = scion.i
                m0_2.e(logger)
                logger.o.d("Failed to get PackageManager for Install Referrer Play Store compatibility check")
                return false
            }
            packageManager.c(128, "com.android.vending").versionCode
        } catch (e: Exception) {
            val logger = scion.i
            m0_2.e(logger)
            logger.o.b(e, "Failed to retrieve Play Store version for Install Referrer")
            return false
        }
        return versionCode >= 80837300
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        val consentInformation = target as T_2
        synchronized(consentInformation.e) {
            consentInformation.g = false
        }
    }

    override fun zza_3(): Any {
        when (kind) {
            // Expects target to be a ServiceLocator built from an Application, whose configuration
            // is itself.
            0 -> return e_2((target as ServiceLocator).configuration as ServiceLocator)
            else -> {
                val instance = A_2.b
                B_2.c(instance)
                return m_2(target as CallbackAdapter, instance)
            }
        }
    }

    constructor(workManagerImpl: Int) {
        kind = workManagerImpl
        // Only kind 14 gets a target; other kinds leave it null, so the preference helpers return
        // null or false.
        when (workManagerImpl) {
            14 -> {
                target = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            else -> {
            }
        }
    }

    constructor(owner: N1_2) {
        kind = 7
        target = owner.l
    }

    constructor(unit: Unit) {
        kind = 11
        target = MutableStateFlow(unit)
    }

    override fun zza(event: zzftp) {
        val overlay = target as c9.l_2
        // The event's text replaces overlay.b only while the zzlM flag is off.
        if (!TextUtils.isEmpty(event.zzb())) {
            val flag: zzbcm = zzbcv.zzlM
            if (!(v4.s_2.d.c.zzb(flag) as Boolean)) {
                overlay.b = event.zzb()
            }
        }
        when (event.zza()) {
            8152 -> {
                val map = HashMap<String, String>()
                zzcaa.zzf.execute(F4.y_2(overlay, "onLMDOverlayOpened", map, 24))
            }
            8153 -> {
                val map = HashMap<String, String>()
                zzcaa.zzf.execute(F4.y_2(overlay, "onLMDOverlayClicked", map, 24))
            }
            8155 -> {
                val map = HashMap<String, String>()
                zzcaa.zzf.execute(F4.y_2(overlay, "onLMDOverlayClose", map, 24))
            }
            8157 -> {
                // Clears the overlay state without notifying anything.
                overlay.b = null
                overlay.c = null
                overlay.a = false
            }
            // These codes share one failure callback, which passes the code as a string under
            // "error".
            8160, 8161, 8162 -> {
                val map = HashMap<String, String>()
                map["error"] = event.zza().toString()
                zzcaa.zzf.execute(F4.y_2(overlay, "onLMDOverlayFailedToOpen", map, 24))
            }
            else -> {
            }
        }
    }

    constructor(trackers: B1.a_2) {
        kind = 5
        val tracker = trackers.e as p1.g_2
        val controllers = listOfNotNull(
            o1.d_2(trackers.c as p1.a_2),
            o1.d_2(trackers.d as p1.a_2, 0.toByte()),
            o1.d_2(trackers.f as p1.a_2, '\u0000'),
            o1.d_2(tracker, 2),
            o1.d_2(tracker, 3),
            o1.g_2(tracker),
            o1.f_2(tracker),
            if (Build.VERSION.SDK_INT >= 28) {
                // The network controller exists only from API 28; below that, listOfNotNull drops
                // the null.
                n1.m_2.a
                val context = trackers.b as Context
                val manager = context.getSystemService("connectivity") as ConnectivityManager
                n1.g_2(manager)
            } else {
                null
            }
        )
        target = controllers
    }

    constructor(source: o3.m_2, options: m3.i_2) {
        kind = 4
        target = source
    }

    companion object {
        @JvmStatic
        fun isFirstLaunch(adapter: CallbackAdapter): Boolean? {
            val sharedPreferences = adapter.target as SharedPreferences?
            if (sharedPreferences != null) {
                // An absent key counts as a first launch; without preferences the result is null
                // rather than false.
                return sharedPreferences.getBoolean("LAUNCH_FIRST_TIME", true)
            }
            return null
        }
    }

}
