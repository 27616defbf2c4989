package app.dispatch

/**
 * The remote screens' capture-free callbacks (kinds 5-28): what runs when a panel's fade-in ends,
 * or after an interstitial once the key or event has already been handled. None of them has
 * anything left to do.
 */
class NoOpCallback(@Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {}
}
