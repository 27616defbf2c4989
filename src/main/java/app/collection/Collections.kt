package app.collection

/** The long-keyed map of the pager adapter: androidx.collection's LongSparseArray. */
typealias LongMap<E> = androidx.collection.LongSparseArray<E>

/** The small set of the pager adapter: androidx.collection's ArraySet (the argument is its capacity). */
typealias SmallSet<E> = androidx.collection.ArraySet<E>

/** Iterates over a snapshot of the set, so the set may change while iterating. */
class SetIterator(set: Collection<*>) : Iterator<Any?> {
    private val snapshot = ArrayList<Any?>(set).iterator()

    override fun hasNext(): Boolean = snapshot.hasNext()

    override fun next(): Any? = snapshot.next()
}
