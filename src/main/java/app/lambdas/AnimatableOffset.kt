package app.lambdas

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/** Scrolls by offsets in [scrollScope], reporting them with [scrollSource]; returns what was consumed. */
interface AnimatableOffset {
    val scrollScope: ScrollScope
    val scrollSource: NestedScrollSource

    fun dispatchScroll(scope: ScrollScope, amount: Offset, source: NestedScrollSource): Offset
}
