package app.videos

import com.zenvitix.marine.data.network.models.VideosSection

// The states the videos screen goes through while its list loads (app.dispatch.CoroutineTask, task 28).

object VideosLoading

/** The loaded list, one section per category; empty when the server sent nothing. */
data class VideosLoaded(val sections: List<VideosSection>)

object VideosError
