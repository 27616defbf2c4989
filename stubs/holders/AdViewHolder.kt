/* Stand-in for Play Review's module holder (not served here), as app.ads.bridge.DelegateWrapper calls it; mdns/JmdnsServiceListener names the WhisperLink SDK's mdns record store the same way: records by service name, findRecord. */
package holders

open class AdViewHolder(@JvmField var contextHolder: Any? = null) {
    @JvmField
    var records: Any? = HashMap<String, mdns.AvahiRecord>()

    @Synchronized
    fun findRecord(serviceName: String?): mdns.AvahiRecord? = (records as HashMap<*, *>)[serviceName] as mdns.AvahiRecord?
}
