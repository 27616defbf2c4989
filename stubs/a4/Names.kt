/* Stand-in for Firebase DataTransport's factory, encoding, event and priority under their shrunk names (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package a4

interface e_2

class b_2(@JvmField val name: String)

enum class c_2 { DEFAULT }

class a_2(@JvmField val code: Any?, @JvmField val payload: Any?, @JvmField val priority: c_2)
