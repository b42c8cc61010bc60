package subscription

import com.zenvitix.marine.data.network.models.users.subscriptions.SubscriptionContent

/** A user's subscription as its flow gives it: the served [content] with its [id] (app.ui.EventCollector kind 5). */
class SubscriptionState(val content: Content) {
    class Content(val id: String, val subscription: SubscriptionContent?)
}

/** What a refresh of the subscription's dependents covers. */
enum class RefreshType { GENERAL }

/**
 * Keeps the last subscription state and refreshes what depends on it (app.ui.EventCollector kind 5).
 */
abstract class DataStoreBugState {
    var subscriptionState: SubscriptionState? = null

    abstract fun refresh(contentId: String, type: RefreshType)

    companion object {
        @JvmStatic
        fun refresh(model: DataStoreBugState, contentId: String, type: RefreshType) = model.refresh(contentId, type)
    }
}
