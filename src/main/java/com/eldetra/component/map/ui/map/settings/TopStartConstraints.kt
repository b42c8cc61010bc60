/*
 * Stateless constraint block that places a child 65 dp below the parent top and 15 dp from its
 * start edge. A single object instance is enough.
 */
package com.eldetra.component.map.ui.map.settings

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(constraints.parent.top, margin = 65.dp)
        constraints.start.linkTo(constraints.parent.start, margin = 15.dp)
    }
}
