/*
 * Keeps one fixed default TripleValue and a nullable cache slot, both private to this file.
 */
package app.coroutine.impl

private object CacheHolder {
    val defaultValue = TripleValue(null, null, null, 17)

    var cache: TripleValue? = null
}
