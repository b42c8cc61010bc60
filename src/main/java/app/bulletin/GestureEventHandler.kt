/*
 * Packs two Compose callbacks into one Function1, and the constructor used decides which one runs.
 * The Function0 form reacts to a NotificationEvent: it runs its action on PrimaryEvent only when
 * first is set, and on SecondaryEvent only when second is set. The OffsetProvider form writes a
 * SelectionHandleInfo into a semantics receiver, where first picks the start or end handle and
 * second picks the Left or Right anchor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE") // foundation's internal selection-handle semantics

package app.bulletin

import kotlin.NoWhenBranchMatchedException

import notifications.NotificationEvent
import notifications.PrimaryEvent
import notifications.SecondaryEvent

import androidx.compose.foundation.text.Handle.SelectionEnd
import androidx.compose.foundation.text.Handle.SelectionStart
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor.Left
import androidx.compose.foundation.text.selection.SelectionHandleAnchor.Right
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Two callbacks in one class; [selector] picks which one runs.
class GestureEventHandler : Function1<Any?, Any?> {
    /**
     * The constructor sets selector: 1 for the OffsetProvider form and 0 for the Function0 form.
     */
    @JvmField val selector: Int
    /**
     * Holds either the OffsetProvider or the Function0, matching selector; invoke casts it back
     * according to selector.
     */
    @JvmField val target: Any?
    @JvmField val first: Boolean
    @JvmField val second: Boolean

    constructor(handleState: OffsetProvider, first: Boolean, second: Boolean) {
        selector = 1
        target = handleState
        this.first = first
        this.second = second
    }

    constructor(first: Boolean, second: Boolean, action: Function0<*>) {
        selector = 0
        this.first = first
        this.second = second
        target = action
    }

    /**
     * Both branches return Unit; a target or arg of the wrong type fails with ClassCastException
     * at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val action = target as Function0<*>
                val event = arg as NotificationEvent
                if (event == PrimaryEvent) {
                    if (first) {
                        action.invoke()
                    }
                } else {
                    // Any event other than PrimaryEvent or SecondaryEvent throws instead of being
                    // ignored.
                    if (event != SecondaryEvent) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (second) {
                        action.invoke()
                    }
                }
                return Unit
            }
            else -> {
                val handleState = target as OffsetProvider
                val semantics = arg as SemanticsPropertyReceiver
                val position = handleState.provide()
                // The position is read fresh on each call. The fourth argument is false only when
                // the packed position, with the top bit of each 32-bit half cleared, equals the
                // constant.
                semantics.set(
                    SelectionHandleInfoKey,
                    SelectionHandleInfo(
                        if (first) SelectionStart else SelectionEnd,
                        position,
                        if (second) Left else Right,
                        (0x7fffffff7fffffffL and position.packedValue) != 9205357640488583168L
                    )
                )
                return Unit
            }
        }
    }
}
