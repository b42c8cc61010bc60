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
import vs.PlayerConfig as VideoSource
import vs.PlayerSettings
import app.player.Content as PlayerScreen
import app.config.ConfigurationViewModel as PlayerConfig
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
    val stateFlow: Flow<PlayerSettings> = remember(playerConfig) { SwitchingFlow(playerConfig.configurationRepository.videoFlow, 0) as Flow<PlayerSettings> }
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
        {},
        onEvent
    )
}

// Method to create an intent. This intent should be used to start the SearchActivity
fun createSearchIntent(context: Context, bulletinType: BulletinType): Intent =
    Intent(context, SearchActivity::class.java).apply {
        // The reading side must use the same "from_where" key.
        putExtra("from_where", bulletinType)
    }
