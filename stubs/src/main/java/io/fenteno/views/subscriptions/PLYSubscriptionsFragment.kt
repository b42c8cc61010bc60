// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.PLYSubscriptionsFragment, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.views.subscriptions

import android.view.View
import androidx.fragment.app.Fragment
import io.fenteno.models.PLYSubscriptionData

/** The list of the user's subscriptions; a chosen one becomes [selectedSubscription]. */
class PLYSubscriptionsFragment : Fragment() {
    var selectedSubscription: PLYSubscriptionData? = null

    companion object {
        fun onSubscriptionClicked(fragment: PLYSubscriptionsFragment, data: PLYSubscriptionData) {
            fragment.selectedSubscription = data
        }

        /** R8's name for one of the SDK's lambda bodies over the fragment (app.data.dao.SwitchInvoker kind 2); its body is in no file, so this does nothing. */
        fun u(fragment: PLYSubscriptionsFragment) {}

        /** R8's name for one of the screen's click bodies (app.ui.ViewClickListener kind 19); its body is in no file, so this does nothing. */
        @JvmStatic
        fun q(fragment: PLYSubscriptionsFragment, view: View) {}
    }

    /** The list's adapter: a row's click hands its subscription to [onClick] (the fragment's onSubscriptionClicked). */
    class Adapter(val onClick: (PLYSubscriptionData) -> Unit) {
        companion object {
            @JvmStatic
            fun a(adapter: Adapter, data: PLYSubscriptionData, view: View) {
                adapter.onClick(data)
            }
        }
    }
}
