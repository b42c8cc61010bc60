// FocusStateImpl is internal to compose-ui; its entries are looked up by name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.FocusStateImpl

/** The focus states that focus invalidation hands to event nodes. */
object FocusStates {
    val Inactive: FocusState = enumValues<FocusStateImpl>().first { it.name == "Inactive" }
    val ActiveParent: FocusState = enumValues<FocusStateImpl>().first { it.name == "ActiveParent" }
}
