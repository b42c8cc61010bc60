package io.fenteno.views.subscriptions.tv

import androidx.fragment.app.Fragment

/** The TV screen of one subscription; the last chosen action is [lastAction] (action name to its value). */
class PLYSubscriptionDetailTvFragment : Fragment() {
    var lastAction: Pair<*, *>? = null

    companion object {
        fun onDetailAction(fragment: PLYSubscriptionDetailTvFragment, action: Pair<*, *>) {
            fragment.lastAction = action
        }
    }
}
