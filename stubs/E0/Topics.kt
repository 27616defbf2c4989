/* Stand-in for the privacy-sandbox ads-adservices topics results (GetTopicsResponse c_2, Topic e_2, EncryptedTopic a_2)
   under their shrunk names (not served here), as app.util.CoreHelpers builds them. */
package E0

open class c_2(@JvmField val topics: List<e_2>, @JvmField val encryptedTopics: List<a_2>)

open class e_2(@JvmField val taxonomyVersion: Long, @JvmField val modelVersion: Long, @JvmField val topicId: Int)

open class a_2(
    @JvmField val encryptedTopic: ByteArray,
    @JvmField val keyIdentifier: String,
    @JvmField val encapsulatedKey: ByteArray
)
