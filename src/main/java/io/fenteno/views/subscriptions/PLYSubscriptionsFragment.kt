package io.fenteno.views.subscriptions

import androidx.fragment.app.Fragment
import io.fenteno.models.PLYSubscriptionData

/** The list of the user's subscriptions; a chosen one becomes [selectedSubscription]. */
class PLYSubscriptionsFragment : Fragment() {
    var selectedSubscription: PLYSubscriptionData? = null

    companion object {
        fun onSubscriptionClicked(fragment: PLYSubscriptionsFragment, data: PLYSubscriptionData) {
            fragment.selectedSubscription = data
        }
    }
}
