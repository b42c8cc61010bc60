/*
 * Shows the favorites editing screen, with a top bar and content fed from the view model's state
 * flow. The list the content reports is kept here and handed to the top bar. It logs one
 * screen-tracking event on entry and calls onBackPressed once the results flow yields
 * CompletedResult.
 */
package app.compose

import analytics.ScreenEvent
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import analytics.ScreenTracker
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.zenvitix.marine.data.database.model.Favorite

@Composable
fun FavoritesScreen(
    viewModel: FavoritesViewModel = hiltViewModel(),
    onBackPressed: () -> Unit,
    analyticsTracker: ScreenTracker,
) {
    // Both flows show ConfigAccess until they first emit, so the first composition sees
    // ConfigAccess for each.
    val screenState0 = viewModel.state.collectAsState(ConfigAccess)
    val screenState1 = viewModel.results.collectAsState(ConfigAccess)
    // True while state is ConfigAccess or results are CompletedResult. On the first frame it is
    // true because state starts at ConfigAccess, and it is passed to the content as isLoading.
    val isZoneVisible = screenState0.value is ConfigAccess || screenState1.value is CompletedResult

    // Shared between the top bar and the content
    var displayedFavorites by remember { mutableStateOf(emptyList<Favorite>()) }

    val context = LocalContext.current
    // Keyed on Unit, so the tracking call runs once each time the screen enters composition, not
    // on recomposition.
    LaunchedEffect(Unit) {
        analyticsTracker.trackScreen(ScreenEvent("Home (\u00e9dition)", "home", "edition"), context)
    }

    // Restarts whenever the results value changes, and only a CompletedResult closes the screen.
    LaunchedEffect(screenState1.value) {
        if (screenState1.value is CompletedResult) {
            onBackPressed()
        }
    }

    Scaffold(
        topBar = {
            FavoritesTopBar(
                onBackPressed = onBackPressed,
                viewModel = viewModel,
                favorites = displayedFavorites,
                screenState = screenState0.value,
            )
        },
    ) { _ ->
        FavoritesContent(
            isLoading = isZoneVisible,
            screenState = screenState0.value,
            onFavoritesDisplayed = { displayedFavorites = it },
        )
    }
}

/** The icon of the favorites screen's back button (ComposeLambda 0's icon button). */
@JvmField
val buttonContent: androidx.compose.runtime.internal.ComposableLambda =
    androidx.compose.runtime.internal.composableLambdaInstance(-1675236512, false) { c: androidx.compose.runtime.Composer, _: Int ->
        (@Composable { androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, null) }
            as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(c, 0)
    }
