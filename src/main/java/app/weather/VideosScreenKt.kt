package app.weather

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.common.AppUtils
import app.compose.invokeComposable
import app.state.StartPlayerSettings
import app.ui.LaunchContract
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.data.network.models.VideosContent
import com.zenvitix.marine.data.network.models.VideosMedia
import videos.VideosViewModel

/**
 * The videos page (VideosFragment's content, the dispatch hub's kind 19): the web service's video
 * categories as titled sections of video titles; a tap on a video opens the video player with it.
 */
object VideosScreenKt {
    @JvmStatic
    fun showVideosScreen(viewModel: VideosViewModel, composer: Composer, changed: Int) {
        composer.invokeComposable {
            val context = LocalContext.current
            // The view model posts the reply's content once loaded (null when the reply had no body).
            val state = AppUtils.observeAsState(viewModel.videos, null)
            val player = rememberLauncherForActivityResult(LaunchContract(7)) {}
            val content = state.value
            when {
                !viewModel.videos.isInitialized -> CircularProgressIndicator(Modifier.padding(16.dp))
                content !is VideosContent -> Text(context.getString(R.string.error_data_load), Modifier.padding(16.dp))
                else -> LazyColumn(Modifier.fillMaxWidth()) {
                    content.categories.forEach { category ->
                        item {
                            Text(category.name, Modifier.padding(16.dp, 12.dp), style = MaterialTheme.typography.titleMedium)
                        }
                        items(category.videos) { media: VideosMedia ->
                            Column(Modifier.fillMaxWidth().clickable {
                                player.launch(StartPlayerSettings(media, false))
                            }.padding(16.dp, 8.dp)) {
                                Text(media.title)
                            }
                        }
                    }
                }
            }
        }
    }
}
