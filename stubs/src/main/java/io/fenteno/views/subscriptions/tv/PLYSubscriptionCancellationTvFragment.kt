// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.tv.PLYSubscriptionCancellationTvFragment, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.views.subscriptions.tv

import android.view.View
import androidx.fragment.app.Fragment

/** The TV screen that cancels a subscription; the last chosen action is [lastAction] (action name to its value). */
class PLYSubscriptionCancellationTvFragment : Fragment() {
    var lastAction: Pair<*, *>? = null

    companion object {
        fun onCancellationAction(fragment: PLYSubscriptionCancellationTvFragment, action: Pair<*, *>) {
            fragment.lastAction = action
        }

        /** R8's name for one of the screen's click bodies (app.ui.ViewClickListener kind 20); its body is in no file, so this does nothing. */
        @JvmStatic
        fun k(fragment: PLYSubscriptionCancellationTvFragment, view: View) {
        }
    }

    /** A cancellation reason's row: its action (name to value). */
    class HolderReason(val reason: Pair<*, *>)

    /** The reasons' adapter: a row's click hands its reason to [onAction] (the fragment's onCancellationAction). */
    class ReasonAdapter(val onAction: (Pair<*, *>) -> Unit) {
        companion object {
            @JvmStatic
            fun a(adapter: ReasonAdapter, holder: HolderReason, view: View) {
                adapter.onAction(holder.reason)
            }
        }
    }
}
