/* Stand-in for the Firebase Sessions session event under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package U6

class H_2
