/*
 * Handles a click on an alert filter. When the filter has an id, the view model reloads that
 * configuration. Otherwise the view model loads the location by provider and location id inside
 * its own scope. In every case the handler then closes the modal and clears the view model's alert
 * and error values.
 */
package alerts.ui

import alerts.model.AlertFilter
import alerts.model.OpenState
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState
import app.purchase2.BaseStateViewModel
import kotlinx.coroutines.launch

class LocationSelectAction(
    private val viewModel: BaseStateViewModel,
    private val item: AlertFilter,
    private val showAlertPopup: Int,
    private val openModal: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        val configurationId = item.id
        val latlon = item.entityType
        val providerId = latlon.id
        val locationId = item.locationId
        // A null id selects the location path. The reload passes false as its final argument.
        if (configurationId != null) {
            viewModel.reload(
                configurationId,
                providerId,
                locationId,
                showAlertPopup,
                false
            )
        } else {
            val location = locationId.toString()
            // When the view model is not ready, nothing is loaded, but the modal still closes and
            // the values are still cleared.
            if (viewModel.ready) {
                viewModel.contentState.value = OpenState
                viewModel.viewModelScope.launch {
                    viewModel.loadLocation(
                        artificialId = providerId,
                        location = location,
                        showAlertPopup = showAlertPopup,
                    )
                }
            }
        }
        // These resets run at once on the calling thread and do not wait for the launched
        // loadLocation to finish.
        openModal.value = false
        viewModel.alert.value = null
        viewModel.error.value = null
    }
}
