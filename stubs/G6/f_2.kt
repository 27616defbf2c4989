/* Stand-in for Lottie's network options under its shrunk name (not served here), as app.ads.bridge.ActionDispatcher calls it. */
package G6

class f_2
