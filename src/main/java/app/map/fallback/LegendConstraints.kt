/*
 * Constrains the models button of MapSettingsScreen, which passes the parameter button, the
 * timeline and the spacer as startRef, endRef and bottomRef.
 */
package app.map.fallback

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ui.theme.ThemeDimens

internal class LegendConstraints(
    private val isExpanded: Boolean,
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
    private val bottomRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        val bottom = scope.bottom
        val end = scope.end

        // Wide layout: fixed buttonWidth, ending spacing dp left of the parameter button and
        // sitting 15dp above the timeline.
        if (isExpanded) {
            end.linkTo(startRef.start, ThemeDimens.spacing.dp)
            bottom.linkTo(endRef.top, 15.dp)
            scope.width = Dimension.value(ThemeDimens.buttonWidth.dp)
        } else {
            // Narrow layout: the button stretches from 15dp past the parent start to the spacer's
            // start, 10dp above the parent bottom.
            scope.start.linkTo(parent.start, 15.dp)
            end.linkTo(bottomRef.start)
            bottom.linkTo(parent.bottom, 10.dp)
            scope.width = Dimension.fillToConstraints
        }
    }
}
