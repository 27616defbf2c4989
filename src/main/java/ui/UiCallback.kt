package ui

/**
 * What an interstitial manager tells the screen that handed it: setScreenVisible(true) once its ad
 * has loaded and can be shown, runCallback() once a shown ad is over or was skipped.
 */
interface UiCallback {
    fun setScreenVisible(visible: Boolean)

    fun runCallback()
}
