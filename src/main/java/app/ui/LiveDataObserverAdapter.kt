/*
 * Forwards LiveData changes to a wrapped function, with the branch chosen by kind. Kind 1 requires
 * the callback to be a TaggedLambda, other nonzero kinds require a SwitchLambda, and kind 0
 * accepts any function. Equality, hashing and the function delegate all come from the callback, so
 * adapters wrapping equal functions are interchangeable as observers.
 */
package app.ui

import androidx.lifecycle.Observer
import app.dispatch.TaggedLambda
import app.lambda.SwitchLambda
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(val kind: Int, val callback: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) {
        when (kind) {
            0 -> {
                val cb = this.callback
                cb.invoke(p0)
            }
            1 -> {
                // For kind 1, the cast throws ClassCastException on the first change if the
                // callback is not a TaggedLambda.
                val cb = this.callback as TaggedLambda
                cb.invoke(p0)
            }
            else -> {
                // Every kind other than 0 and 1 takes this branch, and a callback that is not a
                // SwitchLambda fails here.
                val cb = this.callback as SwitchLambda
                cb.invoke(p0)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        when (kind) {
            0 -> {
                val cb = this.callback
                // An object counts as the same observer when it is an Observer and a
                // FunctionAdapter whose delegate equals this callback.
                val isSame = other is Observer<*> && other is FunctionAdapter && cb.equals(other.getFunctionDelegate())
                return isSame
            }
            1 -> {
                val cb = this.callback as TaggedLambda
                // The cast runs before the comparison, so equals on a kind 1 adapter around the
                // wrong callback type throws rather than returning false.
                val isSame = other is Observer<*> && other is FunctionAdapter && cb.equals(other.getFunctionDelegate())
                return isSame
            }
            else -> {
                val cb = this.callback as SwitchLambda
                val isSame = other is Observer<*> && other is FunctionAdapter && cb.equals(other.getFunctionDelegate())
                return isSame
            }
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            0 -> {
                val cb = this.callback
                // Hashing the callback keeps equal adapters in the same bucket, matching equals.
                return cb.hashCode()
            }
            1 -> {
                val cb = this.callback as TaggedLambda
                return cb.hashCode()
            }
            else -> {
                val cb = this.callback as SwitchLambda
                return cb.hashCode()
            }
        }
    }

    /**
     * Returns the wrapped callback; other adapters compare against this in their equals.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (kind) {
            0 -> {
                val cb = this.callback
                return cb
            }
            1 -> {
                val cb = this.callback as TaggedLambda
                return cb
            }
            else -> {
                // The cast means even asking for the delegate fails if the callback type does not
                // match the kind.
                val cb = this.callback as SwitchLambda
                return cb
            }
        }
    }
}
