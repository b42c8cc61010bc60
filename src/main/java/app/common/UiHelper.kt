package app.common

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import app.compose.invokeComposable
import app.ui3.IconLambda
import app.ui3.MultiCaseLambda
import weather.UnitDisplayConfiguration
import weather.Wave
import weather.HectoPascal
import weather.legend.LegendCellBase
import weather.legend.WeatherLayer
import app.ui3.ActionLambda
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.bulletin.ui.DispatchingRenderer
import app.editorial.PictogramSection
import com.eldetra.component.sections.utils.getPictogramIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.bulletin.ui.DispatchingLambda
import app.bulletin.ui.ListDispatcher
import app.compose.generated.ItemRenderers
import schedule.live.LiveSchedule
import weather.Temperature
import weather.Wind
import weather.legend.RainRiskItem
import weather.legend.WeatherNebulosity
import weather.legend.WeatherVisibilityItem

/** Legend composables of the forecast screens, called with an explicit Composer. */
object UiHelper {

    /** The legend of a cell: its value (a pressure) with its unit label, through the unit cell. */
    @JvmStatic
    fun CellLegend(modifier: Modifier, cell: LegendCellBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1062361554)
        androidx.leanback.transition.d_2.n(modifier, cell, HectoPascal::class, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(IconLambda(modifier, cell, changed, 2) as (Composer, Int) -> Unit)
    }

