package app.forecast

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.bulletin.ui2.MainContent
import app.news.ArticleUiModel
import weather.AdRequest
import weather.AdSlot
import weather.ArticleEntry
import weather.BulletinEntry
import weather.Forecast2

/**
 * The body of a location bulletin (LocationScreen's ForecastContent): the tabbed bulletin
 * ([MainContent]: the day header and panel, the live/bulletin/comparator tabs, tides, the place's entries, ephemeris,
 * news and the ad slots, which [adContent] draws). [onLockedClicked] is its first callback; [onEntryClicked] receives
 * the entry a button stands for (a news item as its article entry). [isPremium] is its compact flag; [expandedDays]
 * is not read.
 */
@Composable
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ForecastList(
    modifier: Modifier?,
    forecast: Forecast2,
    onLockedClicked: (Any?) -> Unit,
    onEntryClicked: (BulletinEntry) -> Unit,
    isPremium: Boolean,
    expandedDays: Map<*, *>?,
    adContent: @Composable (AdRequest, AdSlot) -> Unit,
) {
    val onItemClicked: (Any?) -> Unit = { item ->
        when (item) {
            is BulletinEntry -> onEntryClicked(item)
            is ArticleUiModel -> onEntryClicked(ArticleEntry(item.id))
        }
    }
    val slots = adContent as? ComposableLambda ?: composableLambdaInstance(-1409531614, true, adContent)
    Box(modifier ?: Modifier) {
        MainContent(onLockedClicked, forecast, isPremium, onItemClicked, slots).invoke(currentComposer, 0)
    }
}
