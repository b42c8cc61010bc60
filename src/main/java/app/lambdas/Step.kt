package app.lambdas

import androidx.compose.ui.geometry.Offset

/** One mouse-wheel step of BranchLambda kind 0: how far it scrolls, and when. */
class Step(val offset: Offset, val timeMillis: Long) {

    /** This step and [other] as one: their offsets summed, at the later time. */
    fun merge(other: Step): Step = Step(offset + other.offset, maxOf(timeMillis, other.timeMillis))
}
