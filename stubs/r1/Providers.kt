/* Stand-in for WorkManager and provider internals under their shrunk names (not served here), as
   app.startup.ServiceLocator uses them. */
package r1

/** A factory of two inputs. */
open class e_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?)

/** A cached provider. */
open class c_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Boolean)

/** TaskExecutor. */
open class i_2

/** WorkSpec. */
open class o_2
