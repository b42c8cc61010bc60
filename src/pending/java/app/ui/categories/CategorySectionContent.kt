package app.ui.categories

import androidx.compose.runtime.Composer

import android.view.View
import app.grid.CategoryGridContent
import app.spots.SpotCategoryItem
import app.coroutine.q_2
import g0.e2_2
import g0.h_2
import g0.t_2
import g0.x_2
import app.coroutine3.l
import app.work.w_2
import u1.n_2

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
                val boxScope = scope as t_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = changed or (if (composer.f(boxScope)) 4 else 2)
                }
                // Skips only when boxScope gave 2 and changed has bit 16 set and bit 1 clear,
                // which is 18 under mask 0x13.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val boxHeight = boxScope.b() - SectionPadding
                    // fraction is the row count, and each row is one cell, (b() - 10) / 2 /
                    // 1.2916666, plus one SectionPadding gap. For b() = 410 and 3 rows: 200 /
                    // 1.2916666 ≈ 154.8, then 164.8 × 3 - 10 ≈ 484.5. With no entries fraction is
                    // 0 and size is -10.
                    val size = (boxHeight / 2 / 1.2916666f + SectionPadding) * fraction - SectionPadding
                    val modifier = e2_2.e(q_2.a, size)
                    val rows = j0.b_2(2)
                    // Both gaps equal SectionPadding, which the size formula above assumes.
                    val verticalSpacing = h_2.g(SectionPadding)
                    val horizontalSpacing = h_2.g(SectionPadding)
                    composer.X(-832033325)
                    // fraction is left out because CategoryGridContent does not receive it. It
                    // only feeds size.
                    val contentChanged = composer.h(entries) or composer.g(trackVisibility) or composer.h(view) or
                            composer.h(seenIndices) or composer.f(onCategoryVisible) or composer.f(onCategoryClicked)
                    var content = composer.L()
                    if (contentChanged || content == l.a) {
                        val newContent = CategoryGridContent(
                            entries, trackVisibility, view, seenIndices, onCategoryVisible, onCategoryClicked
                        )
                        composer.i0(newContent)
                        content = newContent
                    }
                    composer.p(false)
                    w_2.c(
                        rows,
                        modifier,
                        null,
                        null,
                        horizontalSpacing,
                        verticalSpacing,
                        null,
                        false,
                        content as (Any?) -> Unit,
                        composer,
                        1769472,
                        412
                    )
                }
            }

            else -> {
                val columnScope = scope as x_2
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Any kind other than 0 wraps a kind-0 copy with the same fields, so kind 1
                    // from CategorySection draws the grid through this call.
                    g0.c_2.a(
                        null,
                        null,
                        false,
                        n_2.c(
                            485221744,
                            CategorySectionContent(
                                fraction,
                                entries,
                                trackVisibility,
                                view,
                                seenIndices,
                                onCategoryVisible,
                                onCategoryClicked,
                                0
                            ),
                            composer
                        ),
                        composer,
                        3072,
                        7
                    )
                }
            }
        }
    }
}
