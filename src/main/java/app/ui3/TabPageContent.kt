/*
 * Provides two composable bodies picked by mode, each reading list at the index given as the
 * second argument. Mode 0 shows the entry as a single-line, ellipsised caption at 12 sp in the
 * primary text colour. Other modes treat the entry as a ColorSectionList and hand it to
 * AppUtils.ShowTextLines. Only the second mode checks change flags and may skip; mode 0 always
 * composes its text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui3

import androidx.compose.runtime.Composer

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.common.AppUtils
import app.compose.invokeComposable
import app.editorial.ColorSectionList
import app.ui5.UiHelpers
import theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.AppTypography

class TabPageContent(
    private val list: List<*>,
    private val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any {
        when (mode) {
            0 -> {
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer

                // The entry must be a String, and an index outside list throws.
                val text = list[index] as String

                composer.startReplaceGroup(1931536693)
                val typography = composer.consume(LocalAppTypography) as AppTypography
                composer.endReplaceGroup()

                // Only the size and colour of the caption style are replaced.
                val textStyle = typography.caption.copy(fontSize = TextUnit(UiHelpers.spOf(12)), color = (composer.consume(LocalAppColors) as AppColors).textPrimary())

                composer.invokeComposable { Text(text, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1, style = textStyle) }
                return Unit
            }
            else -> {
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                var flags = (param4 as Number).toInt()

                // param1's state bits: 4 if it changed, 2 if it is the same.
                if ((flags and 6) == 0) {
                    val changed = composer.changed(param1)
                    val bit = if (changed) 4 else 2
                    flags = flags or bit
                }
                // The index's state bits: 32 if it changed, 16 if it is the same.
                if ((flags and 48) == 0) {
                    val changed = composer.changed(index)
                    val bit = if (changed) 32 else 16
                    flags = flags or bit
                }

                // Skipping needs 146 (128 + 16 + 2) under mask 147. For example, flags 128 becomes
                // 146 and may skip, but a changed index gives 162, and 162 and 147 is 130, so the
                // section is shown again.
                val needsRecomposition = (flags and 147) != 146 || !composer.skipping
                if (needsRecomposition) {
                    val section = list[index] as ColorSectionList<*>
                    composer.startReplaceGroup(-1119397579)
                    // ShowTextLines always gets flags 0, so none of this call's change state
                    // reaches it.
                    AppUtils.ShowTextLines(section, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
