/*
 * Renders one entry of a live schedule list inside an AnimatedVisibility block: a LiveTimeItem
 * drawn on the theme background, followed by either a centered divider or a blank gap. The
 * constructor carries everything the composable needs, so Content takes no parameters but must be
 * called from an AnimatedVisibilityScope. Entries before the final index get the divider. The
 * final one gets a plain 26 dp spacer, so the block's height is the same either way.
 */
package app.feed.actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import schedule.live.LiveSchedule
import app.ui.theme.ColorsLocal
import app.ui.theme.dividerColor
import app.common.UiHelper.LiveTimeItem
import weather.UnitDisplayConfiguration

class AnimatedVisibilityContent(
    private val content: LiveSchedule,
    private val count: Int,
    private val callback: UnitDisplayConfiguration,
    private val animate: Boolean,
    private val lastIndex: Int,
    private val items: List<*>,
    private val spacing: Float
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(modifier = Modifier) {
            val colors = ColorsLocal.current
            LiveTimeItem(
                Modifier.background(colors.background, RectangleShape),
                content,
                count,
                callback,
                animate,
                currentComposer,
                0
            )
            // Compares this entry's index with the last position in items. With 4 items, indices 0
            // to 2 draw a divider and index 3 draws the spacer. An empty list gives -1, so any
            // index draws the divider.
            if (lastIndex != items.size - 1) {
                // Box width scales with spacing, so spacing 2.0 gives a 30 dp box. Its 26 dp
                // height matches the spacer branch.
                Box(
                    modifier = Modifier.width((15 * spacing).dp).height(26.dp),
                    contentAlignment = Alignment.Center
                ) {
                    HorizontalDivider(color = dividerColor(currentComposer, false, ColorsLocal.current))
                }
            } else {
                Spacer(modifier = Modifier.height(26.dp))
            }
        }
    }
}
