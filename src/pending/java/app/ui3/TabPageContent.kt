package app.ui3

import androidx.compose.runtime.Composer

import app.channel.codec.TextStyle
import app.common.AppUtils
import app.font.Colors
import app.editorial.ColorSectionList
import app.theme.TypographyLocal
import app.theme.TypographyTokens
import app.ui4.AlertDialog2
import app.ui5.UiHelpers

class TabPageContent(
    private val list: List<*>,
    private val mode: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any {
        when (mode) {
            0 -> {
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer

                // The index must lie within list, and the element must be a String.
                val text = list[index] as String

                composer.startReplaceGroup(1931536693)
                val typography = composer.consume(TypographyLocal.local) as TypographyTokens
                composer.end(false)

                // Caption style forced to 12sp in the emphasized colour.
                val textStyle = TextStyle.copy(typography.captionStyle, 0L, UiHelpers.spOf(12), Colors.emphasized, null, 0L, null, 0L, null, null, 16777209)

                AlertDialog2.text(text, null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 3120, 55294)
                return Unit
            }
            else -> {
                val index = (param2 as Number).toInt()
                val composer = param3 as Composer
                var flags = (param4 as Number).toInt()

                // If the caller has not reported whether param1 changed (bits 6 clear), the
                // composer compares it and records 4 for changed or 2 for same.
                if ((flags and 6) == 0) {
                    val changed = composer.changed(param1)
                    val bit = if (changed) 4 else 2
                    flags = flags or bit
                }
                // Same for the index in bits 48, recording 32 for changed or 16 for same.
                if ((flags and 48) == 0) {
                    val changed = composer.changedInt(index)
                    val bit = if (changed) 32 else 16
                    flags = flags or bit
                }

                // The section is shown unless the masked flags equal 146; otherwise the previous
                // output is kept.
                val needsRecomposition = composer.shouldExecute(flags and 1, (flags and 147) != 146)
                if (needsRecomposition) {
                    val section = list[index] as ColorSectionList
                    composer.startReplaceGroup(-1119397579)
                    AppUtils.ShowTextLines(section, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
