package app.alerts.ui2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.purchase2.BaseStateViewModel
import com.eldetra.component.alerts.data.model.AlertSpot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The alert-spot screen's view model: the user's alerts (from [alerts], the alerts view model) on the spot loaded
 * last ([uiState]).
 */
class AlertSpotViewModel(private val alerts: BaseStateViewModel) : ViewModel() {
    private val spot = MutableStateFlow<AlertSpot?>(null)

    val uiState: StateFlow<List<UiAlert>> = combine(spot, alerts.alerts) { current, list ->
        if (current == null) emptyList() else list.orEmpty().filter { it.locationId.toString() == current.id }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Shows [spot]'s alerts, refreshing the user's alerts. */
    fun load(spot: AlertSpot?) {
        this.spot.value = spot
        alerts.refresh()
    }

    /** An activity launched from the screen (an alert edited or created) returned: the alerts are refreshed. */
    fun onActivityResult(result: Any?) {
        alerts.refresh()
    }
}
