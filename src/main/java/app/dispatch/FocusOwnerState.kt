// FocusTargetNode is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package app.dispatch

import androidx.compose.ui.focus.FocusTargetNode

/** The focus owner as its invalidation sees it: the root focus target, the focused target if any, and the owner's own refresh. */
interface FocusOwnerState {
    val rootFocusNode: FocusTargetNode

    fun activeFocusTargetNode(): FocusTargetNode?

    fun invalidateOwnerFocusState()
}
