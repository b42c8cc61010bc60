package app.layout

import anchors.AdIdTracker
import com.soltebex.sdk.perf.util.h_2
import constraint.ConstraintRefs
import constraint.ConstraintScope
import constraint.ConstraintStates
import constraint.Spread

/**
 * Each kind is a fixed set of constraints placing a child against refs or the parent. Any kind
 * outside 0–8 gets the last set.
 */
class ConfigAccess(val refs: ConstraintRefs, val kind: Int) : (ConstraintScope) -> Unit {
    override fun invoke(o: ConstraintScope) {
        val cs = o
        when (kind) {
            0 -> {
                run {
                    h_2.C(cs.top, refs.bottom, 0f, 6)
                    AdIdTracker.link(cs.start, cs.parent.start, 0f, 6)
                    AdIdTracker.link(cs.end, cs.parent.end, 0f, 6)
                    cs.visibility = ConstraintStates.Gone
                }
            }
            1 -> {
                run {
                    h_2.C(cs.top, refs.bottom, 0f, 6)
                    AdIdTracker.link(cs.start, cs.parent.start, 0f, 6)
                    AdIdTracker.link(cs.end, cs.parent.end, 0f, 6)
                    h_2.C(cs.bottom, cs.parent.bottom, 0f, 6)
                    // Top and bottom are both anchored, so the spread height spans from
                    // refs.bottom down to the parent bottom.
                    cs.height = Spread(null, "spread")
                }
            }
            2 -> {
                run {
                    h_2.C(cs.top, refs.bottom, 15f, 4)
                    AdIdTracker.link(cs.start, cs.parent.start, 15f, 4)
                }
            }
            3 -> {
                run {
                    AdIdTracker.link(cs.start, refs.start, 0f, 6)
                    AdIdTracker.link(cs.end, refs.end, 0f, 6)
                    h_2.C(cs.bottom, refs.bottom, 0f, 6)
                }
            }
            4 -> {
                run {
                    h_2.C(cs.top, refs.bottom, 5f, 4)
                    AdIdTracker.link(cs.start, refs.start, 0f, 6)
                    AdIdTracker.link(cs.end, refs.end, 0f, 6)
                    // Start and end both follow refs, so the spread width matches the span of
                    // refs.
                    cs.width = Spread(null, "spread")
                }
            }
            5 -> {
                run {
                    h_2.C(cs.top, cs.parent.top, 0f, 6)
                    h_2.C(cs.bottom, refs.top, 0f, 6)
                    // Anchored from the parent top down to refs.top, so the spread height fills
                    // the space above refs.
                    cs.height = Spread(null, "spread")
                }
            }
            6 -> {
                run {
                    h_2.C(cs.bottom, refs.top, 0f, 6)
                }
            }
            7 -> {
                run {
                    AdIdTracker.link(cs.start, refs.end, 7f, 4)
                    h_2.C(cs.top, cs.parent.top, 0f, 6)
                    h_2.C(cs.bottom, cs.parent.bottom, 0f, 6)
                }
            }
            8 -> {
                run {
                    AdIdTracker.link(cs.start, cs.parent.start, 0f, 6)
                    AdIdTracker.link(cs.end, refs.start, 8f, 4)
                    cs.width = Spread(null, "spread")
                }
            }
            else -> {
                run {
                    h_2.C(cs.top, refs.top, -12f, 4)
                    AdIdTracker.link(cs.end, cs.parent.end, 5f, 4)
                }
            }
        }
    }
}
