package account.ui

import analytics.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Work that a fragment launches on its view's lifecycle once the view exists, chosen by kind.
 * Kind 1 (AccountFragment): the account screen's view is reported to the analytics, with the
 * fragment's context.
 */
class ViewCreatedBlock(val kind: Int, val completion: Continuation<*>?, val target: Any) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                val fragment = target as AccountFragment
                val context = fragment.context ?: return
                fragment.analyticsHelper.trackScreen(ScreenEvent("Compte", "account"), context)
            }
            else -> throw IllegalStateException("ViewCreatedBlock kind $kind has no work")
        }
    }
}
