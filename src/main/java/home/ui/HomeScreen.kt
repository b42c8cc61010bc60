package home.ui

import analytics.ScreenTracker
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.home.HomeUiState
import app.list.entry.CategoryEntry
import category.HomeCategoryItem

object HomeScreen {
    /**
     * The home content: the map, spot, news and service categories of [uiState], one card each
     * (its picture under its title), two a row on a tablet ([isTablet]); a tap passes the category's
     * CategoryEntry to [onItemClick] (ActionHandler kind 21). [tracker] is the screen tracker the host reports to.
     */
    @JvmStatic
    fun Content(uiState: HomeUiState, isTablet: Boolean, tracker: ScreenTracker, onItemClick: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        val items: List<HomeCategoryItem> = uiState.mapItems.orEmpty() + uiState.spotItems + uiState.newsItems.orEmpty() + uiState.serviceItems.orEmpty()
        composer.invokeComposable {
            LazyColumn {
                items(items.chunked(if (isTablet) 2 else 1)) { row ->
                    androidx.compose.foundation.layout.Row {
                        row.forEach { item ->
                            Card(Modifier.weight(1f).padding(8.dp).clickable { onItemClick.invoke(CategoryEntry(item)) }) {
                                Box(Modifier.fillMaxWidth().height(120.dp)) {
                                    Image(painterResource(item.backgroundId), null, Modifier.fillMaxWidth().height(120.dp), contentScale = ContentScale.Crop)
                                    Text(stringResource(item.titleId), Modifier.align(Alignment.BottomStart).padding(8.dp))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
