/*
 * Draws a search card inside a Box: a full-size image from titleResId scaled with colors, then an
 * icon image from subtitleResId inset 20 dp from the start, then the activity's SearchCardDetails
 * with the query and the time range.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

import com.zenvitix.marine.androidapp.activities.SearchActivity

class SearchCardContent(
    val titleResId: Int,
    val colors: ContentScale,
    val subtitleResId: Int,
    val icon: Color?,
    val activity: SearchActivity,
    val query: String,
    val startTime: Long,
    val endTime: Long
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(columnScope: BoxScope, composer: Composer, changed: Int) {
        var chFlags = changed
        // When the caller left the scope bits (mask 6) unset, they are filled from the composer: 4
        // if the BoxScope changed, 2 if not.
        if (chFlags and 6 == 0) {
            chFlags = chFlags or if (composer.changed(columnScope)) 4 else 2
        }
        // Skipping happens only when the flags masked with 0x13 equal 18 and the composer is
        // skipping; a changed scope sets 4, which leaves the masked value short of 18 and forces a
        // redraw.
        if ((chFlags and 0x13) != 18 || !composer.skipping) {
            composer.invokeComposable { Image(
                painterResource(titleResId),
                null,
                Modifier.fillMaxSize(),
                contentScale = colors,
            ) }
            val modifier = Modifier.padding(start = 20.dp)
            val subContent = subtitleResId
            // A null icon means no colour filter; otherwise the image is tinted with SrcIn, which
            // keeps its shape and replaces its colours.
            val tintFilter = icon?.let { ColorFilter.tint(it, BlendMode.SrcIn) }
            composer.invokeComposable { Image(
                painterResource(subContent),
                null,
                modifier,
                colorFilter = tintFilter,
            ) }
            // Only the scope's change bits (mask 14) are passed on to SearchCardDetails.
            activity.SearchCardDetails(columnScope, query, startTime, endTime, composer, chFlags and 14)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
