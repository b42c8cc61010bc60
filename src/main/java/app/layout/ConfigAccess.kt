/*
 * Applies one of several fixed ConstraintLayout placements to a constraint scope, chosen by kind
 * and anchored either to the single reference refs or to the parent. Instances are built with a
 * reference and a kind and then handed to constrainAs, which calls invoke with the scope of the
 * child being placed. Each call only links anchors and sets size or visibility, so nothing is kept
 * between calls.
 */
package app.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class ConfigAccess(val refs: ConstrainedLayoutReference, val kind: Int) : (ConstrainScope) -> Unit {
    override fun invoke(o: ConstrainScope) {
        val cs = o
        // Any kind outside 0 to 8, negative ones included, falls to the else branch; for example,
        // kind 9 links the child's top to refs' top with a -12dp margin and its end 5dp inside the
        // parent's end.
        when (kind) {
            0 -> {
                run {
                    cs.top.linkTo(refs.bottom, 0f.dp)
                    cs.start.linkTo(cs.parent.start, 0f.dp)
                    cs.end.linkTo(cs.parent.end, 0f.dp)
                    // Kind 0 still links the child below refs across the parent's width, but Gone
                    // keeps it from being shown.
                    cs.visibility = Visibility.Gone
                }
            }
            1 -> {
                run {
                    cs.top.linkTo(refs.bottom, 0f.dp)
                    cs.start.linkTo(cs.parent.start, 0f.dp)
                    cs.end.linkTo(cs.parent.end, 0f.dp)
                    cs.bottom.linkTo(cs.parent.bottom, 0f.dp)
                    // Height follows the constraints, so the child stretches from refs' bottom
                    // down to the parent's bottom.
                    cs.height = Dimension.fillToConstraints
                }
            }
            2 -> {
                run {
                    cs.top.linkTo(refs.bottom, 15f.dp)
                    cs.start.linkTo(cs.parent.start, 15f.dp)
                }
            }
            3 -> {
                run {
                    cs.start.linkTo(refs.start, 0f.dp)
                    cs.end.linkTo(refs.end, 0f.dp)
                    cs.bottom.linkTo(refs.bottom, 0f.dp)
                }
            }
            4 -> {
                run {
                    cs.top.linkTo(refs.bottom, 5f.dp)
                    cs.start.linkTo(refs.start, 0f.dp)
                    cs.end.linkTo(refs.end, 0f.dp)
                    cs.width = Dimension.fillToConstraints
                }
            }
            5 -> {
                run {
                    cs.top.linkTo(cs.parent.top, 0f.dp)
                    cs.bottom.linkTo(refs.top, 0f.dp)
                    cs.height = Dimension.fillToConstraints
                }
            }
            6 -> {
                run {
                    cs.bottom.linkTo(refs.top, 0f.dp)
                }
            }
            7 -> {
                run {
                    cs.start.linkTo(refs.end, 7f.dp)
                    cs.top.linkTo(cs.parent.top, 0f.dp)
                    cs.bottom.linkTo(cs.parent.bottom, 0f.dp)
                }
            }
            8 -> {
                run {
                    cs.start.linkTo(cs.parent.start, 0f.dp)
                    cs.end.linkTo(refs.start, 8f.dp)
                    cs.width = Dimension.fillToConstraints
                }
            }
            else -> {
                run {
                    cs.top.linkTo(refs.top, -12f.dp)
                    cs.end.linkTo(cs.parent.end, 5f.dp)
                }
            }
        }
    }
}
