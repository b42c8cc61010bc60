package io.fenteno.views.subscriptions.tv

import androidx.fragment.app.Fragment

/** The TV screen that cancels a subscription; the last chosen action is [lastAction] (action name to its value). */
class PLYSubscriptionCancellationTvFragment : Fragment() {
    var lastAction: Pair<*, *>? = null

    companion object {
        fun onCancellationAction(fragment: PLYSubscriptionCancellationTvFragment, action: Pair<*, *>) {
            fragment.lastAction = action
        }
    }
}
