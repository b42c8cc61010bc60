package videos

import app.holder.DataHolder
import com.zenvitix.marine.data.network.models.VideosContent

/**
 * The videos page's call (VideosViewModel): the video categories of the web service, or null when
 * the reply has no body.
 */
suspend fun DataHolder.getVideos(): VideosContent? =
    data.service.delegate.getVideos().body()?.content

/**
 * The same call as the dispatch hub's task 28 (app.dispatch.CoroutineTask) reaches it from the view model:
 * repository.source.api.fetchVideos().
 */
class VideosRepository(holder: DataHolder) {
    val source = VideosSource(holder)
}

class VideosSource(holder: DataHolder) {
    val api = VideosApi(holder)
}

class VideosApi(private val holder: DataHolder) {
    suspend fun fetchVideos(): VideosContent? = holder.getVideos()
}
