package app.map.fallback

import com.soltebex.sdk.perf.util.h_2
import ui.theme.ThemeDimens
import x0.k_2

/**
 * Constraint blocks passed to constrainAs; [kind] selects which layout is applied.
 */
public class SpreadConstraintBlock : (Any?) -> Any? {

    /**
     * Values 0 and 1 pick their own layouts; any other value falls through to the third layout.
     */
    public val kind: Int
    /**
     * Required type depends on kind and start: j4.d_2 for kind 1, and for kind 0 without start;
     * j4.f_2 for other kinds with start. A mismatch throws ClassCastException in invoke.
     */
    public val target: Any?
    public val start: Boolean

    /**
     * Always kind 1, so target must be a j4.d_2.
     */
    public constructor(target: j4.d_2, start: Boolean) {
        this.kind = 1
        this.target = target
        this.start = start
    }

    public constructor(start: Boolean, target: Any?, kind: Int) {
        this.kind = kind
        this.start = start
        this.target = target
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val constrainAs = obj as j4.c_2
                val topAnchor = constrainAs.g
                val constraintRefs = constrainAs.c
                if (start) {
                    // With start, target is never read, so it may be anything.
                    h_2.C(topAnchor, constraintRefs.f, 20f, 4)
                } else {
                    h_2.C(topAnchor, (target as j4.d_2).d, 8f, 4)
                }
                k_2.B(constrainAs.d, constraintRefs.c, 0.0f, 6)
                k_2.B(constrainAs.f, constraintRefs.e, 0.0f, 6)
                return Unit
            }
            1 -> {
                val constrainAs2 = obj as j4.c_2
                val endAnchor = constrainAs2.f
                val topAnchor = constrainAs2.e
                val constraintRefs = constrainAs2.c
                val refsTop = constraintRefs.d
                val refsEnd = constraintRefs.e
                h_2.C(topAnchor, refsTop, 0.0f, 6)
                h_2.C(constrainAs2.g, (target as j4.d_2).d, 5f, 4)
                val spread = j4.m_2(null, "spread")
                constrainAs2.i.setValue(constrainAs2, j4.c_2.k[1], spread)
                // With start, a panelWidth-based value is passed to a; otherwise both sides get a
                // 15f margin and a spread value.
                if (start) {
                    k_2.B(endAnchor, refsEnd, 20f, 4)
                    val panelWidth = ThemeDimens.panelWidth
                    constrainAs2.a(j4.m_2(d4.f_2(panelWidth), null))
                } else {
                    val startAnchor = constrainAs2.d
                    val refsStart = constraintRefs.c
                    val margin = 15f
                    k_2.B(startAnchor, refsStart, margin, 4)
                    k_2.B(endAnchor, refsEnd, margin, 4)
                    constrainAs2.a(j4.m_2(null, "spread"))
                }
                return Unit
            }
            else -> {
                val constrainAs3 = obj as j4.c_2
                val endAnchor = constrainAs3.f
                val topAnchor = constrainAs3.e
                val constraintRefs = constrainAs3.c
                h_2.C(topAnchor, constraintRefs.d, 8f, 4)
                val startAnchor = constrainAs3.d
                val refsStart = constraintRefs.c
                val margin = 15f
                k_2.B(startAnchor, refsStart, margin, 4)
                if (start) {
                    // Only this branch casts target to j4.f_2 instead of j4.d_2.
                    k_2.B(endAnchor, target as j4.f_2, margin, 4)
                } else {
                    k_2.B(endAnchor, constraintRefs.e, margin, 4)
                }
                constrainAs3.a(j4.m_2(null, "spread"))
                return Unit
            }
        }
    }
}
