/*
 * Purchase callbacks for plans: success reloads the view model's subscriptions; an error with a
 * message is published and loading stops, otherwise the error is reset.
 */
package account.ui

import android.text.TextUtils
import io.fenteno.models.PLYError
import io.fenteno.models.PLYPlan

internal class PlanPurchaseCallback(
    private val viewModel: SubscriptionViewModel,
) : Function1<PLYPlan?, Unit> {

    override operator fun invoke(p1: PLYPlan?) {
        viewModel.loadSubscriptions()
    }
}

internal class PlanPurchaseErrorCallback(
    private val viewModel: SubscriptionViewModel,
) : Function1<PLYError?, Unit> {

    override operator fun invoke(p1: PLYError?) {
        val errorMessage = p1?.localizedMessage
        // A null error or an empty message goes to resetError, so the !! below never sees null.
        if (TextUtils.isEmpty(errorMessage)) {
            viewModel.resetError()
        } else {
            viewModel.errorFlow.value = MessageAction(errorMessage!!)
            viewModel.loadingFlow.value = false
        }
    }
}
