/* Stand-in for Play Review's module holder (not served here), as app.ads.bridge.DelegateWrapper calls it; mdns/JmdnsServiceListener names a jmdns record store the same way (its members belong to that area). */
package holders

open class AdViewHolder(@JvmField var contextHolder: Any? = null)
