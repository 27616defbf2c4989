/* Stand-in for a library value built under the shrunk name of a merged three-field class (kind 17, all fields
   null; not served here), as app.coroutine.impl.CacheHolder, a private holder nothing reads, builds it. */
package app.ui.layout

class ActionButtonsBinding(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
)
