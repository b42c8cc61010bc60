/*
 * Exposes reference content as a read-only state flow that starts at the given defaults and is
 * refreshed from the repository's service for a fixed data version. Until a fetch returns
 * non-null, pressure stays null and windAndWaves is built from empty lists; a null result changes
 * nothing.
 */
package app.continuation2

import app.continuation.UserRepository
import com.zenvitix.marine.data.network.models.ReferenceContent
import app.state.SpeedColorScale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReferenceContentViewModel(private val repository: UserRepository, defaultValues: ReferenceContent) {
    private val mutableState: MutableStateFlow<ReferenceContent>
    val state: StateFlow<ReferenceContent>
    var pressure: List<com.zenvitix.marine.data.network.models.Reference>? = null
        private set
    var windAndWaves: SpeedColorScale
        private set

    init {
        mutableState = MutableStateFlow(defaultValues)
        state = mutableState.asStateFlow()
        windAndWaves = SpeedColorScale(emptyList(), emptyList())
    }

    suspend fun loadReferenceContent() {
        val dataVersion = "6.6.3"
        repository.service.fetchReferenceContent(dataVersion)?.let {
            // The flow is updated first, so a collector may observe new content while pressure and
            // windAndWaves still hold earlier values.
            mutableState.value = it
            pressure = it.pressure
            windAndWaves = SpeedColorScale(it.windSpeeds, it.waveHeights)
        }
    }
}
