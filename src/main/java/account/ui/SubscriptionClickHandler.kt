/*
 * Serves as the click callback for a subscription and branches on where the subscription was
 * bought. Android purchases open the Google Play subscriptions page, web purchases post a dialog
 * message carrying the transaction id, and any other origin posts MessageState.Default. For web
 * purchases, action 0 selects MessageState.Web and any other value selects
 * MessagePremiumWebActivate.
 */
package account.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitix.marine.data.network.models.users.subscriptions.Subscription

/**
 * Handle the subscription click from the Subscription View logic.
 */
class SubscriptionClickHandler(
    private val applicationContext: Context,
    private val viewModel: SubscriptionViewModel,
    private val action: Int
) : (Subscription) -> Unit {

    override fun invoke(subscription: Subscription) {
        // A null or unknown origin matches neither literal and falls to the default branch.
        when (subscription.origin) {
            "android" -> {
                Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("https://play.google.com/store/account/subscriptions?package=com.zenvitix.marine.androidapp")
                    applicationContext.startActivity(this, null)
                }
            }
            "web" -> {
                val transactionId = subscription.transactionId
                viewModel.errorFlow.value = if (action == 0) {
                    MessageState.Web(transactionId)
                } else {
                    MessageState.MessagePremiumWebActivate(transactionId)
                }
            }
            else -> viewModel.errorFlow.value = MessageState.Default
        }
    }

}
