/*
 * Renders the body of a category section in two passes over the same fields. The non-zero kind
 * builds a kind 0 copy, wraps it in a composable lambda and hands it to BoxWithConstraints. Kind 0
 * runs inside that box and reads maxWidth from the scope it is given. With fraction it derives the
 * grid height, then remembers a CategoryGridContent and shows it in a two-column LazyVerticalGrid.
 */
package app.ui.categories

import androidx.compose.runtime.Composer

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.grid.CategoryGridContent
import spot.SpotCategoryItem

class CategorySectionContent(
    private val fraction: Float,
    private val entries: List<SpotCategoryItem?>,
    private val trackVisibility: Boolean,
    private val view: View,
    private val seenIndices: MutableSet<Int>?,
    private val onCategoryVisible: ((SpotCategoryItem) -> Unit)?,
    private val onCategoryClicked: (SpotCategoryItem) -> Unit,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    // Kind 0 is the BoxWithConstraints content, any other kind the SectionColumn content
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 must receive a BoxWithConstraintsScope, a Composer and a Number; other
                // argument types throw ClassCastException.
                val boxScope = scope as BoxWithConstraintsScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.changed(boxScope)) 4 else 2)
                }
                // Bit 16 can only come from changed, since the check above adds only 2 or 4; the
                // skip also needs bit 2 set and bit 1 clear.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Despite its name, boxHeight is the width left, in dp, after one 10dp gap
                    // between the two columns.
                    val boxHeight = boxScope.maxWidth.value - SectionPadding
                    // Half that width over the cell ratio gives a row height; add the gap,
                    // multiply by the row count, and drop the trailing gap. maxWidth 320 and
                    // fraction 3 give (310 / 2 / 1.2916666 + 10) * 3 - 10 = 380dp: three 120dp
                    // rows and two 10dp gaps.
                    val size = (boxHeight / 2 / 1.2916666f + SectionPadding) * fraction - SectionPadding
                    val modifier = Modifier.height(size.dp)
                    // In a LazyVerticalGrid, GridCells.Fixed(2) fixes two columns, matching the
                    // halving above.
                    val rows = GridCells.Fixed(2)
                    val verticalSpacing = Arrangement.spacedBy(SectionPadding.dp)
                    val horizontalSpacing = Arrangement.spacedBy(SectionPadding.dp)
                    composer.startReplaceGroup(-832033325)
                    val contentChanged = composer.changedInstance(entries) or composer.changed(trackVisibility) or composer.changedInstance(view) or
                            composer.changedInstance(seenIndices) or composer.changed(onCategoryVisible) or composer.changed(onCategoryClicked)
                    var content = composer.rememberedValue()
                    // A new CategoryGridContent is built only when one of its six inputs changes
                    // or on Composer.Empty; otherwise the grid receives the same instance.
                    if (contentChanged || content === Composer.Empty) {
                        val newContent = CategoryGridContent(
                            entries, trackVisibility, view, seenIndices, onCategoryVisible, onCategoryClicked
                        )
                        composer.updateRememberedValue(newContent)
                        content = newContent
                    }
                    composer.endReplaceGroup()
                    composer.invokeComposable { LazyVerticalGrid(
                        rows,
                        modifier,
                        verticalArrangement = verticalSpacing,
                        horizontalArrangement = horizontalSpacing,
                        content = content as (LazyGridScope) -> Unit
                    ) }
                }
            }

            else -> {
                val columnScope = scope as ColumnScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The kind 0 copy takes this instance's fields unchanged, so both passes share
                    // the same entries, seen-index set and callbacks.
                    val gridContent = composableLambda(
                            composer, 485221744, true,
                            CategorySectionContent(
                                fraction,
                                entries,
                                trackVisibility,
                                view,
                                seenIndices,
                                onCategoryVisible,
                                onCategoryClicked,
                                0
                            )
                        )
                    // Kind 0 reaches its cast to BoxWithConstraintsScope only through this call.
                    composer.invokeComposable { BoxWithConstraints(content = gridContent.composable<@Composable BoxWithConstraintsScope.() -> Unit>()) }
                }
            }
        }
    }
}

// A composable lambda as the slot's function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
