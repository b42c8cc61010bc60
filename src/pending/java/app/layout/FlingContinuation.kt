package app.layout

import constraint.LayoutSpec
import node.DrawNode

class FlingContinuation(
    val spec: LayoutSpec,
    val items: List<Any?>,
    val bindings: LinkedHashMap<Any?, Any?>,
    val kind: Int,
) : (DrawNode) -> Unit {

    // Every kind runs the same layout pass.
    override fun invoke(node: DrawNode) {
        // The bindings map is held by reference, so entries added after construction are seen by
        // later passes.
        spec.layout(node, items, bindings)
    }
}
