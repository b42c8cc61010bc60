/*
 * Builds a titled section that lays entries out two per row. CategorySection remembers the row
 * count and, when onCategoryVisible is given, a set of already-reported indices. It reads the host
 * View from LocalView and passes everything to a CategorySectionContent of kind 1, which becomes
 * the content of ComparatorScreens.SectionColumn. The row count and the set are both rebuilt when
 * entries changes. The function opens and closes its own restart group and registers itself to be
 * re-run with the same arguments.
 */
package app.ui.categories

import androidx.compose.runtime.Composer

import android.view.View
import androidx.compose.ui.platform.LocalView
import app.home2.ComparatorScreens
import spot.SpotCategoryItem
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.invokeComposable
import java.util.LinkedHashSet
import kotlin.math.ceil

/**
 * Used both as dp spacing between grid cells and as the gap term in the grid height formula.
 */
val SectionPadding = 10f

fun CategorySection(
    modifier: Modifier,
    text: String,
    entries: List<SpotCategoryItem>,
    onCategoryClicked: (SpotCategoryItem) -> Unit,
    onCategoryVisible: ((SpotCategoryItem) -> Unit)?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1690415062)
    // The 6 and 0x180 terms are set whatever the input, so modifier is never compared; only text,
    // entries and both callbacks are.
    val main = changed or 6 or (if (composer.changed(text)) 32 else 16) or 0x180 or
            (if (composer.changedInstance(entries)) 2048 else 1024) or
            (if (composer.changedInstance(onCategoryClicked)) 16384 else 8192) or
            (if (composer.changedInstance(onCategoryVisible)) 131072 else 65536)
    val restartModifier: Modifier
    // The restart call passes changed or 1, which puts bit 1 into main; the masked value then
    // differs from 74898, so a restarted call never takes the skip path.
    if ((main and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        composer.startReplaceGroup(-1850037374)
        val entriesChanged = composer.changed(entries)
        var rows = composer.rememberedValue()
        if (entriesChanged || rows === Composer.Empty) {
            // Two entries per row, rounded up: 5 entries give ceil(2.5) = 3.0 and 4 give 2.0; the
            // Float is later multiplied into the grid height.
            rows = ceil(entries.size / 2f)
            composer.updateRememberedValue(rows)
        }
        val rowCount = (rows as Number).toFloat()
        composer.endReplaceGroup()
        val trackVisibility = onCategoryVisible != null
        composer.startReplaceGroup(-1850033602)
        // Indices already reported as visible, kept for the current entries
        val seenIndices: MutableSet<Int>? = if (trackVisibility) {
            composer.startReplaceGroup(-1850032930)
            val h = composer.changed(entries)
            var rememberVal = composer.rememberedValue()
            if (h || rememberVal === Composer.Empty) {
                // A fresh empty set whenever entries changes, so each index of the new list can be
                // reported once again.
                val deduplicated: MutableSet<Int> = LinkedHashSet()
                composer.updateRememberedValue(deduplicated)
                rememberVal = deduplicated
            }
            composer.endReplaceGroup()
            rememberVal as MutableSet<Int>
        } else null
        composer.endReplaceGroup()
        val view = composer.currentCompositionLocalMap[LocalView]
        val id = composableLambda(
            composer, -1625221242, true,
            CategorySectionContent(
                rowCount, entries, trackVisibility, view, seenIndices,
                onCategoryVisible, onCategoryClicked, 1
            )
        )
        val companion: Modifier = modifier
        composer.invokeComposable { ComparatorScreens.SectionColumn(
            companion,
            text,
            null,
            content = id.composable()
        ) }
        restartModifier = companion
    }

    // The scope re-runs CategorySection with restartModifier, which equals modifier on both paths.
    composer.endRestartGroup()?.updateScope { composer2: Composer, _: Int ->
        CategorySection(
            restartModifier, text, entries, onCategoryClicked,
            onCategoryVisible, composer2, changed or 1
        )
    }
}

// A composable lambda as the slot's function type: a plain checkcast (Kotlin's `as` to a function type checks
// the arity, which a ComposableLambda reports as 2).
@Suppress("UNCHECKED_CAST")
private fun <T> Any.composable(): T = this as T
