package app.compose.generated

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.invokeComposable
import com.zenvitix.marine.data.network.models.forecasts.Parameter
import sizing.ParameterSizes
import parameter.ParameterKind
import weather.Category
import weather.HourForecast
import weather.Section2
import weather.SlotStyle
import weather.UnitDisplayConfiguration
import weather.WeatherItem

/**
 * The hourly forecast table's rows, called with an explicit Composer: the legend column's titles (category,
 * section, parameter) and the cells of the hour columns. Title heights are in dp times the font scale, as the
 * hour columns' spacers and cells (HourlySlotsRenderer) are.
 */
object HourlyTable {
    @JvmField
    val categoryTitleHeight: Float = 24f

    @JvmField
    val sectionTitleHeight: Float = 20f

    /** A category's title (none for an unnamed category), bold, in a row of [categoryTitleHeight]. */
    @JvmStatic
    fun CategoryTitle(modifier: Modifier?, category: Category, composer: Composer, changed: Int) {
        val name = category.name ?: return
        composer.startReplaceGroup(-1230489281)
        composer.invokeComposable {
            Box((modifier ?: Modifier).fillMaxWidth().height((categoryTitleHeight * LocalDensity.current.fontScale).dp), contentAlignment = Alignment.CenterStart) {
                Text(name.uppercase(), fontSize = 13.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        composer.endReplaceGroup()
    }

    /** A section's title (none for an unnamed section) in a row of [sectionTitleHeight]. */
    @JvmStatic
    fun SectionTitle(modifier: Modifier?, section: Section2, composer: Composer, changed: Int) {
        val name = section.name ?: return
        composer.startReplaceGroup(-1230462113)
        composer.invokeComposable {
            Box((modifier ?: Modifier).fillMaxWidth().height((sectionTitleHeight * LocalDensity.current.fontScale).dp), contentAlignment = Alignment.CenterStart) {
                Text(name, fontSize = 12.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        composer.endReplaceGroup()
    }

    /** A parameter's name in the legend column, in a row of its kind's height ([units] are the table's units). */
    @JvmStatic
    fun ParameterTitle(modifier: Modifier?, parameter: Parameter, units: UnitDisplayConfiguration, composer: Composer, changed: Int) {
        val kind = ParameterKind.fromId(parameter.id) ?: return
        composer.startReplaceGroup(-1230434945)
        composer.invokeComposable {
            Box((modifier ?: Modifier).fillMaxWidth().height((ParameterSizes.rowHeight(kind) * LocalDensity.current.fontScale).dp).padding(start = 5.dp), contentAlignment = Alignment.CenterStart) {
                Text(parameter.name, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        composer.endReplaceGroup()
    }

    /**
     * The cell of [parameter] in an hour column: the hour's value of the parameter's kind (the first one) in the
     * kind's unit of [units] (the table's units; its own unit when the kind has none), through the unit cell, or the
     * value as text; nothing when the hour has none.
     */
    @JvmStatic
    fun ParameterCell(modifier: Modifier, style: SlotStyle, parameter: Parameter, hour: HourForecast, units: UnitDisplayConfiguration, composer: Composer, changed: Int) {
        composer.startReplaceGroup(-1230407777)
        val kind = ParameterKind.fromId(parameter.id)
        val value = hour.values.values.flatten().firstOrNull { kind?.item?.isInstance(it) == true }
        if (value is WeatherItem) {
            androidx.leanback.transition.d_2.n(modifier, value, kind?.unit(units) ?: value::class, false, null, style, composer, 0, 0x10)
        } else if (value != null) {
            composer.invokeComposable { Text(value.toString(), modifier, textAlign = TextAlign.Center, style = style) }
        }
        composer.endReplaceGroup()
    }
}
