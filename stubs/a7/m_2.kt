/* Stand-in for Gson's ObjectConstructor under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package a7

interface m_2<T> {
    fun p(): T
}
