/* Stand-in for a Room invalidation event under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package H0

class e0_2
