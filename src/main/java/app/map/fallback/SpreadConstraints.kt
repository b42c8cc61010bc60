/*
 * Constrains two elements of MapSettingsScreen, which passes isWideLayout as isCollapsed. Together
 * with LegendConstraints, they stack the buttons above the timeline in the wide layout or line
 * them up in one bottom row otherwise.
 */
package app.map.fallback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ui.theme.ThemeDimens

// Mode 0 places the parameter button, any other mode the spacer beside it
internal class SpreadConstraints(
    val mode: Int,
    private val isCollapsed: Boolean,
    private val topRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                val bottom = scope.bottom
                val end = scope.end
                val parent = scope.parent

                // Wide layout: fixed buttonWidth, 20dp from the parent end and 15dp above topRef,
                // which here is the timeline.
                if (isCollapsed) {
                    end.linkTo(parent.end, 20.dp)
                    bottom.linkTo(topRef.top, 15.dp)
                    scope.width = Dimension.value(ThemeDimens.buttonWidth.dp)
                } else {
                    // Narrow row: the button starts at the spacer (bottomRef) and stretches to
                    // 15dp before the parent end.
                    scope.start.linkTo(bottomRef.end)
                    end.linkTo(parent.end, 15.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                    scope.width = Dimension.fillToConstraints
                }
            }
            else -> {
                // Here topRef is the parameter button and bottomRef the models button; only the
                // narrow layout links both sides, so the spacer sits between the two buttons.
                if (!isCollapsed) scope.end.linkTo(topRef.start)
                scope.start.linkTo(bottomRef.end)
                scope.width = Dimension.value(ThemeDimens.spacing.dp)
                scope.height = Dimension.value(5.dp)
            }
        }
    }
}
