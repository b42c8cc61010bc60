package app.ui

import app.account.action.AccountAction

/**
 * The account screen's entry click (app.content.ScreenContentLambda2 kind 1, [kind] 14): hands the tapped entry to
 * [onEntryClicked]. [first] and [second] are the two account moves the screen also holds (besides sign-in and sign-up);
 * no caller shows an entry tap running them.
 */
class NavigationState(
    val first: AccountAction,
    val kind: Int,
    val second: AccountAction,
    val onEntryClicked: (Any?) -> Any?,
) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        onEntryClicked(entry)
    }
}
