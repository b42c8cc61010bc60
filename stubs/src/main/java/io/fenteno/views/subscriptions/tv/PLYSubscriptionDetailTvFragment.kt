// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.tv.PLYSubscriptionDetailTvFragment, which the tree's copy of the SDK calls and no file holds (the SDK is served by no
// registry): only the members its callers use.
package io.fenteno.views.subscriptions.tv

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.fenteno.models.PLYPlan

/** The TV screen of one subscription; the last chosen action is [lastAction] (action name to its value). */
class PLYSubscriptionDetailTvFragment : Fragment() {
    var lastAction: Pair<*, *>? = null

    companion object {
        fun onDetailAction(fragment: PLYSubscriptionDetailTvFragment, action: Pair<*, *>) {
            fragment.lastAction = action
        }
    }

    /**
     * The subscription's rows: each row's action (name to value) goes to [onAction] (the fragment's onDetailAction)
     * when clicked; a plan row's click sends the plan.
     */
    class DetailAdapter(val actions: List<Pair<*, *>>, val onAction: (Pair<*, *>) -> Unit) {
        companion object {
            const val ACTION_PLAN = "plan"

            @JvmStatic
            fun a(holder: RecyclerView.ViewHolder, adapter: DetailAdapter, view: View) {
                adapter.onAction(adapter.actions[holder.bindingAdapterPosition])
            }

            @JvmStatic
            fun d(holder: RecyclerView.ViewHolder, adapter: DetailAdapter, plan: PLYPlan, view: View) {
                adapter.onAction(ACTION_PLAN to plan)
            }
        }
    }
}
