package app.gesture

import android.content.Context

/**
 * The touchpad's gesture rule with the remote's key names: a tap is select (onPress), a swipe up, down,
 * left or right is that direction key.
 */
abstract class BaseRemoteAction(context: Context) : GestureListenerBase(context) {
    open fun onPress() {}
    open fun onUp() {}
    open fun onDown() {}

    override fun onCenter() = onPress()
    override fun onTop() = onUp()
    override fun onBottom() = onDown()
}
