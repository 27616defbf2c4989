package app.dispatch

import navigation.FragmentNavigationUtils


/** Fails with the message when the value is missing (the emoji init callbacks' list, kind 5). */
internal fun FragmentNavigationUtils.checkNotNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}
