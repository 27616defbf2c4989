/*
 * Adapts a one-argument function to a LiveData Observer, passing each change to it; equality and
 * hash follow the wrapped function, so wrappers around the same function count as one observer.
 */
package subscription

import androidx.lifecycle.Observer

class ObserverWrapper : Observer<Any?> {
    @JvmField val kind: Int
    @JvmField val function: Function1<Any?, Any?>

    constructor(kind: Int, function: Function1<Any?, Any?>) {
        this.kind = kind
        this.function = function
    }

    constructor(function: x0.i_2) {
        kind = 3
        this.function = function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    fun getFunctionDelegate(): Function1<Any?, Any?> = function

    override fun equals(other: Any?) = other is Observer<*> && other is ObserverWrapper && function == other.getFunctionDelegate()
    override fun hashCode(): Int = function.hashCode()
}
