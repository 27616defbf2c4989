/* Stand-in for the Cast request data under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package O5

class e_2
