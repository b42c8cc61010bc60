/*
 * Stores the chosen alert filter in the view model through setAlert and then opens the modal
 * through AlertScreens.setBooleanState. Every kindTag value, KIND_OPEN_ALERTS or any other, takes
 * these same two steps in this order.
 */
package alerts.ui

import alerts.model.AlertFilter
import androidx.compose.runtime.MutableState
import app.purchase2.BaseStateViewModel

class AlertDismissAction(
    private val viewModel: BaseStateViewModel,
    private val openModal: MutableState<Boolean>,
    private val kindTag: Int,
) : (AlertFilter) -> Unit {

    override fun invoke(alertFilter: AlertFilter) {
        when (kindTag) {
            KIND_OPEN_ALERTS -> {
                viewModel.setAlert(alertFilter)
                AlertScreens.setBooleanState(openModal, true)
            }

            else -> {
                viewModel.setAlert(alertFilter)
                AlertScreens.setBooleanState(openModal, true)
            }
        }
    }

    companion object {
        private const val KIND_OPEN_ALERTS = 0
    }
}
