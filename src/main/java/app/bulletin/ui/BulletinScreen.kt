/*
 * Renders two weather screen pieces by driving a Composer by hand: a day picker that wraps a
 * calendar layout, and one day's bulletin as a centred column of icons, temperature and wind rows.
 * Both functions open a restart group and build per-parameter dirty flags from the caller's
 * changed bits and from composer comparisons. They skip all work when every input is unchanged and
 * the composer is skipping. On exit they hand the same arguments to a restart lambda. The row
 * keeps its display temperature in remembered state keyed on the value and the unit configuration,
 * and emits its column node directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the column node expansion uses compose internals (ComposeUiNode, measure policy)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmName("BulletinScreen")

package app.bulletin.ui

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import theme.AppColors
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import convert.Converters
import app.compose.generated.ItemRenderers
import weather.legend.WeatherNebulosity
import weather.legend.GlobalTemperature
import weather.legend.FeltTemperature
import weather.legend.WindDirection
import weather.legend.WindGust
import weather.legend.WindSpeed
import app.weather.utils.formatWithUnit
import androidx.compose.foundation.background
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import java.time.LocalDate
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import weather.Meters
import weather.Direction
import weather.Daily
import weather.Alert2
import weather.AlertActionType
import weather.Celsius
import weather.Day
import weather.Fahrenheit
import weather.Nebulosity
import weather.Knots
import weather.WeatherValue
import weather.Temperature
import weather.UnitDisplayConfiguration
import weather.Wind
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import scrollsync.ScrollSyncManager
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose.composeValue
import app.compose.invokeComposable
import app.weather.utils.getUnitLabel

// Sample values built when this file is loaded.
private val previewUnitDisplay = UnitDisplayConfiguration(Knots::class, Direction::class, Meters::class, Celsius::class)

/**
 * The date comes from LocalDate.now() once at load, so it stays fixed for the life of the process
 * instead of following the current day.
 */
private val previewBulletin: Daily = run {
    val date = LocalDate.now()
    val icon = WeatherNebulosity(Nebulosity(true, "c0025"))
    val wind = Wind(
        WindSpeed(Knots(30.0), Color.Cyan, Color.Green),
        WindGust(Knots(60.0), Color.Green, Color.Blue, true),
        WindDirection(Direction(50.0)),
    )
    val temperatures = Temperature(
        GlobalTemperature(Celsius(20.0), null, null),
        FeltTemperature(Celsius(15.0), null, null),
    )
    AlertActionType.FORECAST
    val colors = Alert2(Color.Black, Color.Red)
    Daily(date, icon, temperatures, wind, colors)
}

