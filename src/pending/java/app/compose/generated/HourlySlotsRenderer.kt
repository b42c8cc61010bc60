package app.compose.generated

import androidx.compose.runtime.Composer

import divider.DividerColors
import palette.AppColors
import parameter.ParameterKind
import sizing.ParameterSizes
import theme.ThemeLocals
import weather.ForecastModel2
import weather.Legend2
import weather.SlotStyle
import weather.UnitDisplayConfiguration

/** Lays out the hourly slot cells of each category, section and parameter for one schedule. */
class HourlySlotsRenderer(
    @JvmField val forecast: ForecastModel2,
    @JvmField val scale: Float,
    @JvmField val style: SlotStyle,
    @JvmField val slotData: UnitDisplayConfiguration,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * p1 is unused, and p2 is passed as the schedule to every cell.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val schedule = p2 as Legend2
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val data = forecast
        for (category in data.legend.categories) {
            val label = category.name
            composer.startReplaceGroup(-1465493772)
            val base = b2.q_2.a
            val scale = this.scale
            // Spacer matching the category title height
            if (label != null) {
                // Only named categories get a spacer. Its height is the title height times scale,
                // so a height of 20 at scale 1.5 gives 30.
                g0.c_2.g(g0.e2_2.e(base, HourlyTable.categoryTitleHeight * scale), composer)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1465486583)
            for (section in category.sections) {
                val sectionLabel = section.name
                composer.startReplaceGroup(-1465485765)
                // Spacer matching the section title height
                if (sectionLabel != null) {
                    g0.c_2.g(g0.e2_2.e(base, HourlyTable.sectionTitleHeight * scale), composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1465478491)
                for (parameter in section.parameters) {
                    // Every cell starts full width. Height is applied only for a known kind, and
                    // the base modifier is kept if e returns null.
                    var cellModifier = g0.c_2.A(g0.e2_2.d(base, 1.0f), 1, 0.0f, 2)
                    val kind = ParameterKind.fromId(parameter.id)
                    if (kind != null) {
                        val sized: b2.t_2? = cellModifier.e(g0.e2_2.e(base, ParameterSizes.rowHeight(kind) * scale))
                        if (sized != null) {
                            cellModifier = sized
                        }
                    }
                    // Moves bits 4–6 of changed to bits 10–12 and drops the rest. For example,
                    // 0x70 shl 6 = 0x1C00.
                    val styledShift = (changed shl 6) and 0x1C00
                    HourlyTable.ParameterCell(
                        cellModifier,
                        style,
                        parameter,
                        schedule,
                        slotData,
                        composer,
                        styledShift,
                    )
                }
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1465439873)
            // Divider between categories, not after the last one
            if (category != data.legend.categories.last()) {
                composer.startReplaceGroup(-1816442436)
                h1.y3_2.e(
                    null,
                    0.0f,
                    DividerColors.color(composer, false, composer.consume(ThemeLocals.LocalColors) as AppColors),
                    composer,
                    0,
                    3,
                )
            }
            composer.endReplaceGroup()
        }
        return Unit
    }
}
