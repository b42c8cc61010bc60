package callbacks

import app.editorial.IntPairHolder
import app.search3.BoatFilterViewModel

/** A screen's callback bound to its view model. Kind 8: the user navigation was edited; send it to the server. */
class ViewModelCallback(private val viewModel: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            8 -> (viewModel as BoatFilterViewModel).updateNavigation(value as IntPairHolder)
            // Kind 7: an activity launched from the alert-spot screen returned.
            7 -> (viewModel as app.alerts.ui2.AlertSpotViewModel).onActivityResult(value)
            else -> throw IllegalStateException("no callback under kind $kind")
        }
    }
}
