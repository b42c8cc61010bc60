package app.home.favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvitix.marine.androidapp.R
import map.entity.MapEntity

/**
 * The favourites block of the tablet home: its title ([cityName] when given, else "My favorites"),
 * a search entry that calls [openResearch], an "Around me" entry calling [onCurrentClick] when
 * [hasCurrentLocation], then one row per favourite of [lstFavoris] (its name and place), each
 * calling [onClick]. [fillMaxWidth] lets the block take the whole width (the pinned top block).
 */
@Composable
fun showFavorites(
    cityName: String?,
    lstFavoris: List<*>,
    hasCurrentLocation: Boolean,
    fillMaxWidth: Boolean,
    onCurrentClick: () -> Unit,
    openResearch: () -> Unit,
    onClick: () -> Unit,
) {
    Column(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier) {
        Text(
            cityName ?: stringResource(R.string.mes_favoris),
            Modifier.padding(bottom = 8.dp),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
        FavoriteEntry(stringResource(R.string.home_search_hint), null, openResearch)
        if (hasCurrentLocation) {
            FavoriteEntry(stringResource(R.string.search_around_me), null, onCurrentClick)
        }
        lstFavoris.filterIsInstance<MapEntity>().forEach { favorite ->
            FavoriteEntry(favorite.name, favorite.localisation, onClick)
        }
    }
}

/** One clickable row of the favourites block: a label and, under it, an optional place. */
@Composable
private fun FavoriteEntry(label: String, place: String?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 10.dp)) {
        Text(label, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
        if (!place.isNullOrEmpty()) {
            Text(place, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }
    HorizontalDivider()
}
