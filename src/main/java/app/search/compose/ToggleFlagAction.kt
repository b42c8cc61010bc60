@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE") // ConstraintSetForInlineDsl is published for the inline ConstraintLayout
package app.search.compose

import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.compose.runtime.MutableState

/** Flips the boolean in [state] and marks [flagHolder] as dirty; every [kind] does the same. */
class ToggleFlagAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val flagHolder: ConstraintSetForInlineDsl,
    @JvmField val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // The cast throws if state.value is null or not a Boolean.
        state.value = !(state.value as Boolean)
        flagHolder.knownDirty = true
        return Unit
    }
}
