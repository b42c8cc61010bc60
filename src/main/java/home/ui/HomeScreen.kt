package home.ui

import analytics.ScreenTracker
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.compose.invokeComposable
import app.home.HomeUiState
import app.home.TabletHomeAlignment
import app.home.TopTabletAlignmentProvider
import app.home.sections.renderSections
import app.list.entry.CategoryEntry
import app.list.entry.FavoriteDetailEntry
import app.list.entry.HomeEntry
import app.list.entry.SectionEntry
import app.ui.tablet.TabletAlignment
import app.ui.tablet.TabletAlignmentProvider
import category.HomeCategoryItem
import com.zenvitix.marine.androidapp.data.model.home.sections.MapSectionCategory
import com.zenvitix.marine.androidapp.data.model.home.sections.NewsSectionCategory
import com.zenvitix.marine.androidapp.data.model.home.sections.ServiceSectionCategory
import com.zenvitix.marine.androidapp.data.model.home.sections.SpotSectionCategory
import map.entity.MapEntity

object HomeScreen {
    /**
     * The home content: the sections of [uiState] laid out by renderSections (the search entry pinned on top on a
     * tablet, [isTablet]): the search entry, the favourites (its user id and favourites), then the map and spot
     * categories (the tablet's centre column) and the news and service ones (its end column), as the older tablet
     * home's columns held them. What a section reports goes to [onItemClick] (ActionHandler kind 21) as the
     * HomeEntry that wraps it: a section as SectionEntry, a card as CategoryEntry, a favourite as FavoriteDetailEntry;
     * the favourites' edit and login entries are HomeEntries already. [tracker] is the screen tracker the host reports to.
     */
    @JvmStatic
    fun Content(uiState: HomeUiState, isTablet: Boolean, tracker: ScreenTracker, onItemClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        composer.invokeComposable {
            val sections: List<TabletAlignmentProvider> = listOfNotNull(
                TopTabletAlignmentProvider(),
                TabletHomeAlignment(uiState, uiState.favorites.orEmpty(), LocalContext.current),
                uiState.mapItems?.takeIf { it.isNotEmpty() }?.let { MapSectionCategory(it, TabletAlignment.CENTER) },
                SpotSectionCategory(uiState.spotItems, TabletAlignment.CENTER),
                uiState.newsItems?.takeIf { it.isNotEmpty() }?.let { NewsSectionCategory(it, TabletAlignment.END) },
                uiState.serviceItems?.takeIf { it.isNotEmpty() }?.let { ServiceSectionCategory(it, TabletAlignment.END) },
            )
            renderSections(Modifier, sections, isTablet, { entry ->
                onItemClick(when (entry) {
                    is HomeEntry -> entry
                    is TabletAlignmentProvider -> SectionEntry(entry)
                    is MapEntity -> FavoriteDetailEntry(entry)
                    else -> CategoryEntry(entry as HomeCategoryItem)
                })
            }, {}, null)
        }
    }
}
