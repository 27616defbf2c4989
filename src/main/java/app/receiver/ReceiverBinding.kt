/*
 * Abstract base whose two untyped slots, primary and secondary, mean different things depending on
 * the constructor that filled them, so each method works only with its matching constructor. With
 * a ThemeDelegate, register and unregister manage a broadcast receiver that is created lazily in
 * primary. With a FragmentOperation and a CancellationSignal, removeSignal and
 * isEffectivelyVisible track a fragment operation. With a Context alone, wrapMenuItem caches
 * wrappers in a map created in secondary, and with a Context and a Class, createFileFactory builds
 * a MediaStoreLoader. On the wrong pairing, a method fails at its first cast.
 */
package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.view.MenuItem
import app.broadcast.ReceiverAction
import app.collection.IndexedArrayMap
import app.fragment.FragmentOperation
import app.fragment.ViewState
import app.loader.DataLoader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.menu.CompatMenuItem
import app.menu.impl.MenuItemWrapper
import androidx.core.os.CancellationSignal
import app.ui.ThemeDelegate
import java.io.File
import kotlin.collections.c_2

abstract class ReceiverBinding : LoaderFactory {

    var primary: Any? = null
    var secondary: Any? = null

    constructor(context: Context) {
        primary = context
    }

    constructor(context: Context, clazz: Class<*>) {
        primary = context
        secondary = clazz
    }

    constructor(operation: FragmentOperation, signal: CancellationSignal) {
        primary = operation
        secondary = signal
    }

    constructor(host: ThemeDelegate) {
        secondary = host
    }

    fun unregister() {
        val receiver = primary as ReceiverAction?

        if (receiver != null) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, and that is ignored so primary is still cleared.
            try {
                (secondary as ThemeDelegate).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
            }

            primary = null
        }
    }

    fun removeSignal() {
        val operation = primary as FragmentOperation
        val signal = secondary as CancellationSignal

        val signals = operation.signals
        // The operation completes only when this removal empties the set, so removing a signal
        // already gone changes nothing.
        if (signals.remove(signal) && signals.isEmpty()) {
            operation.complete()
        }
    }

    fun wrapMenuItem(item: MenuItem): MenuItem {

        if (item !is CompatMenuItem) return item

        // The cache map is created on first use, keyed by the original item, so each item is
        // wrapped once.
        if (secondary == null) {
            secondary = IndexedArrayMap(0)
        }

        val map = secondary as IndexedArrayMap

        val cached = map[item] as MenuItem?
        if (cached != null) return cached

        val wrapper = MenuItemWrapper(primary as Context, item)

        map.put(item, wrapper)

        return wrapper
    }

    fun isEffectivelyVisible(): Boolean {

        val operation = primary as FragmentOperation

        val view = operation.fragment.rootView

        // A fully transparent but visible view counts as invisible
        val state =
            if (view.alpha == 0.0f && view.visibility == 0) {
                ViewState.INVISIBLE
            } else {
                when (view.visibility) {
                    0 -> ViewState.VISIBLE
                    8 -> ViewState.GONE
                    // Visibility values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
                    4 -> ViewState.INVISIBLE
                    else -> throw IllegalArgumentException(
                        c_2.g(view.visibility, "Unknown visibility ")
                    )
                }
            }

        // A state GONE with a finalState INVISIBLE gives true, because neither is visible. A state
        // VISIBLE with a finalState GONE gives false.
        return state == operation.finalState ||
                (state != ViewState.VISIBLE &&
                        operation.finalState != ViewState.VISIBLE)
    }

    fun register() {
        // Unregistering first keeps at most one registration of this receiver alive.
        unregister()

        val filter = createIntentFilter()

        // An empty filter leaves the receiver unregistered, since unregister has already run.
        if (filter.countActions() == 0) return

        if (primary == null) {
            // The receiver is kept in primary and reused on later calls until unregister clears
            // it.
            primary = ReceiverAction(this, 1)
        }

        (secondary as ThemeDelegate).context.registerReceiver(
            primary as ReceiverAction,
            filter
        )
    }

    override fun createFileFactory(registry: LoaderRegistry): DataLoader<File> {
        return MediaStoreLoader(
            primary as Context,
            registry.build(File::class.java, secondary as Class<*>),
            registry.build(Uri::class.java, secondary as Class<*>),
            secondary as Class<*>
        )
    }

    abstract fun getFlags(): Int
    abstract fun onStop()
    abstract fun createIntentFilter(): IntentFilter
}
