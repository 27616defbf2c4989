/* Stand-in for a library value built as a merged three-field class (kind 17, all fields
   null; not served here), as app.coroutine.impl.CacheHolder, a private holder nothing reads, builds it. */
package app.coroutine.impl

class TripleValue(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
)
