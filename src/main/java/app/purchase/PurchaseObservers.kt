package app.purchase

import androidx.activity.result.ActivityResultCallback
import app.ui.LoginResult
import com.zenvitix.marine.androidapp.ui.purchase.PurchaseActivity
import kotlin.jvm.functions.Function1

/**
 * The paywall's callbacks, selected by kind: 0 shows or hides the loader (UserViewModel.loading),
 * 1 acts on the subscription state (UserViewModel.state), 2 takes the login screen's result.
 */
class PurchaseObservers(private val activity: PurchaseActivity, private val kind: Int) : Function1<Any?, Any?>,
    ActivityResultCallback<Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> LoadingStateHandler(activity).invoke(value as Boolean)
            1 -> PurchaseResultHandler(activity).invoke(value as SubscriptionState)
            // A login that went through lets the paywall's pending action go on; an abandoned one
            // closes the paywall.
            else -> PurchaseResultHandler(activity).invoke(
                if ((value as LoginResult).isSuccess) FlingContinuation else ConfigAccess
            )
        }
        return Unit
    }

    override fun onActivityResult(result: Any?) {
        invoke(result)
    }
}
