package app.home.favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.BoundInvoker
import app.ui.menu.UnderstandNavigation
import app.ui4.ContentLambda
import com.zenvitix.marine.androidapp.R
import map.entity.MapEntity

/**
 * The favourites block of the home: its title ([cityName] when given, else "My favorites") with the edit link
 * (app.ui4.ContentLambda's last branch, shown while there are favourites: UnderstandNavigation kind 4 hands
 * HomeEntryFavorites to [onCurrentClick]), one row per favourite of [lstFavoris] (its name and place; a tap hands the
 * favourite to [onCurrentClick] through BoundInvoker), and, while no user is logged in ([hasCurrentLocation] false),
 * the login prompt whose button hands HomeEntryLogin to [onCurrentClick] (UnderstandNavigation kind 5); a logged-in
 * user without favourites reads that none is stored. [openResearch] and [onClick] report the section itself; the
 * block draws no entry for them. [fillMaxWidth] lets the block take the whole width (the pinned top block).
 */
@Composable
fun showFavorites(
    cityName: String?,
    lstFavoris: List<*>,
    hasCurrentLocation: Boolean,
    fillMaxWidth: Boolean,
    onCurrentClick: (Any) -> Unit,
    openResearch: () -> Unit,
    onClick: () -> Unit,
) {
    val favorites = lstFavoris.filterIsInstance<MapEntity>()
    Column(if (fillMaxWidth) Modifier.fillMaxWidth() else Modifier) {
        Row(Modifier.fillMaxWidth().padding(bottom = 8.dp), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(cityName ?: stringResource(R.string.mes_favoris), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            ContentLambda(13, favorites, UnderstandNavigation(4, onCurrentClick)).invoke(currentComposer, 0)
        }
        favorites.forEach { favorite ->
            val open = BoundInvoker(onCurrentClick, favorite, 0)
            FavoriteEntry(favorite.name, favorite.localisation) { open.invoke() }
        }
        if (!hasCurrentLocation) {
            val login = UnderstandNavigation(5, onCurrentClick)
            Text(stringResource(R.string.home_favorite_login_label), Modifier.padding(vertical = 8.dp))
            Text(stringResource(R.string.connect), Modifier.clickable { login.invoke() }.padding(vertical = 10.dp), fontWeight = FontWeight.Bold)
        } else if (favorites.isEmpty()) {
            Text(stringResource(R.string.user_logged_in_no_favorite), Modifier.padding(vertical = 8.dp))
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
