@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // ComposeUiNode is a compose internal
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package nodes

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

internal typealias NodeFactory = () -> ComposeUiNode

/** The layout node's constructor and setters (ComposeUiNode.Companion) under the decompiled names. */
internal object NodeOps {
    @JvmField val CONSTRUCTOR: NodeFactory = ComposeUiNode.Constructor
    @JvmField val SET_MEASURE_POLICY: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
    @JvmField val SET_LOCALS: ComposeUiNode.(CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val SET_KEY_HASH: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
    @JvmField val SET_MODIFIER: ComposeUiNode.(Modifier) -> Unit = ComposeUiNode.SetModifier
    /** Compose 1.7 applies the key hash with the other setters; nothing is left to do after them. */
    @JvmField val APPLY_CHECK: ComposeUiNode.() -> Unit = {}
}
