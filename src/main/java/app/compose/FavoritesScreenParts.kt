package app.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.database.model.Favorite

/** The favourites screen's state before its flows emit: the screen shows its loading indicator. */
object ConfigAccess

/** The outcome of the favourites screen's last action once it has finished: the screen closes. */
object CompletedResult

/** The favourites screen's top bar: its title and a back arrow calling [onBackPressed]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FavoritesTopBar(onBackPressed: () -> Unit, viewModel: FavoritesViewModel, favorites: List<Favorite>, screenState: Any?) {
    TopAppBar(
        title = { Text(stringResource(R.string.modify_favoris_title)) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "") }
        }
    )
}

/**
 * The favourites screen's body: a progress indicator while [isLoading], otherwise the stored favourites of
 * [screenState] (name and place), or the empty text; the list shown is handed to [onFavoritesDisplayed].
 */
@Composable
fun FavoritesContent(isLoading: Boolean, screenState: Any?, onFavoritesDisplayed: (List<Favorite>) -> Unit) {
    Box(Modifier.fillMaxSize()) {
        if (isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
            return@Box
        }
        val favorites = (screenState as? List<*>)?.filterIsInstance<Favorite>().orEmpty()
        onFavoritesDisplayed(favorites)
        if (favorites.isEmpty()) {
            Text(stringResource(R.string.favoriteEmpty), Modifier.align(Alignment.Center).padding(16.dp))
        } else {
            LazyColumn(Modifier.fillMaxSize()) {
                items(favorites, key = { it.entityId }) { favorite ->
                    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp)) {
                        Text(favorite.name, fontWeight = FontWeight.Bold)
                        Text(favorite.underName)
                    }
                    HorizontalDivider()
                }
            }
        }
    }
}
