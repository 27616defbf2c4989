/* Stand-in for AppCompat's menu internals (MenuBuilder, SubMenuBuilder, MenuPresenter.Callback) under their shrunk names
   (not served here), as app.callbacks.CompositeCallback calls them. */
package n

/** MenuBuilder: k() = getRootMenu(), c(closeAllMenus) = close. */
open class l_2 {
    open fun k(): l_2 = this
    open fun c(closeAllMenus: Boolean) {}
}

/** SubMenuBuilder: z = the parent menu, A = the item it opens from. */
open class D_2(@JvmField val z: l_2, @JvmField val A: Any?) : l_2()

/** MenuPresenter.Callback: a = onCloseMenu, e = onOpenSubMenu. */
interface w_2 {
    fun a(fragment: l_2?, complete: Boolean)
    fun e(fragment: l_2?): Boolean
}
