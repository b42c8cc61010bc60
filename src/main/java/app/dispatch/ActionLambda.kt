package app.dispatch

import android.app.Activity

/**
 * The back-arrow actions of the web-page screens, by [kind]: 1 (terms of use), 2 (favourites), 3 (login), 4 (privacy
 * policy), 5 (terms of sale), 6 (web view), 7 (account page) and 18 (news) close their [host] activity.
 */
class ActionLambda(private val host: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 2, 3, 4, 5, 6, 7, 18 -> (host as Activity).finish()
            else -> throw IllegalStateException("ActionLambda kind $kind has no action")
        }
    }
}
