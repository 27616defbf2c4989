/* Stand-in for Firebase/Play measurement internals (the service controller, its logger, store, config and worker,
   the session-timeout flag) under their shrunk names (not served here), as app.callbacks.CompositeCallback calls them. */
package p5

/** The logger. */
open class U_2

/** The flag holder: h0 = the session timeout flag. */
open class x_2 {
    companion object {
        @JvmField
        val h0: Any? = null
    }
}

/** The service controller: i = logger, h = store, g = config, j = worker; f() = is the service disabled. */
open class m0_2 {
    @JvmField
    val i: U_2 = U_2()

    @JvmField
    val h: Store = Store()

    @JvmField
    val g: Config = Config()

    @JvmField
    val j: Worker = Worker()

    open fun f(): Boolean = true

    /** y = the last screen path, z = the last use time. */
    open class Store {
        @JvmField
        val y: StringPref = StringPref()

        @JvmField
        val z: LongPref = LongPref()
    }

    open class StringPref {
        @JvmField
        var value: String? = null

        open fun i(value: String?) {
            this.value = value
        }
    }

    open class LongPref {
        @JvmField
        var value: Long = 0L

        open fun a(): Long = value

        open fun b(value: Long) {
            this.value = value
        }
    }

    /** c0(name, flag) = the long value of a flag. */
    open class Config {
        open fun c0(name: String?, flag: Any?): Long = 30L * 60L * 1000L
    }

    /** X() = check on the worker thread. */
    open class Worker {
        open fun X() {}
    }

    companion object {
        @JvmStatic
        fun a(context: Any?, a: Any?, b: Any?): m0_2 = m0_2()

        @JvmStatic
        fun b(component: Any?) {}

        @JvmStatic
        fun e(component: Any?) {}
    }
}
