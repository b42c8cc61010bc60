/*
 * Draws one cell of a lazy grid. invoke receives the grid item scope and a position and reads that
 * slot of items. For a non-null slot it builds a modifier chain: an optional position listener,
 * then a fixed aspect ratio, then a click handler, and passes it to ComposeUtils.ColoredLabel. The
 * listener is a VisibilityTracker and the click action an ActionInvoker; each is remembered in the
 * slot table and rebuilt only when one of its inputs changes. Every startReplaceGroup has a
 * matching endReplaceGroup in reverse order, so the composer's groups stay balanced.
 */
package app.ui.categories

import androidx.compose.runtime.Composer

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui2.ActionInvoker
import app.ui5.ComposeUtils
import spot.SpotCategoryItem

class CategoryItemContent(
    private val items: List<SpotCategoryItem?>,
    private val trackVisibility: Boolean,
    private val view: View,
    private val entries: List<SpotCategoryItem?>,
    private val seenIndices: MutableSet<Int>?,
    private val onVisible: ((SpotCategoryItem) -> Unit)?,
    private val onClick: (SpotCategoryItem) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 2 and 4 record whether itemScope changed, and bits 16 and 32 whether index changed;
        // the composer is asked only when the caller left that pair clear.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when, under mask 0x93, bits 2, 16 and 128 are set, bit 1 is clear and
        // composer.skipping holds; an unchanged scope and index add 2 and 16, so bit 128 can only
        // come from changed.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within items. A null slot draws nothing but still runs both closing
            // composer.endReplaceGroup() calls.
            val item = items[index]
            composer.startReplaceGroup(2082000850)
            composer.startReplaceGroup(-625575343)
            if (item != null) {
                composer.startReplaceGroup(-625572030)
                var visibilityMod: Modifier = Modifier
                if (trackVisibility) {
                    composer.startReplaceGroup(-625569408)
                    val a = view
                    val b = entries
                    val c = item
                    val d = seenIndices
                    val e = onVisible
                    val f = composer.changedInstance(a) or composer.changedInstance(b) or composer.changedInstance(c) or
                            composer.changedInstance(d) or composer.changed(e)
                    var g = composer.rememberedValue()
                    if (f || g === Composer.Empty) {
                        // The tracker gets entries rather than items, so the index it records is
                        // entries.indexOf(item): the first equal element wins, and an item missing
                        // from entries gives -1 and is never reported.
                        val newTracker = VisibilityTracker(a, b, c, d, e)
                        composer.updateRememberedValue(newTracker)
                        g = newTracker
                    }
                    composer.endReplaceGroup()
                    visibilityMod = visibilityMod.onGloballyPositioned(g as (LayoutCoordinates) -> Unit)
                }
                composer.endReplaceGroup()
                // Height follows from width: a 124dp-wide cell gets 124 / 1.2916666 = 96dp.
                val main = visibilityMod.aspectRatio(1.2916666f)
                composer.startReplaceGroup(-625540785)
                val a2 = onClick
                val b2 = item
                val f2 = composer.changed(a2) or composer.changedInstance(b2)
                var g2 = composer.rememberedValue()
                if (f2 || g2 === Composer.Empty) {
                    // Rebuilt only when onClick or item changes or composer.rememberedValue() gave Composer.Empty.
                    val newAction = ActionInvoker(a2, 8, b2)
                    composer.updateRememberedValue(newAction)
                    g2 = newAction
                }
                composer.endReplaceGroup()
                // The cast requires ActionInvoker to be a no-argument function, or clickable setup
                // throws ClassCastException.
                val clicked = main.clickable(onClick = g2 as () -> Unit)
                composer.invokeComposable { ComposeUtils.ColoredLabel(
                    clicked,
                    stringResource(item.titleId),
                    painterResource(item.backgroundId),
                    item.isPremium
                ) }
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
