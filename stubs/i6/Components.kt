/* Stand-in for Firebase components' ComponentFactory (h = create) and Qualified (o_2(qualifier, type)) under their
   shrunk names (not served here), as app.executor.ExecutorComponentFactory uses them. */
package i6

interface c_2 {
    fun h(container: v4.o_2): Any?
}

open class o_2(@JvmField val qualifier: Class<*>, @JvmField val type: Class<*>) {
    override fun equals(other: Any?): Boolean =
        other is o_2 && other.qualifier == qualifier && other.type == type

    override fun hashCode(): Int = qualifier.hashCode() * 31 + type.hashCode()
}
