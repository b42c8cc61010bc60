package app.bulletin

import kotlin.NoWhenBranchMatchedException

import notifications.NotificationEvent
import notifications.PrimaryEvent
import notifications.SecondaryEvent

import o0.f0_2

import z0.g0_2
import z0.h0_2

// Two callbacks in one class; [selector] picks which one runs.
class GestureEventHandler : Function1<Any?, Any?> {
    /**
     * The constructor sets selector: 1 for the z0.k_2 form and 0 for the Function0 form.
     */
    @JvmField val selector: Int
    @JvmField val target: Any?
    @JvmField val first: Boolean
    @JvmField val second: Boolean

    constructor(handleState: z0.k_2, first: Boolean, second: Boolean) {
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

    override fun invoke(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val action = target as Function0<*>
                val event = arg as NotificationEvent
                // first gates PrimaryEvent and second gates SecondaryEvent. Any other
                // NotificationEvent throws NoWhenBranchMatchedException.
                if (event == PrimaryEvent) {
                    if (first) {
                        action.invoke()
                    }
                } else {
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
                val handleState = target as z0.k_2
                val semantics = arg as j3.y_2
                val position = handleState.a()
                // first picks SelectionStart or SelectionEnd, and second picks Left or Right. The
                // last argument is false when position, with bits 31 and 63 cleared, equals the
                // fixed constant.
                semantics.a(
                    h0_2.c,
                    g0_2(
                        if (first) f0_2.SelectionStart else f0_2.SelectionEnd,
                        position,
                        if (second) z0.f0_2.Left else z0.f0_2.Right,
                        (0x7fffffff7fffffffL and position) != 9205357640488583168L
                    )
                )
                return Unit
            }
        }
    }
}
