/*
 * Holds one process-wide set of eight loosely typed references, created on demand by getInstance
 * under a class lock. The Application constructor builds them in a fixed order, each step taking
 * objects made earlier, and points configuration at itself. The other two constructors only store
 * the values they are given. One takes a set of strings with a list, and the other takes
 * work-related objects plus the application context.
 */
package app.startup

import android.app.Application
import android.content.Context
import androidx.work.impl.WorkDatabase
import java.util.ArrayList
import app.startup.N_2
import app.startup.g_2
import app.startup.w_2
import o.e1_2

class ServiceLocator {
    @JvmField
    val configuration: Any?

    @JvmField
    val workTaskExecutor: Any?

    @JvmField
    val foregroundProcessor: Any?

    @JvmField
    val workDatabase: Any?

    @JvmField
    val workSpec: Any?

    @JvmField
    val tags: Any?

    @JvmField
    var runtimeExtras: Any?

    @JvmField
    val appContext: Any?

    constructor(application: Application) {
        // Pointing configuration at this instance is what lets a kind 0 AppPreferences cast it
        // back to ServiceLocator.
        configuration = this
        workTaskExecutor = A3.r_2(application, 28)
        foregroundProcessor = N_2.a(H2.d_2(workTaskExecutor, 28))
        workDatabase = N_2.a(w_2.b)
        // This instance is passed on before tags, runtimeExtras and appContext are assigned, so
        // they are still null at this point.
        val selfAdapter = AppPreferences(this, 0)
        workSpec = N_2.a(AppPreferences(selfAdapter, 1))
        val pairedFactory = r1.e_2(22, workTaskExecutor, foregroundProcessor)
        tags = N_2.a(c3.f_2(12))
        // The cast holds because workTaskExecutor was created by A3.r_2 above.
        val sharedProvider = N_2.a(g_2(workTaskExecutor as A3.r_2, 0))
        val cachedProvider = N_2.a(r1.c_2(21, workTaskExecutor, sharedProvider, false))
        val linkedFactory = g5.e_2(workTaskExecutor, foregroundProcessor, cachedProvider, 24)
        // linkedFactory is both kept here and fed into combinedFactory below.
        runtimeExtras = linkedFactory
        val combinedFactory = A3.l_2(tags, linkedFactory, foregroundProcessor, 22)
        val component = e1_2(
            workTaskExecutor,
            workDatabase as N_2,
            foregroundProcessor as N_2,
            workSpec as N_2,
            pairedFactory,
            combinedFactory,
            tags as N_2
        )
        // Here appContext holds the result of N_2.a rather than a Context, unlike in the third
        // constructor.
        appContext = N_2.a(g5.e_2(foregroundProcessor, component, workSpec, 25))
    }

    constructor(
        configuration: String?,
        workTaskExecutor: String?,
        foregroundProcessor: ArrayList<*>?,
        workDatabase: String?,
        workSpec: String?,
        tags: String?,
        appContext: String?,
        runtimeExtras: r1.e_2?
    ) {
        // No wiring happens here; fields keep exactly what the caller passes, nulls included.
        this.configuration = configuration
        this.workTaskExecutor = workTaskExecutor
        this.foregroundProcessor = foregroundProcessor
        this.workDatabase = workDatabase
        this.workSpec = workSpec
        this.tags = tags
        this.appContext = appContext
        this.runtimeExtras = runtimeExtras
    }

    constructor(
        context: Context,
        configuration: i1.b_2,
        workTaskExecutor: r1.i_2,
        foregroundProcessor: j1.d_2,
        workDatabase: WorkDatabase,
        workSpec: r1.o_2,
        tags: ArrayList<*>
    ) {
        this.configuration = configuration
        this.workTaskExecutor = workTaskExecutor
        this.foregroundProcessor = foregroundProcessor
        this.workDatabase = workDatabase
        this.workSpec = workSpec
        this.tags = tags
        // Keeps the application-wide context instead of the passed one, whose lifetime may be
        // shorter.
        val applicationContext: Context = context.applicationContext
        appContext = applicationContext
        runtimeExtras = g5.e_2(23)
    }

    companion object {
        @JvmField
        var instance: ServiceLocator? = null

        @JvmStatic
        fun getInstance(context: Context): ServiceLocator {
            // Locking on the class object means concurrent first calls create only one instance.
            return synchronized(ServiceLocator::class.java) {
                if (instance == null) {
                    // Throws ClassCastException if the application context isn't an Application.
                    instance = ServiceLocator(context.applicationContext as Application)
                }
                instance!!
            }
        }
    }

}
