// Stand-in for the paywall SDK's io.fenteno.views.subscriptions.PLYSubscriptionCancellationView, which no file holds
// (the SDK is served by no registry): only the member its callers use.
package io.fenteno.views.subscriptions

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.widget.FrameLayout

/** The view that cancels a subscription. */
class PLYSubscriptionCancellationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        /** R8's name for one of the view's dialog click bodies (customerfeedback.DialogClickListener kind 4); its body is in no
         * file and captures nothing: the button closes the dialog. */
        @JvmStatic
        fun c(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
