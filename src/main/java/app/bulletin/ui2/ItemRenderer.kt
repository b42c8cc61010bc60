/*
 * Renders one lazy-list item for a forecast in one of two forms, chosen by kind. A kind of 0 draws
 * the summary card with 20dp of vertical padding, and any other value draws the forecast's news
 * items as a list. Both branches skip their body when the change bits and the composer allow it.
 */
package app.bulletin.ui2

import androidx.compose.runtime.Composer

import app.bulletin.components.BulletinComponents
import androidx.compose.foundation.lazy.LazyItemScope
import app.news.NewsComponents
import app.ui.layout.CallbackAdapter
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import weather.Forecast2
import weather.Section

class ItemRenderer(
    val kind: Int,
    val onClick: (Section) -> Unit,
    val data: Forecast2
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override operator fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping needs bit 4 set and bit 0 clear. With changed = 16 the item may skip
                // while the composer is skipping; with changed = 17 or 0 the card is always drawn.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padding = 20f
                    val modifier = Modifier.padding(vertical = padding.dp)
                    BulletinComponents.summaryCard(modifier, data, onClick, composer, 6)
                }
            }
            else -> {
                // This uses the same skip test as the summary branch, so changed = 16 may skip and
                // changed = 17 always rebuilds the news list.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val newsItems = data.newsItems
                    // The click adapter is rebuilt only when onClick changes identity, so the news
                    // list keeps the same handler instance across recompositions.
                    composer.startReplaceGroup(376896854)
                    val clickChanged = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    if (clickChanged || remembered === Composer.Empty) {
                        remembered = CallbackAdapter(10, onClick)
                        composer.updateRememberedValue(remembered)
                    }
                    val clickHandler = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    NewsComponents.newsList(newsItems, clickHandler, composer, 48)
                }
            }
        }
    }
}
