package app.compose.generated

import androidx.compose.runtime.Composer

import details.DetailItem
import divider.DividerColors
import optionlist.OptionList
import options.OptionItem
import palette.AppColors
import parameter.ParameterKind
import parameterlist.ListRows
import selection.SelectionLambda
import theme.ThemeLocals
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
        // Only p3 is read here, and the other arguments are ignored.
        0 -> {
            val composer = p3 as Composer
            val forecast = capturedLegend as ForecastModel2
            val settings = capturedCategories as UnitDisplayConfiguration
            for (category in forecast.legend.categories) {
                HourlyTable.CategoryTitle(null, category, composer, 0)
                composer.X(-1465531561)
                for (section in category.sections) {
                    HourlyTable.SectionTitle(null, section, composer, 0)
                    composer.X(-1465527158)
                    for (parameter in section.parameters) {
                        val kind = ParameterKind.fromId(parameter.id)
                        // The X/p(false) pair runs for every parameter, even when fromId returns
                        // null and no title is drawn. This keeps the per-parameter call sequence
                        // fixed.
                        composer.X(-1465524247)
                        if (kind != null) {
                            HourlyTable.ParameterTitle(null, parameter, settings, composer, 0)
                        }
                        composer.p(false)
                    }
                    composer.p(false)
                }
                composer.p(false)
                composer.X(-1465512193)
                // Divider between categories, not after the last one
                if (category != forecast.legend.categories.last()) {
                    composer.X(-1816442436)
                    h1.y3_2.e(
                        null,
                        0.0f,
                        DividerColors.color(composer, false, composer.j(ThemeLocals.LocalColors) as AppColors),
                        composer,
                        0,
                        3,
                    )
                }
                composer.p(false)
            }
            Unit
        }
        1 -> {
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            val selectedState = capturedCategories as m1.w0_2
            // If bits 4–5 of changed are clear, 32 or 16 is added from composer.d(index). Masking
            // with 0x91 keeps bits 0, 4 and 7, so 144 means bits 4 and 7 are set and bit 0 is
            // clear. For example, changed 0x80 with d false gives 0x90 = 144.
            if ((((if ((changed and 0x30) == 0) changed or (if (composer.d(index)) 32 else 16) else changed) and 0x91) == 144) &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // index must lie within the list's current value, or the lookup throws
                // IndexOutOfBoundsException.
                val item = ((capturedLegend as m1.w0_2).getValue() as List<*>)[index] as OptionItem
                val selected = selectedState.getValue() as List<*>
                composer.X(769694416)
                var remembered = composer.L()
                // Built once with no argument check, since selectedState is the same captured
                // object for this instance's whole life.
                if (remembered === m1.l.a) {
                    remembered = SelectionLambda(selectedState, 19)
                    composer.i0(remembered)
                }
                val onChange = remembered as Function1<Any?, Any?>
                composer.p(false)
                OptionList.OptionRow(item, selected, onChange, composer, 384)
            }
            Unit
        }
        else -> {
            val itemScope = p1 as i0.b_2
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            // Bits 1–2 come from itemScope (4 or 2) and bits 4–5 from index (32 or 16). With
            // changed 0, f false and d false, flags = 2 or 16 = 18.
            var flags = if ((changed and 6) == 0) {
                (if (composer.f(itemScope)) 4 else 2) or changed
            } else {
                changed
            }

            if ((changed and 0x30) == 0) {
                flags = flags or if (composer.d(index)) 32 else 16
            }

            // 0x93 keeps bits 0, 1, 4 and 7, and 146 is bits 1, 4 and 7 with bit 0 clear.
            if (composer.O(flags and 1, (flags and 0x93) != 146)) {
                val item = (capturedLegend as List<*>)[index] as DetailItem
                composer.X(-894122794)
                ListRows.DetailRow(item, composer, 0)
                // The gap follows every item whose index is below capturedCategories.lastIndex.
                // With three items, only items 0 and 1 get it. Both branches open a group, so the
                // closing calls always match.
                if (index < (capturedCategories as List<*>).lastIndex) {
                    composer.X(-894055525)
                    g0.c_2.g(g0.e2_2.n(b2.q_2.a, 5), composer)
                } else {
                    composer.X(-896738358)
                }
                composer.p(false)
                composer.p(false)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
