/*
 * Holds three composable bodies in one Function4, with arity choosing the body and the two
 * captured values taking a different type in each. Body 0 walks a forecast legend and emits
 * category, section and parameter titles, with a themed divider between categories. Body 1 renders
 * the option row at an index of a list held in state, passing the current selection and a
 * remembered selection callback. Any other arity renders one detail row per lazy-list item, with a
 * 5 dp spacer after all but the last. Bodies 1 and 2 can skip their whole group when the changed
 * flags and composer.skipping allow it.
 */
package app.compose.generated

import androidx.compose.runtime.Composer

import app.model.menu.DetailItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import divider.DividerColors
import optionlist.OptionList
import options.OptionItem
import theme.AppColors
import parameter.ParameterKind
import parameterlist.ListRows
import selection.SelectionLambda
import theme.LocalAppColors
import weather.ForecastModel2
import weather.UnitDisplayConfiguration

/** Composable lambdas sharing one class; [arity] selects which body runs. */
class HourlyRowsLambda(
    @JvmField val arity: Int,
    @JvmField val capturedLegend: Any?,
    @JvmField val capturedCategories: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (arity) {
        0 -> {
            val composer = p3 as Composer
            val forecast = capturedLegend as ForecastModel2
            val settings = capturedCategories as UnitDisplayConfiguration
            for (category in forecast.legend.categories) {
                HourlyTable.CategoryTitle(null, category, composer, 0)
                composer.startReplaceGroup(-1465531561)
                for (section in category.sections) {
                    HourlyTable.SectionTitle(null, section, composer, 0)
                    composer.startReplaceGroup(-1465527158)
                    // Each parameter gets its own replace group whether or not it has a title, so
                    // a parameter with an unknown kind still leaves an empty group and later
                    // groups stay in place.
                    for (parameter in section.parameters) {
                        val kind = ParameterKind.fromId(parameter.id)
                        composer.startReplaceGroup(-1465524247)
                        if (kind != null) {
                            HourlyTable.ParameterTitle(null, parameter, settings, composer, 0)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1465512193)
                // Divider between categories, not after the last one
                if (category != forecast.legend.categories.last()) {
                    composer.startReplaceGroup(-1816442436)
                    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
                    val dividerColor = DividerColors.color(composer, false, composer.consume(LocalAppColors) as AppColors)
                    composer.endReplaceGroup()
                    composer.invokeComposable { HorizontalDivider(
                        color = dividerColor,
                    ) }
                }
                composer.endReplaceGroup()
            }
            Unit
        }
        1 -> {
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            val selectedState = capturedCategories as MutableState<Any?>
            // If bits 4–5 of changed are clear, 32 or 16 is added from composer.changed(index). Masking
            // with 0x91 keeps bits 0, 4 and 7, so 144 means bits 4 and 7 are set and bit 0 is
            // clear. For example, changed 0x80 with d false gives 0x90 = 144.
            if ((((if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed) and 0x91) == 144) &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val item = ((capturedLegend as MutableState<*>).value as List<*>)[index] as OptionItem
                val selected = selectedState.value as List<*>
                composer.startReplaceGroup(769694416)
                // The callback is created only when this slot is empty and is reused after that,
                // since no key is compared; it keeps the selectedState captured when it was first
                // built.
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = SelectionLambda(selectedState, 19)
                    composer.updateRememberedValue(remembered)
                }
                val onChange = remembered as Function1<Any?, Any?>
                composer.endReplaceGroup()
                OptionList.OptionRow(item, selected, onChange, composer, 384)
            }
            Unit
        }
        else -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // Bits 1–2 (mask 6) come from the incoming changed when it already sets them;
            // otherwise composer.changed(itemScope) supplies 4 if the scope changed or 2 if it is
            // the same. Bits 4–5 are filled from index the same way, with 32 or 16.
            var flags = if ((changed and 6) == 0) {
                (if (composer.changed(itemScope)) 4 else 2) or changed
            } else {
                changed
            }

            if ((changed and 0x30) == 0) {
                flags = flags or if (composer.changed(index)) 32 else 16
            }

            // Masking with 0x93 keeps bits 0, 1, 4 and 7, and the row is skipped only when the
            // result is 146 (bits 1, 4 and 7) and composer.skipping is true. For example, changed
            // 0x80 with scope and index unchanged gives 0x80|2|16 = 0x92 and skips, while changed
            // 0 gives 0x12 and recomposes.
            if ((((flags and 0x93) != 146) || !composer.skipping)) {
                val item = (capturedLegend as List<*>)[index] as DetailItem
                composer.startReplaceGroup(-894122794)
                ListRows.DetailRow(item, composer, 0)
                // Every row but the last gets a 5 dp spacer; with three items, indexes 0 and 1 get
                // one and index 2 does not. Each branch opens a different group, the single
                // endReplaceGroup below closes whichever was opened, and the next call closes the
                // outer group.
                if (index < (capturedCategories as List<*>).lastIndex) {
                    composer.startReplaceGroup(-894055525)
                    composer.invokeComposable { Spacer(Modifier.height(5.dp)) }
                } else {
                    composer.startReplaceGroup(-896738358)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
