// FocusTargetNode is internal to compose-ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPE_PARAMETER_BOUND")

package app.dispatch

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusTargetNode

/** The focus nodes waiting to be told their new focus state at the next invalidation (ReceiverDispatcher case 4). */
class FocusInvalidationState(val owner: FocusOwnerState) {
    val focusTargetNodes = MutableScatterSet<FocusTargetNode>()
    val focusEventNodes = MutableScatterSet<FocusEventModifierNode>()
    var isInvalidationScheduled = false
}
