/*
 * Maps each SubscriptionState emitted for the purchase screen to an activity action, and
 * separately drives the host's loading dialog. The subscription and continuation states first
 * invoke any pending actionsInterceptor and then clear it, so it fires only once. LaunchRequest
 * starts the result launcher. ErrorEvent may fetch a paywall presentation, whose callback clears
 * presentationFetchInProgress again.
 */
package app.purchase

import android.content.Intent
import app.ui.BaseMeteoActivity
import com.zenvitix.marine.androidapp.utils.findActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import com.zenvitix.marine.androidapp.ui.purchase.PurchasePlacement
import io.fenteno.ext.Fenteno

class PurchaseResultHandler(private val activity: PurchaseActivity) : (SubscriptionState) -> Unit {

    override fun invoke(state: SubscriptionState) {
        when (state) {
            is HasSubscription -> {
                activity.actionsInterceptor?.invoke(false)
                activity.actionsInterceptor = null
                val alertScreen = activity.placement
                val intent = Intent()
                intent.putExtra("EXTRA_PLACEMENT", alertScreen)
                intent.putExtra("EXTRA_HAS_SUBSCRIBE", true)
                // Unlike the product-view callback, this result reports a subscription with the
                // flag set to true and then finishes directly.
                activity.setResult(-1, intent)
                activity.finish()
            }
            FlingContinuation -> {
                activity.actionsInterceptor?.invoke(true)
                activity.actionsInterceptor = null
                val alertScreen2 = activity.placement
                // Only the video-list placement closes here with -1; for any other placement
                // ErrorEvent is posted to the user view model's state instead of finishing.
                if (alertScreen2 == PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST) {
                    PurchaseActivity.finishWithResult(activity, -1, alertScreen2)
                } else {
                    activity.userViewModel.mutableState.value = ErrorEvent
                }
            }
            LaunchRequest -> {
                activity.resultLauncher?.launch(Unit)
            }
            ErrorEvent -> {
                // A presentation is fetched only when no fragment tagged purchase is shown and the
                // placement is not the video list. The early return keeps the screen open while it
                // loads, and every other case finishes with -1.
                if (activity.supportFragmentManager.findFragmentByTag("purchase") == null) {
                    val alertScreen3 = activity.placement
                    if (alertScreen3 != PurchasePlacement.FORECAST_VIDEO_VIDEO_LIST) {
                        activity.presentationFetchInProgress = true
                        Fenteno.fetchPresentation(alertScreen3.label, null, PresentationCallback(activity))
                        return
                    }
                }
                val alertScreen4 = activity.placement
                PurchaseActivity.finishWithResult(activity, -1, alertScreen4)
            }
            ConfigAccess -> {
                val alertScreen5 = activity.placement
                PurchaseActivity.finishWithResult(activity, 0, alertScreen5)
            }
        }
    }
}

// Shows or hides the loader of the hosting activity.
class LoadingStateHandler(private val activity: PurchaseActivity) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        when (isLoading) {
            true -> {
                val host = activity.findActivity()
                if (host is BaseMeteoActivity) {
                    host.showLoadingDialog()
                }
            }
            false -> {
                val host = activity.findActivity()
                if (host is BaseMeteoActivity) {
                    host.dismissLoadingDialog()
                }
            }
        }
    }
}
