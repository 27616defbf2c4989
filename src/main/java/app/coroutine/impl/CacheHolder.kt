package app.coroutine.impl

import app.ui.layout.ActionButtonsBinding

/**
 * defaultValue is built on first access to the object, and cache starts as null.
 */
private object CacheHolder {
    val defaultValue = ActionButtonsBinding(null, null, null, 17)

    var cache: ActionButtonsBinding? = null
}
