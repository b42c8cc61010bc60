// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.tv.PLYSubscriptionsTvFragment, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.views.subscriptions.tv

import android.view.View
import androidx.fragment.app.Fragment
import io.fenteno.models.PLYSubscriptionData

/** The TV list of the user's subscriptions. */
class PLYSubscriptionsTvFragment : Fragment() {
    companion object {
        /** R8's name for one of the SDK's lambda bodies over the fragment (app.data.dao.SwitchInvoker kind 3); its body is in no file, so this does nothing. */
        fun p(fragment: PLYSubscriptionsTvFragment) {}
    }

    /** The TV list's adapter: a row's click hands its subscription to [onClick]. */
    class Adapter(val onClick: (PLYSubscriptionData) -> Unit) {
        companion object {
            @JvmStatic
            fun a(adapter: Adapter, data: PLYSubscriptionData, view: View) {
                adapter.onClick(data)
            }
        }
    }
}
