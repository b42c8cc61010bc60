/*
 * Describes a BottomBarKt modifier node that gets two optional integer states and a fixed alpha of
 * 1. The same values are set when the node is created and when an element of this type updates an
 * existing node.
 */
package app.data.dao

import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.ModifierNodeElement

    internal class ValuePair(public val leading: MutableState<Int>? = null, public val trailing: MutableState<Int>? = null) : ModifierNodeElement<BottomBarKt>() {

        override fun create(): BottomBarKt = BottomBarKt().apply { alpha = 1.0f; start = leading; end = trailing }

        override fun update(node: BottomBarKt) { val bar = node; bar.alpha = 1.0f; bar.start = leading; bar.end = trailing }

        /**
         * The constant alpha is mixed into the hash while equals compares only the two states.
         * Equal elements still get equal hashes, because alpha never changes.
         */
        override fun hashCode(): Int = ((leading?.hashCode() ?: 0) * 31 + (trailing?.hashCode() ?: 0)) * 31 + 1.0f.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValuePair) return false
            return leading == other.leading && trailing == other.trailing
        }

    }