    /** The legend of a layer: its value in its own unit with its unit label, through the unit cell. */
    @JvmStatic
    fun LayerLegend(modifier: Modifier, layer: WeatherLayer, composer: Composer, changed: Int) {
        composer.startRestartGroup(-468297642)
        androidx.leanback.transition.d_2.n(modifier, layer, (layer.value ?: layer)::class, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ActionLambda(modifier, layer, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * A wave as a row of three cells: its direction, its height and its maximum height, each converted to the unit
     * that [units] gives its family; [emphasized] writes them with their unit labels. [position] is the row's place
     * in its list (the row looks the same at every place).
     */
    @JvmStatic
    fun WaveRow(modifier: Modifier, wave: Wave, position: Int, units: UnitDisplayConfiguration, emphasized: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(1733466091)
        composer.invokeComposable {
            Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                androidx.leanback.transition.d_2.n(Modifier, wave.direction, units.direction, emphasized, null, null, currentComposer, 0, 0x30)
                androidx.leanback.transition.d_2.n(Modifier, wave.height, units.height, emphasized, null, null, currentComposer, 0, 0x30)
                androidx.leanback.transition.d_2.n(Modifier, wave.maxHeight, units.height, emphasized, null, null, currentComposer, 0, 0x30)
            }
        }
        composer.endRestartGroup()?.updateScope(MultiCaseLambda(modifier, wave, position, units, emphasized, changed) as (Composer, Int) -> Unit)
    }

    /**
     * The live observations as a list of time rows ([LiveTimeItem]), one per [LiveSchedule] of [slots], in the
     * units that [units] gives; [emphasized] writes the values with their unit labels.
     */
    @JvmStatic
    fun TimeSlotList(modifier: Modifier, slots: List<*>, units: UnitDisplayConfiguration, emphasized: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1928740522)
        composer.invokeComposable {
            Column(modifier.fillMaxWidth()) {
                slots.filterIsInstance<LiveSchedule>().forEachIndexed { index, slot ->
                    LiveTimeItem(Modifier, slot, index, units, emphasized, currentComposer, 0)
                }
            }
        }
        composer.endRestartGroup()?.updateScope(DispatchingLambda(modifier, slots, units, emphasized, changed, 1) as (Composer, Int) -> Unit)
    }

    /**
     * One live observation as a row: its time of day (minutes from midnight as HH:mm), its nebulosity icon, its
     * temperature, its wind ([WindRow]) and its rain risk. [position] is the row's place in its list.
     */
    @JvmStatic
    fun LiveTimeItem(modifier: Modifier, schedule: LiveSchedule, position: Int, units: UnitDisplayConfiguration, emphasized: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(1101583297)
        composer.invokeComposable {
            Row(modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                Text("%02d:%02d".format(schedule.minutes / 60 % 24, schedule.minutes % 60), Modifier.width(48.dp), fontWeight = FontWeight.Bold)
                ItemRenderers.NebulosityItem(Modifier, schedule.nebulosity, currentComposer, 0)
                androidx.leanback.transition.d_2.n(Modifier, schedule.temperature.global, units.temperature, emphasized, null, null, currentComposer, 0, 0x30)
                WindRow(Modifier.weight(1f), schedule.wind, units, emphasized, currentComposer, 0)
                ItemRenderers.LayerItem(Modifier, schedule.rainRisk, currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(DispatchingLambda(modifier, schedule, position, units, emphasized, changed) as (Composer, Int) -> Unit)
    }

    /**
     * A wind and a wave side by side, each on half of the row: the wind's [WindRow] and the wave's [WaveRow] ([position]
     * is the wave's place in its list), in the units that [units] gives; [emphasized] writes them with their unit labels.
     */
    @JvmStatic
    fun SplitRow(modifier: Modifier, wind: Wind, wave: Wave, position: Int, units: UnitDisplayConfiguration, emphasized: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1470829537)
        composer.invokeComposable {
            Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                WindRow(Modifier.weight(1f), wind, units, emphasized, currentComposer, 0)
                WaveRow(Modifier.weight(1f), wave, position, units, emphasized, currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(
            app.ui.contextmenu.DeferredComposable(modifier, wind, wave, position, units, emphasized, changed) as (Composer, Int) -> Unit
        )
    }

    /** A wind as a row: its direction arrow, its speed and its gusts, in the speed unit of [units]. */
    @JvmStatic
    fun WindRow(modifier: Modifier, wind: Wind, units: UnitDisplayConfiguration, emphasized: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-391436250)
        composer.invokeComposable {
            Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                ItemRenderers.renderIconRow(Modifier.size(24.dp), wind.direction, currentComposer, 0)
                androidx.leanback.transition.d_2.n(Modifier, wind.speed, units.speed, emphasized, null, null, currentComposer, 0, 0x30)
                androidx.leanback.transition.d_2.n(Modifier, wind.gust, units.speed, emphasized, null, null, currentComposer, 0, 0x30)
            }
        }
        composer.endRestartGroup()?.updateScope(DispatchingLambda(modifier, wind, units, emphasized, changed, 3) as (Composer, Int) -> Unit)
    }

    /**
     * A forecast's summary as a row: its nebulosity icon, its temperature (in the unit of [units]), its rain risk, its
     * pressure ([pressure], through [CellLegend]) and its visibility.
     */
    @JvmStatic
    fun ForecastSummary(
        modifier: Modifier, temperature: Temperature, nebulosity: WeatherNebulosity, rainRisk: RainRiskItem,
        pressure: LegendCellBase, visibility: WeatherVisibilityItem, units: UnitDisplayConfiguration, emphasized: Boolean,
        composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(584120737)
        composer.invokeComposable {
            Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                ItemRenderers.NebulosityItem(Modifier, nebulosity, currentComposer, 0)
                androidx.leanback.transition.d_2.n(Modifier, temperature.global, units.temperature, emphasized, null, null, currentComposer, 0, 0x30)
                ItemRenderers.LayerItem(Modifier, rainRisk, currentComposer, 0)
                CellLegend(Modifier, pressure, currentComposer, 0)
                ItemRenderers.renderPreview(Modifier, visibility, currentComposer, 0)
            }
        }
        composer.endRestartGroup()?.updateScope(
            ListDispatcher(modifier, temperature, nebulosity, rainRisk, pressure, visibility, units, emphasized, changed) as (Composer, Int) -> Unit
        )
    }

    /**
     * The pictograms of a section as a grid, 6 a row (12 when [expanded]): each its named icon tinted by its colour,
     * over its text.
     */
    @JvmStatic
    fun ItemGrid(modifier: Modifier, items: PictogramSection, expanded: Boolean, composer: Composer, changed: Int) {
        composer.startRestartGroup(-2008353219)
        composer.invokeComposable {
            val context = LocalContext.current
            val columnCount = if (expanded) 12 else 6
            Column(modifier.padding(horizontal = 15.dp)) {
                for (row in items.pictograms.chunked(columnCount)) {
                    Row(Modifier.fillMaxWidth().padding(vertical = 2.5.dp)) {
                        for (item in row) {
                            Column(Modifier.weight(1f).height(60.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                item.heading?.let { name ->
                                    Image(
                                        painterResource(getPictogramIcon(context, name)), "", Modifier.height(30.dp),
                                        colorFilter = item.colorContent?.systemColor()?.let { ColorFilter.tint(it) }
                                    )
                                }
                                Text(
                                    item.body ?: "", fontSize = 11.5.sp, lineHeight = 11.5.sp, textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis, maxLines = 2
                                )
                            }
                        }
                        repeat(columnCount - row.size) { androidx.compose.foundation.layout.Spacer(Modifier.weight(1f)) }
                    }
                }
            }
        }
        composer.endRestartGroup()?.updateScope(DispatchingRenderer(modifier, items, expanded, changed, 2) as (Composer, Int) -> Unit)
    }
}
