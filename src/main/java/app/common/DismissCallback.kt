package app.common

/**
 * What runs after the interstitial that follows a recent-remotes delete (3: delete all, 4: delete
 * one): the list has already been refetched and the toast shown, so nothing is left to do.
 */
class DismissCallback(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
