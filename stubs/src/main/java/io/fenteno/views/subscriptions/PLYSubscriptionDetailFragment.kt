// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.PLYSubscriptionDetailFragment, which the tree's
// copy of the SDK calls and no file holds (the SDK is served by no registry): only the members its callers use.
package io.fenteno.views.subscriptions

import android.view.View
import androidx.fragment.app.Fragment
import io.fenteno.models.PLYPlan

/** The screen of one subscription; a plan chosen among its plans becomes [selectedPlan]. */
class PLYSubscriptionDetailFragment : Fragment() {
    var selectedPlan: PLYPlan? = null

    companion object {
        /** A plan's row ([planView]) was clicked: that plan is chosen. */
        @JvmStatic
        fun t(planView: View, plan: PLYPlan, fragment: PLYSubscriptionDetailFragment, view: View) {
            fragment.selectedPlan = plan
        }

        /** R8's name for one of the screen's click bodies (app.ui.ViewClickListener kind 18); its body is in no file, so this does nothing. */
        @JvmStatic
        fun r(fragment: PLYSubscriptionDetailFragment, view: View) {
        }
    }
}
