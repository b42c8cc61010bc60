package app.ui.gesture

import kotlinx.coroutines.flow.MutableStateFlow

/** A popup flag of the tabbed bulletin (its share and notification popups): [state] is true while it shows. */
class StateHolder {
    val state = MutableStateFlow(false)
}
