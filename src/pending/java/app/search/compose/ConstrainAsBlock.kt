package app.search.compose

import com.soltebex.sdk.perf.util.h_2
import j4.c_2
import x0.k_2

/**
 * Constraint blocks for the search dialog's header row. Anchors d and f of the scope are the
 * vertical (start/end) ones, e and g the horizontal (top/bottom) ones.
 */
class ConstrainAsBlock(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The start and end anchors differ by kind; every kind links e to parent.d and g to parent.f
     * with the same arguments.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0 or 1 takes the else branch, which is the only one ALIGN_END (kind
        // 2) reaches.
        when (kind) {
            0 -> {
                val scope = p1 as c_2
                val start = scope.d
                val parent = scope.c
                k_2.B(start, parent.c, 0.0f, 6)
                h_2.C(scope.e, parent.d, 0.0f, 6)
                h_2.C(scope.g, parent.f, 0.0f, 6)
                return Unit
            }
            1 -> {
                val scope = p1 as c_2
                val parent = scope.c
                val parentStart = parent.c
                val parentEnd = parent.e
                val margin = 0f
                scope.d.A(parentStart, margin, margin)
                scope.f.A(parentEnd, margin, margin)
                // Kind 1 links both d and f to the parent with zero margin, so the 0.5 value
                // stored under "hRtlBias" places the element midway between them.
                scope.b.s("hRtlBias", n4.e_2(0.5f))
                h_2.C(scope.e, parent.d, 0.0f, 6)
                h_2.C(scope.g, parent.f, 0.0f, 6)
                return Unit
            }
            else -> {
                val scope = p1 as c_2
                val end = scope.f
                val parent = scope.c
                k_2.B(end, parent.e, 0.0f, 6)
                h_2.C(scope.e, parent.d, 0.0f, 6)
                h_2.C(scope.g, parent.f, 0.0f, 6)
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val ALIGN_START = ConstrainAsBlock(0)

        @JvmField
        val CENTER_HORIZONTALLY = ConstrainAsBlock(1)

        @JvmField
        val ALIGN_END = ConstrainAsBlock(2)
    }
}
