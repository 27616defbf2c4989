/* Stand-in for an AppLovin callback under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package com.applovin.impl

class B_2(@JvmField val kind: Int)
