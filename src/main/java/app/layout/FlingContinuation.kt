/*
 * Runs the measurer's layout pass inside a placement scope, using the stored items and bindings as
 * measurables and their placeables; the casts are unchecked, so callers must supply only those
 * types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

package app.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class FlingContinuation(
    val spec: Measurer2,
    val items: List<Any?>,
    val bindings: LinkedHashMap<Any?, Any?>,
    val kind: Int,
) : (Placeable.PlacementScope) -> Unit {

    // Every kind runs the same layout pass.
    override fun invoke(node: Placeable.PlacementScope) {
        with(spec) { node.performLayout(items as List<Measurable>, bindings as Map<Measurable, Placeable>) }
    }
}
