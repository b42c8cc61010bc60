// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.PLYSubscriptionCancellationFragment, which no file holds
// (the SDK is served by no registry): only the member its callers use.
package io.fenteno.views.subscriptions

import android.content.DialogInterface
import androidx.fragment.app.Fragment

/** The screen that cancels a subscription. */
class PLYSubscriptionCancellationFragment : Fragment() {

    companion object {
        /** R8's name for one of the screen's dialog click bodies (customerfeedback.DialogClickListener kind 3); its body is in no
         * file and captures nothing: the button closes the dialog. */
        @JvmStatic
        fun l(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
