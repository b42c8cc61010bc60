package effects

import app.alerts.ui2.AlertSpotViewModel
import com.eldetra.component.alerts.data.model.AlertSpot
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The alert-spot screen's effect keyed on its spot: loads the spot's alerts into the view model. */
class SpotEffect(
    private val spot: AlertSpot?,
    private val viewModel: AlertSpotViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.load(spot)
    }
}
