package app.hilt

import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt's GeneratedComponentManager for screens that name its one method `component()`: Hilt's entry
 * points (the view-model factories, the fragment component builder) still reach it as
 * generatedComponent().
 */
interface ComponentOwner<T> : GeneratedComponentManager<T> {
    fun component(): T
    override fun generatedComponent(): T = component()
}
