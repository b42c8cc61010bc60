/*
 * Builds the hourly cells for one HourForecast passed as p2 by walking the captured forecast
 * legend by category, section and parameter, in the same order as the first body of
 * HourlyRowsLambda. A named category or section gets an empty spacer of the title height times
 * scale. Each parameter gets a full-width cell with 1 dp horizontal padding, and a themed divider
 * separates categories. p1 is not read.
 */
package app.compose.generated

import androidx.compose.runtime.Composer

import divider.DividerColors
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import theme.AppColors
import parameter.ParameterKind
import sizing.ParameterSizes
import theme.LocalAppColors
import weather.ForecastModel2
import weather.HourForecast
import weather.SlotStyle
import weather.UnitDisplayConfiguration

/** Lays out the hourly slot cells of each category, section and parameter for one schedule. */
class HourlySlotsRenderer(
    @JvmField val forecast: ForecastModel2,
    @JvmField val scale: Float,
    @JvmField val style: SlotStyle,
    @JvmField val slotData: UnitDisplayConfiguration,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val schedule = p2 as HourForecast
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val data = forecast
        for (category in data.legend.categories) {
            val label = category.name
            composer.startReplaceGroup(-1465493772)
            val base = Modifier
            val scale = this.scale
            // Spacer matching the category title height
            if (label != null) {
                // The height is the shared title height times scale; for example, a title height
                // of 24 with scale 1.5 gives a 36 dp spacer. A null name adds no spacer and leaves
                // only an empty group.
                composer.invokeComposable { Spacer(base.height((HourlyTable.categoryTitleHeight * scale).dp)) }
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1465486583)
            for (section in category.sections) {
                val sectionLabel = section.name
                composer.startReplaceGroup(-1465485765)
                // Spacer matching the section title height
                if (sectionLabel != null) {
                    composer.invokeComposable { Spacer(base.height((HourlyTable.sectionTitleHeight * scale).dp)) }
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1465478491)
                for (parameter in section.parameters) {
                    var cellModifier = base.fillMaxWidth(1.0f).padding(horizontal = 1.dp)
                    val kind = ParameterKind.fromId(parameter.id)
                    // A parameter whose kind ParameterKind.fromId cannot find keeps only width and
                    // padding and gets no fixed height here. A known kind adds rowHeight(kind)
                    // times scale.
                    if (kind != null) {
                        val sized: Modifier? = cellModifier.then(base.height((ParameterSizes.rowHeight(kind) * scale).dp))
                        if (sized != null) {
                            cellModifier = sized
                        }
                    }
                    // Moves bits 4–6 of changed to bits 10–12 and drops all other bits, so
                    // ParameterCell receives only that field; for example, changed 0x30 gives
                    // 0xC00 and changed 0x0F gives 0.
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
                @OptIn(androidx.compose.runtime.InternalComposeApi::class)
                val dividerColor = DividerColors.color(composer, false, composer.consume(LocalAppColors) as AppColors)
                composer.endReplaceGroup()
                composer.invokeComposable { HorizontalDivider(
                    color = dividerColor,
                ) }
            }
            composer.endReplaceGroup()
        }
        return Unit
    }
}
