package app.compose.generated

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import app.ui3.ModifierSlot
import app.ui3.PairLambda
import app.ui3.ItemInvoker
import app.ui3.ElementInvoker
import app.weather.utils.formatValue
import weather.legend.WeatherItemBase
import weather.legend.WeatherVisibilityItem
import app.ui3.ActionBodyLambda
import weather.Millimeters
import weather.legend.LegendSectionBase
import app.ui3.IconLambda
import weather.HectoPascal
import weather.legend.LegendCellBase
import app.ui3.ItemPairInvoker
import app.weather.WeatherUtils
import app.ui3.ThemedContentInvoker
import kotlin.reflect.KClass
import weather.legend.TemperatureItemBase
import weather.legend.TimedValue
import weather.legend.WeatherNebulosity
import weather.legend.WeatherUV
import weather.legend.WeatherLayer
import weather.legend.VisibilityItemBase
import app.ui3.IntParamInvoker
import app.ui3.ActionLambda

/** Item composables of the weather legends and forecast cells, called with an explicit Composer. */
object ItemRenderers {

    /** The UV index in a round badge of the item's background colour, in its text colour. */
    @JvmStatic
    fun renderIndicator(modifier: Modifier, item: WeatherUV, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1620435913)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(item)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Box(modifier.size(28.dp).background(item.backgroundColor ?: Color.Transparent, CircleShape), contentAlignment = Alignment.Center) {
                    Text(Math.round(item.value.value).toString(), color = item.textColor ?: Color.Unspecified)
                }
            }
        }
        composer.endRestartGroup()?.updateScope(ModifierSlot(modifier, item, changed, 1) as (Composer, Int) -> Unit)
    }

    /** The nebulosity icon: the drawable named by the item's icon name, nothing when the app has none of that name. */
    @JvmStatic
    fun NebulosityItem(modifier: Modifier, entry: WeatherNebulosity, composer: Composer, changed: Int) {
        composer.startRestartGroup(1180943125)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(entry)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                val context = LocalContext.current
                val icon = context.resources.getIdentifier(entry.value.iconName, "drawable", context.packageName)
                if (icon != 0) {
                    Image(painterResource(icon), entry.value.iconName, modifier.padding(2.dp).size(24.dp))
                }
            }
        }
        composer.endRestartGroup()?.updateScope(PairLambda(modifier, entry, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A direction item in a forecast cell: its value converted to [unit], without the unit label. */
    @JvmStatic
    fun renderMediaItem(modifier: Modifier, item: TimedValue, unit: KClass<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(371046712)
        androidx.leanback.transition.d_2.n(modifier, item, unit, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ItemPairInvoker(modifier, item, unit, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A temperature item in a forecast cell: its value converted to [unit], without the unit label. */
    @JvmStatic
    fun renderGroupedItem(modifier: Modifier, item: TemperatureItemBase, unit: KClass<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-566172307)
        androidx.leanback.transition.d_2.n(modifier, item, unit, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ThemedContentInvoker(modifier, item, unit, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A cell item: its value (a pressure) without the unit label, through the unit cell. */
    @JvmStatic
    fun CellItem(modifier: Modifier, cell: LegendCellBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(650914387)
        androidx.leanback.transition.d_2.n(modifier, cell, HectoPascal::class, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(IconLambda(modifier, cell, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A section item (a precipitation quantity): its value without the unit label, through the unit cell. */
    @JvmStatic
    fun SectionItem(modifier: Modifier, section: LegendSectionBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(1448703301)
        androidx.leanback.transition.d_2.n(modifier, section, Millimeters::class, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ActionBodyLambda(modifier, section, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A direction item as its icon: the item's wind-direction arrow (tinted by the item) in a row. */
    @JvmStatic
    fun renderIconRow(modifier: Modifier, item: TimedValue, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1375036254)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(item)) 32 else 16)
        if ((dirty and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable {
                Row(modifier, verticalAlignment = Alignment.CenterVertically) { WeatherUtils.showWindDirection(Modifier.size(24.dp), item) }
            }
        }
        composer.endRestartGroup()?.updateScope(ItemInvoker(modifier, item, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A layer item in a forecast cell: the layer's value in its own unit, without the unit label, through the unit cell. */
    @JvmStatic
    fun LayerItem(modifier: Modifier, layer: WeatherLayer, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1204117571)
        androidx.leanback.transition.d_2.n(modifier, layer, (layer.value ?: layer)::class, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(ActionLambda(modifier, layer, changed, 2) as (Composer, Int) -> Unit)
    }

    /** A layer as a row: the layer's value in its own unit with the unit label, through the unit cell, vertically centred. */
    @JvmStatic
    fun LayerRow(modifier: Modifier, layer: WeatherLayer, composer: Composer, changed: Int) {
        composer.startRestartGroup(1390266213)
        composer.invokeComposable {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                androidx.leanback.transition.d_2.n(null, layer, (layer.value ?: layer)::class, true, null, null, androidx.compose.runtime.currentComposer, 0, 0x31)
            }
        }
        composer.endRestartGroup()?.updateScope(ActionLambda(modifier, layer, changed, 3) as (Composer, Int) -> Unit)
    }

    /** A visibility item in a forecast cell: its value (a visibility) without the unit label, through the unit cell. */
    @JvmStatic
    fun renderAdBanner(modifier: Modifier, item: VisibilityItemBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1847365502)
        androidx.leanback.transition.d_2.n(modifier, item, weather.Seconds::class, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(IntParamInvoker(modifier, item, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A visibility legend item's value, without its unit label. */
    @JvmStatic
    fun renderPreview(modifier: Modifier, item: WeatherItemBase, composer: Composer, changed: Int) {
        composer.startRestartGroup(1930357263)
        composer.invokeComposable {
            val context = LocalContext.current
            val value = (item as? WeatherVisibilityItem)?.value
            Text(if (value != null) value.formatValue(context) else "-", modifier)
        }
        composer.endRestartGroup()?.updateScope(ElementInvoker(modifier, item, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A legend item in a compact card: its value converted to [unit], without the unit label, through the unit cell. */
    @JvmStatic
    fun renderCompactCardItem(modifier: Modifier, item: weather.legend.LegendItemBase, unit: KClass<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1000592101)
        androidx.leanback.transition.d_2.n(modifier, item, unit, false, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(app.compose.generated.ActionLambda(modifier, item, unit, changed, 0) as (Composer, Int) -> Unit)
    }

    /** A legend item in a card: its value converted to [unit] with the unit label, through the unit cell. */
    @JvmStatic
    fun renderCardItem(modifier: Modifier, item: weather.legend.LegendItemBase, unit: KClass<*>, composer: Composer, changed: Int) {
        composer.startRestartGroup(1463305482)
        androidx.leanback.transition.d_2.n(modifier, item, unit, true, null, null, composer, 0, 0x30)
        composer.endRestartGroup()?.updateScope(app.compose.generated.ActionLambda(modifier, item, unit, changed, 1) as (Composer, Int) -> Unit)
    }

    /** A list's header item: blank room of [modifier]'s size above the items (app.ui3.RoutedLambda variant 2 restarts it). */
    @JvmStatic
    fun HeaderItem(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(-1069745350)
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { androidx.compose.foundation.layout.Spacer(modifier) }
        }
        composer.endRestartGroup()?.updateScope(app.ui3.RoutedLambda(modifier, changed, changed, 2) as (Composer, Int) -> Unit)
    }

    /** A list's footer item: blank room of [modifier]'s size below the items (app.ui3.RoutedLambda variant 3 restarts it). */
    @JvmStatic
    fun FooterItem(modifier: Modifier, composer: Composer, changed: Int) {
        composer.startRestartGroup(1313360832)
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed
        if ((dirty and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { androidx.compose.foundation.layout.Spacer(modifier) }
        }
        composer.endRestartGroup()?.updateScope(app.ui3.RoutedLambda(modifier, changed, changed, 3) as (Composer, Int) -> Unit)
    }

    /**
     * A forecast model as a resolved item: its name and resolution (as the comparator labels a model) in [style].
     * app.compose.generated.ForwardingLambda kind 1 restarts it.
     */
    @JvmStatic
    fun renderResolvedItem(
        modifier: Modifier, model: weather.Model2, style: androidx.compose.ui.text.TextStyle, options: weather.ItemOptions,
        units: weather.UnitDisplayConfiguration, composer: Composer, changed: Int
    ) {
        composer.startRestartGroup(-1290664262)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(model)) 32 else 16) or
            (if (composer.changed(style)) 256 else 128)
        if ((dirty and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.invokeComposable { Text(listOfNotNull(model.name, model.resolution).joinToString(" "), modifier, style = style) }
        }
        composer.endRestartGroup()?.updateScope(ForwardingLambda(modifier, model, style, options, units, changed, 1) as (Composer, Int) -> Unit)
    }
}
