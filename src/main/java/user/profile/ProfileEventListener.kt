/*
 * Turns a UI callback into a profile patch: kind chooses the expected event type and how a
 * UserAccount is built with the current state, and the result is then dispatched.
 */
package user.profile

import app.content.ParameterSnapshot
import app.editorial.ListPair
import app.model.menu.DetailItem

public class ProfileEventListener(
    public val viewModel: UserProfileViewModel,
    public val state: UserProfileState,
    public val kind: Int
) : (Any) -> Unit {

    public override fun invoke(event: Any) {
        // Kind 0 expects a DetailItem, 1 a ParameterSnapshot, and any other value a ListPair; a
        // mismatched event makes the cast throw ClassCastException.
        when (kind) {
            0 -> {
                val detailItem = event as DetailItem
                viewModel.dispatch(UserAccount(detailItem, state))
            }
            1 -> {
                val parameterSnapshot = event as ParameterSnapshot
                viewModel.dispatch(UserAccount(state, parameterSnapshot))
            }
            else -> {
                val listPair = event as ListPair
                viewModel.dispatch(UserAccount(state, listPair))
            }
        }
    }
}
