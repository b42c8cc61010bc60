package videos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.videos.VideosUiState
import com.zenvitix.marine.data.network.models.VideosContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.holder.DataHolder
import kotlinx.coroutines.launch

class VideosViewModel(
    private val videosRepository: DataHolder
) : ViewModel() {

    private val _videos =
        MutableLiveData<Any>()

    val videos: MutableLiveData<Any> =
        _videos

    /** The page's state: Loading until the videos are posted, then their categories, or Error when the reply had none. */
    val uiState: LiveData<VideosUiState> =
        _videos.map { if (it is VideosContent) VideosUiState.Success(it.categories) else VideosUiState.Error }

    /** The videos call as the dispatch hub's task 28 reads it. */
    val repository = VideosRepository(videosRepository)

    /**
     * Fetches once per model instance, so configuration changes reuse the loaded videos instead of
     * reloading.
     */
    init {
        viewModelScope.launch {

            val videos =
                videosRepository.getVideos()

            _videos.postValue(videos)
        }
    }
}
