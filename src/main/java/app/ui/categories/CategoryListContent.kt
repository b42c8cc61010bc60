/*
 * Lays out a column of home categories. invoke walks items in order and, for each one, remembers a
 * HomeCategoryVisibilityTracker that is attached as an onGloballyPositioned listener, then picks a
 * branch by the item's runtime type. A CategoryItem becomes a full-width ColoredLabel, a
 * ServiceCategoryItem becomes a full-width ComposeHelpers.StatusBanner with an optional icon, and
 * any other type draws nothing. Both drawn branches take their height from the item's ratio and
 * remember a CoastalBulletinRequest, built from onSectionClick and the item, as the click action.
 */
package app.ui.categories

import androidx.compose.runtime.Composer

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.helpers.ComposeHelpers
import category.CategoryItem
import category.HomeCategoryItem
import category.ServiceCategoryItem
import app.lambda.CoastalBulletinRequest
import app.ui5.ComposeUtils

class CategoryListContent(
    private val items: List<HomeCategoryItem>,
    private val view: View,
    private val seenIndices: MutableSet<Int>?,
    private val onItemVisible: ((HomeCategoryItem) -> Unit)?,
    private val onSectionClick: (HomeCategoryItem) -> Unit
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when, under mask 0x11, bit 16 is set and bit 1 is clear and composer.skipping
        // holds. Any other value of changed runs the loop.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Every iteration opens its tracker group with the same key, so remembered trackers
            // are matched to items by position; inserting an item shifts later positions, and
            // composer.changed(index) then rebuilds their trackers.
            items.forEachIndexed { index, item ->
                composer.startReplaceGroup(2077129520)
                val trackerChanged = composer.changedInstance(view) or composer.changedInstance(seenIndices) or composer.changed(index) or
                        composer.changed(onItemVisible) or composer.changedInstance(item)
                var tracker = composer.rememberedValue()
                // Rebuilt when view, seenIndices, index, onItemVisible or item reports a change,
                // or when composer.rememberedValue() gave Composer.Empty. Otherwise the earlier tracker is reused.
                if (trackerChanged || tracker === Composer.Empty) {
                    // The index comes straight from forEachIndexed, not from an equality lookup,
                    // so equal items at different positions get different indices.
                    val newTracker = HomeCategoryVisibilityTracker(index, view, seenIndices, onItemVisible, item)
                    composer.updateRememberedValue(newTracker)
                    tracker = newTracker
                }
                composer.endReplaceGroup()
                // The tracker is attached even when onItemVisible is null; the cast requires it to
                // be a one-argument function.
                val visMod = Modifier.onGloballyPositioned(tracker as (LayoutCoordinates) -> Unit)
                // Each branch opens its own group key, so when an item's type changes at the same
                // position, the old branch's remembered action is not read by the new one.
                when (item) {
                    is CategoryItem -> {
                        composer.startReplaceGroup(2077145415)
                        // A 360dp-wide row with a null ratio gets 360 / 3.764706 ≈ 95.6dp of
                        // height; a non-null item.ratio replaces the fallback.
                        val main = (
                            visMod.fillMaxWidth(1f)).aspectRatio(
                            item.ratio ?: 3.764706f
                        )
                        composer.startReplaceGroup(2077151770)
                        val clickChanged = composer.changed(onSectionClick) or composer.changedInstance(item)
                        var action = composer.rememberedValue()
                        if (clickChanged || action === Composer.Empty) {
                            // The first argument is 8 here and 9 for ServiceCategoryItem. The
                            // action is rebuilt only when onSectionClick or item changes, or on
                            // Composer.Empty.
                            action = CoastalBulletinRequest(8, onSectionClick, item)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        // The cast requires CoastalBulletinRequest to be a no-argument function,
                        // which clickable then calls on each tap.
                        val clicked = main.clickable(onClick = action as () -> Unit)
                        composer.invokeComposable { ComposeUtils.ColoredLabel(
                            clicked,
                            stringResource(item.titleId),
                            painterResource(item.backgroundId),
                            item.isPremium
                        ) }
                        composer.endReplaceGroup()
                    }

                    is ServiceCategoryItem -> {
                        composer.startReplaceGroup(-32479471)
                        val main = (
                            visMod.fillMaxWidth(1f)).aspectRatio(
                            item.ratio ?: 3.764706f
                        )
                        composer.startReplaceGroup(2077168346)
                        val clickChanged = composer.changed(onSectionClick) or composer.changedInstance(item)
                        var action = composer.rememberedValue()
                        if (clickChanged || action === Composer.Empty) {
                            action = CoastalBulletinRequest(9, onSectionClick, item)
                            composer.updateRememberedValue(action)
                        }
                        composer.endReplaceGroup()
                        val clicked = main.clickable(onClick = action as () -> Unit)
                        // painterResource and stringResource are resolved inside the composable
                        // call because they read the composition.
                        composer.invokeComposable {
                        val text = stringResource(item.titleId)
                        val label = painterResource(item.backgroundId)
                        val isPremium = item.isPremium
                        val iconId = item.iconId
                        // A null iconId gives a null icon painter for StatusBanner instead of a
                        // resource lookup.
                        val iconPainter = if (iconId != null) {
                            painterResource(iconId)
                        } else null
                        ComposeHelpers.StatusBanner(
                            clicked,
                            text,
                            isPremium,
                            iconPainter,
                            label
                        ) }
                        // Closes the group opened for this branch before the next item starts its
                        // own tracker group.
                        composer.endReplaceGroup()
                    }

                    else -> {
                        // Other item types draw nothing but still pair their own composer.X with
                        // composer.endReplaceGroup().
                        composer.startReplaceGroup(-31908203)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
    }
}
