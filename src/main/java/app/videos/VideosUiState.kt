package app.videos

import com.zenvitix.marine.data.network.models.VideosCategory

/** What the videos page shows: loading, the loading failed, or the categories of videos. */
sealed interface VideosUiState {
    object Loading : VideosUiState

    object Error : VideosUiState

    data class Success(val sections: List<VideosCategory>) : VideosUiState
}
