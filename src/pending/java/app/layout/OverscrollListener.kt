package app.layout

import constraint.ConstraintSlots
import constraint.LayoutSpec
import drawing.GraphicsScope

class OverscrollListener(val spec: LayoutSpec, val kind: Int) : (GraphicsScope) -> Unit {

    // Every kind places the spec the same way.
    override fun invoke(scope: GraphicsScope) {
        // Placement uses the spec captured at construction on every call.
        ConstraintSlots.place(scope, spec)
    }
}