fun showDayPicker(
    modifier: Modifier,
    days: List<*>,
    selectedDay: Day,
    compact: Boolean,
    unitDisplay: UnitDisplayConfiguration,
    scrollSyncManager: ScrollSyncManager,
    onDaySelected: Function1<*, *>,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    // Every path, including the skip branch, reaches endRestartGroup below, which keeps the groups
    // balanced.
    composer.startRestartGroup(1740701371)
    // Changed-flag bits, three per parameter
    var dirty: Int
    // Each parameter owns a three-bit slot starting at bit 1. When the caller left a slot zero,
    // the composer compares the value itself and writes 2 for same or 4 for different at that
    // slot; for example, days sits under mask 0x30 and gets 16 or 32. Bit 0 is copied from changed
    // and defeats the skip test.
    if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(days)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(selectedDay)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(compact)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(unitDisplay)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(scrollSyncManager)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDaySelected)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 8388608 else 4194304)
    }
    // The skip test needs bit 0 clear and the low bit of every slot set. A "same" slot (for
    // example 2) has that bit set and a "different" one (for example 4) does not, so a single
    // changed parameter, such as days reporting 32, fails the match and the picker is rebuilt.
    if ((0x492493 and dirty) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Height scales with the font scale; for example, 113 at fontScale 1.3 gives 146.9 dp.
        val pickerModifier = modifier.height(
            (113 * (composer.consume(LocalDensity) as Density).fontScale).dp,
        )
        // The header passed to the calendar is a remembered composable lambda wrapping
        // UnitDisplayContent for the current unitDisplay.
        val header = composer.composeValue { rememberComposableLambda(651176334, true, UnitDisplayContent(unitDisplay, 0)) }
        val shifted = dirty shr 6
        // The calendar takes its parameters in another order, so the dirty slots are repacked.
        // Days and selectedDay stay at 0x70 and 0x380, while scrollSyncManager, onDaySelected,
        // compact and content are shifted into their new slots. The header slot gets the constant
        // 0xc00000, and the modifier slot stays zero because pickerModifier is a new value.
        CalendarLayout.RenderCalendar(
            pickerModifier, days, selectedDay, scrollSyncManager, onDaySelected, compact, content, header, composer,
            ((dirty shr 3) and 0x380000)
                or (0xc00000 or (dirty and 0x70) or (dirty and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
                    or (0x70000 and (dirty shl 6))),
        )
    }
    // A null scope means nothing read inside can invalidate this group, so no restart block is
    // kept; otherwise ListDispatcher receives every argument and the caller's original changed
    // bits.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ListDispatcher(
            modifier, days, selectedDay, compact, unitDisplay, scrollSyncManager, onDaySelected, content, changed,
        ) as (Composer, Int) -> Unit)
    }
}

/**
 * Emits one bulletin cell: a full-width column with a solid background holding the nebulosity
 * icon, the global temperature in the chosen unit, the wind direction icon and the speed and gust
 * rows, all sized by the font scale.
 */
