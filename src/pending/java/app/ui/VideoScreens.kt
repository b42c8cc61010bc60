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
import playback.VideoSource
import app.player.PlayerScreen
import videolist.PlayerConfig
import app.ui.SearchMenuType as BulletinType

/**
 * Video screen showing [item] in a full-size [PlayerScreen].
 */
@Composable
fun videoItem(
    item: VideosMedia?,
    userHasSubscribe: Boolean,
    playerConfig: PlayerConfig,
    onBackClick: () -> Unit,
    onPlayClick: () -> Unit,
    onSubscription: () -> Unit
) {
    // Keyed on playerConfig, so recompositions reuse one flow wrapper until a different config
    // arrives.
    val stateFlow: Flow<*> = remember(playerConfig) { WrappedFlow(playerConfig.currentStore.stateFlow, 0) }
    val videoUrl = item?.url ?: ""
    // A new source is built only when the URL or the subscription flag changes.
    val source = remember(videoUrl, userHasSubscribe) { VideoSource(videoUrl, userHasSubscribe) }
    val onEvent = remember(playerConfig) { playerConfig::onEvent }
    PlayerScreen(
        Modifier.fillMaxSize(),
        source,
        stateFlow,
        onBackClick,
        onPlayClick,
        onSubscription,
        null,
        onEvent
    )
}

// Method to create an intent. This intent should be used to start the SearchActivity
fun createSearchIntent(context: Context, bulletinType: BulletinType): Intent =
    Intent(context, SearchActivity::class.java).apply {
        // The reading side must use the same "from_where" key.
        putExtra("from_where", bulletinType)
    }
