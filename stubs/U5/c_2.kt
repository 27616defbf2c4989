/* Stand-in for Play Core's provider interface under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package U5

interface c_2<T> {
    fun zza_3(): T
}
