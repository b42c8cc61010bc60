package app.ui.categories

import androidx.compose.runtime.Composer

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.home2.ComparatorScreens
import app.spots.SpotCategoryItem
import app.coroutine.q_2
import app.coroutine.t_2
import app.coroutine3.l
import u1.n_2
import java.util.LinkedHashSet
import kotlin.math.ceil

/**
 * Serves as the grid gap and in the grid-size formula, and both assume the same value.
 */
val SectionPadding = 10f

fun CategorySection(
    modifier: t_2,
    text: String,
    entries: List<SpotCategoryItem>,
    onCategoryClicked: (SpotCategoryItem) -> Unit,
    onCategoryVisible: ((SpotCategoryItem) -> Unit)?,
    composer: Composer,
    changed: Int
) {
    composer.Z(-1690415062)
    val main = changed or 6 or (if (composer.f(text)) 32 else 16) or 0x180 or
            (if (composer.h(entries)) 2048 else 1024) or
            (if (composer.h(onCategoryClicked)) 16384 else 8192) or
            (if (composer.h(onCategoryVisible)) 131072 else 65536)
    val restartModifier: t_2
    // Skipping needs text, entries, onCategoryClicked and onCategoryVisible to take their lower
    // bits, with bit 1 clear: 2 + 16 + 128 + 1024 + 8192 + 65536 = 74898.
    if ((main and 0x12493) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        composer.X(-1850037374)
        val entriesChanged = composer.f(entries)
        var rows = composer.L()
        if (entriesChanged || rows == l.a) {
            // Two entries per row, rounded up: 5 entries give 3 rows, and 0 give 0.
            rows = ceil(entries.size / 2f)
            composer.i0(rows)
        }
        val rowCount = (rows as Number).toFloat()
        composer.p(false)
        val trackVisibility = onCategoryVisible != null
        composer.X(-1850033602)
        // Indices already reported as visible, kept for the current entries
        val seenIndices: MutableSet<Int>? = if (trackVisibility) {
            composer.X(-1850032930)
            val h = composer.f(entries)
            var rememberVal = composer.L()
            if (h || rememberVal == l.a) {
                // A new entries list gets a new empty set, so each of its indices can be reported
                // once again.
                val deduplicated: MutableSet<Int> = LinkedHashSet()
                composer.i0(deduplicated)
                rememberVal = deduplicated
            }
            composer.p(false)
            rememberVal as MutableSet<Int>
        } else null
        composer.p(false)
        val view = composer.j(AndroidCompositionLocals_androidKt.f) as View
        val id = n_2.c(
            -1625221242,
            CategorySectionContent(
                rowCount, entries, trackVisibility, view, seenIndices,
                onCategoryVisible, onCategoryClicked, 1
            ), composer
        )
        val companion = q_2.a
        // Only the text bits (0x70) of main are forwarded.
        ComparatorScreens.SectionColumn(
            companion,
            text,
            null,
            null,
            id,
            composer,
            (main and 0x70) or 0x6186,
            8
        )
        restartModifier = companion
    }

    // changed or 1 sets bit 1, which the skip test needs clear, so this re-invocation always runs
    // the body.
    composer.r()?.d = { composer2: Composer, _: Int ->
        CategorySection(
            restartModifier, text, entries, onCategoryClicked,
            onCategoryVisible, composer2, changed or 1
        )
    }
}
