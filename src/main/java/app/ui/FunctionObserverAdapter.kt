/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value to it. Every
 * kind behaves identically. Equality and hashing go through the wrapped function, so two adapters
 * around the same function compare equal and hash alike.
 */
package app.ui

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * The kind is stored, but all three branches of each method do the same thing.
 */
class FunctionObserverAdapter(val kind: Int, val callback: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> { this.callback.invoke(p0) }
            1 -> { this.callback.invoke(p0) }
            else -> { this.callback.invoke(p0) }
        }
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                // Equal to any object that is both an Observer and a FunctionAdapter whose
                // delegate equals this callback, even one of another adapter class.
                val result = other is Observer<*> && other is FunctionAdapter && callback.equals(other.getFunctionDelegate())
                return result
            }
            1 -> { return other is Observer<*> && other is FunctionAdapter && callback.equals(other.getFunctionDelegate()) }
            else -> {
                return other is Observer<*> && other is FunctionAdapter && callback.equals(other.getFunctionDelegate())
            }
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            // The callback's hash is used so that it stays consistent with equals.
            0 -> { return callback.hashCode() }
            1 -> { return callback.hashCode() }
            else -> { return callback.hashCode() }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> { return callback }
            1 -> { return callback }
            else -> { return callback }
        }
    }
}
