package videos

import app.holder.DataHolder
import com.zenvitix.marine.data.network.models.VideosContent

/**
 * The videos page's call (VideosViewModel): the video categories of the web service, or null when
 * the reply has no body.
 */
internal suspend fun DataHolder.getVideos(): VideosContent? =
    data.service.delegate.getVideos().body()?.content