fun showBulletinRow(
    modifier: Modifier,
    item: Daily,
    compact: Boolean,
    unitDisplay: UnitDisplayConfiguration,
    composer: Composer,
    changed: Int,
) {
    val temperatures = item.temperature
    composer.startRestartGroup(761974566)
    // OR-ing 6 into the modifier slot marks it as known, so the modifier is never compared and
    // never blocks a skip.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(item)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(compact)) 256 else 128)
    }
    val restartModifier: Modifier
    val unitDirty = if ((changed and 0xc00) == 0) {
        dirty or (if (composer.changedInstance(unitDisplay)) 2048 else 1024)
    } else {
        dirty
    }
    // Uses the same kind of test as the picker, on four slots. Matching 0x493 against 0x492
    // requires bit 0 clear and the low bit of the modifier, item, compact and unitDisplay slots
    // set, so a new item instance (32 instead of 16) forces recomposition.
    if ((unitDirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        // Set on both branches so the restart block always receives the caller's modifier.
        restartModifier = modifier
    } else {
        // Holds the font scale; every icon size and spacer below is multiplied by it.
        val density = (composer.consume(LocalDensity) as Density).fontScale
        val textColor: Long
        // textColor is the column background: the compact palette's background or the Material
        // colour scheme's. The packed Color bits are kept in a Long and rebuilt with toULong,
        // which round-trips all 64 bits.
        if (compact) {
            composer.startReplaceGroup(402212176)
            composer.startReplaceGroup(-1816442436)
            val colors = composer.consume(LocalAppColors) as AppColors
            composer.endReplaceGroup()
            textColor = colors.compactColors().background().value.toLong()
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(402266829)
            textColor = composer.composeValue { MaterialTheme.colorScheme }.background.value.toLong()
            composer.endReplaceGroup()
        }
        composer.startReplaceGroup(-264115912)
        val descriptionColor: Long
        // The temperature text is white on the compact background and the theme's secondary text
        // colour otherwise.
        if (compact) {
            descriptionColor = Color.White.value.toLong()
        } else {
            composer.startReplaceGroup(-1816442436)
            val colors = composer.consume(LocalAppColors) as AppColors
            composer.endReplaceGroup()
            descriptionColor = colors.secondaryText().value.toLong()
        }
        composer.endReplaceGroup()
        val description = item.wind

        // Holds the global temperature value, which together with unitDisplay keys the remembered
        // display state.
        val isEnglish = temperatures.global.value
        composer.startReplaceGroup(-264112214)
        // The non-short-circuit or makes both changed calls run on every composition, so the slot
        // table sees the same sequence of reads each time.
        val invalid = composer.changed(isEnglish) or composer.changed(unitDisplay)
        var state = composer.rememberedValue()
        // Composer.Empty marks the first composition, when no state exists yet.
        if (invalid || state === Composer.Empty) {
            val celsius = temperatures.global.value
            var initialValue: Any? = celsius
            // Converted once per value and unit, then kept across recompositions
            if (unitDisplay.temperature == Fahrenheit::class) {
                // Only a Fahrenheit configuration converts; the preview's Celsius configuration
                // keeps 20.0 as it is.
                initialValue = Converters.celsiusToFahrenheit(celsius)
            }
            // Both the raw value and the converter result must be a WeatherValue or this cast
            // fails.
            state = mutableStateOf(initialValue as WeatherValue)
            composer.updateRememberedValue(state)
        }
        val displayValue = state as MutableState<*>
        composer.endReplaceGroup()

        // Column node: background, centred content
        val backgroundModifier = modifier.fillMaxWidth().background(Color(textColor.toULong()), RectangleShape)
        val alignment = Alignment.CenterHorizontally
        // Arrangement.Center centres the children vertically and the alignment centres them
        // horizontally.
        val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Center, alignment) }
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(backgroundModifier)
        val constructor = ComposeUiNode.Constructor
        // startReusableNode pairs with endNode after the last child. A new node is created only
        // while inserting; otherwise the existing one is reused.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is remembered in a slot so it is applied to the node only on insert or when
        // it differs.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val emptyModifier = Modifier
        // Children are laid out in call order: the nebulosity icon at 35 dp, the temperature text,
        // a 4 dp gap, the 16 dp direction icon, a 6 dp gap, then the speed and gust rows separated
        // by 1 dp.
        ItemRenderers.NebulosityItem(emptyModifier.size((35 * density).dp), item.nebulosity, composer, 0)
        // The text is read from the remembered state, so it changes only when a new temperature or
        // unit configuration re-creates that state.
        val text = (displayValue.value as WeatherValue).formatWithUnit(
            composer.consume(LocalContext) as Context,
        )
        composer.startReplaceGroup(1931536693)
        val typography = composer.consume(LocalAppTypography) as AppTypography
        composer.endReplaceGroup()
        composer.invokeComposable { Text(
            text, color = Color(descriptionColor.toULong()), maxLines = 1,
            style = typography.caption) }
        composer.invokeComposable { Spacer(emptyModifier.height((4 * density).dp)) }
        ItemRenderers.renderIconRow(emptyModifier.size((16 * density).dp), description.direction, composer, 0)
        composer.invokeComposable { Spacer(emptyModifier.height((6 * density).dp)) }
        // Draws the wind speed at full width in the configured speed unit; the gust row below uses
        // the same call with the gust value.
        androidx.leanback.transition.d_2.n(
            emptyModifier.fillMaxWidth(1.0f), description.speed, unitDisplay.speed, true, null, null,
            composer, 3078, 48,
        )
        composer.invokeComposable { Spacer(emptyModifier.height((1 * density).dp)) }
        androidx.leanback.transition.d_2.n(
            emptyModifier.fillMaxWidth(1.0f), description.gust, unitDisplay.speed, true, null, null, composer, 3078, 48,
        )
        // Closes the column node opened by startReusableNode, after all its children.
        composer.endNode()
        restartModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // DispatchingLambda is given the caller's original changed bits rather than dirty, plus
        // index 0.
        scope.updateScope(DispatchingLambda(restartModifier, item, compact, unitDisplay, changed, 0) as (Composer, Int) -> Unit)
    }
}
