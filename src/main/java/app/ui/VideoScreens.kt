/*
 * Composes a full-size video player for one media item. The player gets a settings flow made from
 * the configuration repository, a source built from the item's URL and the subscription flag, and
 * the view model's event handler. Also builds the intent that opens the search screen.
 */
@file:JvmName("VideoScreens")

package app.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zenvitix.marine.androidapp.activities.SearchActivity
import com.zenvitix.marine.data.network.models.VideosMedia
import kotlinx.coroutines.flow.Flow
import vs.PlayerConfig
import vs.PlayerSettings
import app.player.Content
import app.config.ConfigurationViewModel
import app.ui.SearchMenuType

/**
 * Video screen showing [item] in a full-size [Content].
 */
@Composable
fun videoItem(
    item: VideosMedia?,
    userHasSubscribe: Boolean,
    playerConfig: ConfigurationViewModel,
    onBackClick: () -> Unit,
    onPlayClick: () -> Unit,
    onSubscription: () -> Unit
) {
    // Keyed on playerConfig, so the flow is created once per view model and not on every
    // recomposition.
    val stateFlow: Flow<PlayerSettings> = remember(playerConfig) { SwitchingFlow(playerConfig.configurationRepository.videoFlow, 0) as Flow<PlayerSettings> }
    // A null item or a null URL gives an empty URL.
    val videoUrl = item?.url ?: ""
    // Rebuilt only when the URL or the subscription flag changes.
    val source = remember(videoUrl, userHasSubscribe) { PlayerConfig(videoUrl, userHasSubscribe) }
    val onEvent = remember(playerConfig) { playerConfig::onEvent }
    Content(
        Modifier.fillMaxSize(),
        source,
        stateFlow,
        onBackClick,
        onPlayClick,
        onSubscription,
        {},
        onEvent
    )
}

// Method to create an intent. This intent should be used to start the SearchActivity
fun createSearchIntent(context: Context, bulletinType: SearchMenuType): Intent =
    Intent(context, SearchActivity::class.java).apply {
        // The menu type is passed as the from_where extra.
        putExtra("from_where", bulletinType)
    }
