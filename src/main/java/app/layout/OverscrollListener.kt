@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.layout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class OverscrollListener(val spec: Measurer2, val kind: Int) : (SemanticsPropertyReceiver) -> Unit {

    // Every kind hands the same measurer to the semantics as its design info provider.
    override fun invoke(scope: SemanticsPropertyReceiver) {
        // Uses the measurer captured at construction on every call.
        scope.designInfoProvider = spec
    }
}
