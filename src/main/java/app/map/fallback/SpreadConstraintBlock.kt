/*
 * Supplies the constrainAs blocks for one ConstraintLayout, choosing among three layouts by kind.
 * Kind 0 pins an element's bottom either to the parent's bottom or just above target, centered
 * horizontally. Kind 1 stretches an element from the parent top to 5dp above target, as a
 * fixed-width right panel or a full-width band. Any other kind pins the top and start and fills
 * the width up to either a vertical anchor or the parent end.
 */
package app.map.fallback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension
import ui.theme.ThemeDimens

/**
 * Constraint blocks passed to constrainAs; [kind] selects which layout is applied.
 */
public class SpreadConstraintBlock : (Any?) -> Any? {

    public val kind: Int
    /**
     * Required type depends on kind and start: ConstrainedLayoutReference for kind 1, and for kind 0 without start;
     * ConstraintLayoutBaseScope.VerticalAnchor for other kinds with start. A mismatch throws ClassCastException in invoke.
     */
    public val target: Any?
    public val start: Boolean

    /**
     * Always kind 1, so target must be a ConstrainedLayoutReference.
     */
    public constructor(target: ConstrainedLayoutReference, start: Boolean) {
        this.kind = 1
        this.target = target
        this.start = start
    }

    /**
     * Kinds other than 0 and 1, such as 2 or -1, all take the else layout in invoke.
     */
    public constructor(start: Boolean, target: Any?, kind: Int) {
        this.kind = kind
        this.start = start
        this.target = target
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val constrainAs = obj as ConstrainScope
                // This is the element's bottom anchor; kind 0 positions the element by its bottom
                // edge, not its top.
                val topAnchor = constrainAs.bottom
                val constraintRefs = constrainAs.parent
                if (start) {
                    // With start true the target is never read, so it may be null.
                    topAnchor.linkTo(constraintRefs.bottom, 20f.dp)
                } else {
                    topAnchor.linkTo((target as ConstrainedLayoutReference).top, 8f.dp)
                }
                constrainAs.start.linkTo(constraintRefs.start)
                constrainAs.end.linkTo(constraintRefs.end)
                return Unit
            }
            1 -> {
                val constrainAs2 = obj as ConstrainScope
                val endAnchor = constrainAs2.end
                val topAnchor = constrainAs2.top
                val constraintRefs = constrainAs2.parent
                val refsTop = constraintRefs.top
                val refsEnd = constraintRefs.end
                topAnchor.linkTo(refsTop)
                // Together with the top link and fillToConstraints height, the element spans from
                // the parent's top to 5dp above target.
                constrainAs2.bottom.linkTo((target as ConstrainedLayoutReference).top, 5f.dp)
                val spread = Dimension.fillToConstraints
                constrainAs2.height = spread
                if (start) {
                    endAnchor.linkTo(refsEnd, 20f.dp)
                    val panelWidth = ThemeDimens.panelWidth
                    // The width is fixed at ThemeDimens.panelWidth, with the element's end held
                    // 20dp inside the parent's end.
                    constrainAs2.width = Dimension.value(panelWidth.dp)
                } else {
                    val startAnchor = constrainAs2.start
                    val refsStart = constraintRefs.start
                    val margin = 15f
                    startAnchor.linkTo(refsStart, margin.dp)
                    // Equal 15dp margins with fillToConstraints make the width the parent's width
                    // minus 30dp.
                    endAnchor.linkTo(refsEnd, margin.dp)
                    constrainAs2.width = Dimension.fillToConstraints
                }
                return Unit
            }
            else -> {
                val constrainAs3 = obj as ConstrainScope
                val endAnchor = constrainAs3.end
                val topAnchor = constrainAs3.top
                val constraintRefs = constrainAs3.parent
                // The height is left unset here, so only the top edge is placed, 8dp below the
                // parent's top.
                topAnchor.linkTo(constraintRefs.top, 8f.dp)
                val startAnchor = constrainAs3.start
                val refsStart = constraintRefs.start
                val margin = 15f
                startAnchor.linkTo(refsStart, margin.dp)
                if (start) {
                    // Only this branch casts target to ConstraintLayoutBaseScope.VerticalAnchor instead of ConstrainedLayoutReference.
                    endAnchor.linkTo(target as ConstraintLayoutBaseScope.VerticalAnchor, margin.dp)
                } else {
                    endAnchor.linkTo(constraintRefs.end, margin.dp)
                }
                // The width fills from 15dp after the parent's start to 15dp before the chosen end
                // anchor.
                constrainAs3.width = Dimension.fillToConstraints
                return Unit
            }
        }
    }
}
