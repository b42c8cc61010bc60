/*
 * Handles the result of fetching a paywall presentation and the outcome of its product view.
 * PresentationCallback clears the activity's fetch-in-progress flag, then either ends the activity
 * through finishWithResult or builds the presentation's view into the paywall frame. That view is
 * wired to a ProductViewResultCallback, which later reacts to a purchase, restore or cancel.
 */
package app.purchase

import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenvitix.marine.androidapp.R
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import io.fenteno.ext.PLYPresentation
import io.fenteno.ext.PLYPresentationProperties
import io.fenteno.ext.PLYPresentationType
import io.fenteno.ext.PLYProductViewResult
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan

class PresentationCallback(private val activity: PurchaseActivity) : (PLYPresentation?, PLYError?) -> Unit {

    override fun invoke(presentation: PLYPresentation?, error: PLYError?) {
        activity.presentationFetchInProgress = false
        // Any fetch error ends the screen with code 0, and the message is logged only when it is
        // present.
        if (error != null) {
            val message = error.message
            if (message != null) {
                Log.e("PurchaseActivity", "Error fetching presentation: $message")
            }
            PurchaseActivity.finishWithResult(activity, 0, activity.placement)
        } else {
            // A null presentation falls to the else branch and also finishes with code 0, while
            // DEACTIVATED finishes with -1 instead.
            when (presentation?.type) {
                PLYPresentationType.NORMAL, PLYPresentationType.FALLBACK -> {
                    val view = presentation!!.buildView(
                        activity,
                        PLYPresentationProperties({ PurchaseActivity.finishWithResult(activity, 0, activity.placement) }),
                        ProductViewResultCallback(activity)
                    )
                    // Removing the existing children first means only the newly built paywall view
                    // remains in the frame.
                    val group: ViewGroup = activity.findViewById<FrameLayout>(R.id.paywall_framelayout)!!
                    group.removeAllViews()
                    group.addView(view)
                }
                PLYPresentationType.DEACTIVATED -> {
                    PurchaseActivity.finishWithResult(activity, -1, activity.placement)
                }
                else -> {
                    PurchaseActivity.finishWithResult(activity, 0, activity.placement)
                }
            }
        }
    }
}

class ProductViewResultCallback(private val activity: PurchaseActivity) : (PLYProductViewResult, PLYPlan?) -> Unit {

    override fun invoke(result: PLYProductViewResult, plan: PLYPlan?) {
        // Purchase and restore set result -1 with the placement and a false subscribe flag but do
        // not finish the activity here, while cancel finishes with code 0.
        when (result) {
            PLYProductViewResult.PURCHASED, PLYProductViewResult.RESTORED -> {
                val alertScreen = activity.placement
                val intent = Intent()
                intent.putExtra("EXTRA_PLACEMENT", alertScreen)
                intent.putExtra("EXTRA_HAS_SUBSCRIBE", false)
                activity.setResult(-1, intent)
            }
            PLYProductViewResult.CANCELLED -> {
                val alertScreen2 = activity.placement
                PurchaseActivity.finishWithResult(activity, 0, alertScreen2)
            }
        }
    }
}
