/* Stand-in for AppCompat's menu presenter (BaseMenuPresenter: c = its menu, e = its callback) under its shrunk name
   (not served here), as app.callbacks.CompositeCallback calls it. */
package o

open class k {
    @JvmField
    var c: n.l_2? = null

    @JvmField
    var e: n.w_2? = null
}
