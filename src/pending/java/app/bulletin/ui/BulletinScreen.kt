package app.bulletin.ui

import androidx.compose.runtime.Composer

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import colors.AppColors
import composition.ComposableLambda
import composition.ComposableLambdaKt
import conversion.TemperatureConversions
import direction.DirectionArrow
import forecast.ForecastIcon
import forecast.MainTemperature
import forecast.SecondaryTemperature
import weather.legend.WindDirection
import weather.legend.WindGust
import weather.legend.WindSpeed
import formatting.TemperatureFormatter
import foundation.BackgroundKt
import foundation.ComposeNodeSupport
import graphics.Color
import graphics.RectangleShapeKt
import icons.WeatherIconView
import java.time.LocalDate
import layout.Arrangement
import layout.ColumnKt
import layout.SizeKt
import layout.SpacerKt
import material.ColorScheme
import material.ColorSchemeKt
import material.TextKt
import model.Amount
import model.Angle
import model.Bulletin
import model.BulletinColors
import model.BulletinDefaults
import model.Celsius
import weather.Day
import model.Fahrenheit
import model.IconCode
import model.Speed
import weather.Temperature
import model.Temperatures
import model.UnitDisplay
import weather.Wind
import node.ComposeUiNodeCompanion
import platform.CompositionLocalsKt
import runtime.ComposerCompanion
import androidx.compose.runtime.MutableState
import runtime.Updater
import scroll.ScrollSync
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import app.coroutine.Alignment
import ui.ComposedModifierKt
import ui.Modifier
import app.coroutine.ModifierCompanion
import unit.Density
import widgets.GustLabel

// Sample values built when this file is loaded.
private val previewUnitDisplay = UnitDisplay(Speed::class, Angle::class, Amount::class, Celsius::class)

private val previewBulletin: Bulletin = run {
    // The date is read once when the file loads, so the sample keeps that day for the life of the
    // process.
    val date = LocalDate.now()
    val icon = ForecastIcon(IconCode(true, "c0025"))
    val wind = Wind(
        WindSpeed(Speed(30.0), Color(Color.j), Color(Color.g)),
        WindGust(Speed(60.0), Color(Color.g), Color(Color.h), true),
        WindDirection(Angle(50.0)),
    )
    val temperatures = Temperatures(
        MainTemperature(Celsius(20.0), null, null),
        SecondaryTemperature(Celsius(15.0), null, null),
    )
    BulletinDefaults.style
    val colors = BulletinColors(Color(Color.b), Color(Color.f))
    Bulletin(date, icon, temperatures, wind, colors)
}

fun showDayPicker(
    modifier: Modifier,
    days: List<*>,
    selectedDay: Day,
    compact: Boolean,
    unitDisplay: UnitDisplay,
    scrollSyncManager: ScrollSync,
    onDaySelected: Function1<*, *>,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    // The group key is fixed for this function, so the slot table can match this group across
    // recompositions.
    composer.startRestartGroup(1740701371)
    // Changed-flag bits, three per parameter
    var dirty: Int
    // Each parameter owns a three-bit slot starting at bit 1, and bit 0 forces recomposition. A
    // zero slot means the caller gave no answer, so the composer is asked: 4 marks the value
    // changed and 2 unchanged. Later slots repeat this pattern three bits higher (32/16, 256/128,
    // ...).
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
    // Skips only when bit 0 is clear and every slot has its low bit set (2 + 16 + 128 + ... =
    // 0x492492), meaning no parameter changed, and the composer allows skipping.
    if ((0x492493 and dirty) == 4793490 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // 113 dp converted to pixels; at density 2.0 the picker is 226 px tall.
        val pickerModifier = SizeKt.height(
            modifier,
            113 * (composer.consume(CompositionLocalsKt.LocalDensity) as Density).density,
        )
        val header = ComposableLambdaKt.rememberComposableLambda(651176334, UnitDisplayContent(unitDisplay, 0), composer)
        val shifted = dirty shr 6
        // DayPicker takes its parameters in a different order, so the slots are moved.
        // scrollSyncManager and onDaySelected move down six bits, compact moves up six, and
        // content moves down three. The header slot is set to 0xc00000 because the header is
        // remembered here. The modifier slot stays zero because pickerModifier is rebuilt on every
        // call.
        DayPicker.show(
            pickerModifier, days, selectedDay, scrollSyncManager, onDaySelected, compact, content, header, composer,
            ((dirty shr 3) and 0x380000)
                or (0xc00000 or (dirty and 0x70) or (dirty and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000)
                    or (0x70000 and (dirty shl 6))),
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // A recomposition reruns this call with the original changed flags, not the computed dirty
        // bits.
        scope.block = DayPickerRestartLambda(
            modifier, days, selectedDay, compact, unitDisplay, scrollSyncManager, onDaySelected, content, changed,
        )
    }
}

fun showBulletinRow(
    modifier: Modifier,
    item: Bulletin,
    compact: Boolean,
    unitDisplay: UnitDisplay,
    composer: Composer,
    changed: Int,
) {
    val temperatures = item.temperatures
    composer.startRestartGroup(761974566)
    // The modifier slot is forced to 6, so the modifier is never compared.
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
    // Skips when item, compact and unitDisplay all report unchanged (0x492 under mask 0x493), bit
    // 0 is clear, and the composer allows skipping.
    if ((unitDirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
        restartModifier = modifier
    } else {
        val density = (composer.consume(CompositionLocalsKt.LocalDensity) as Density).density
        val textColor: Long
        if (compact) {
            // Each branch has its own replace group, so toggling compact swaps slot contents
            // instead of misreading the other branch's slots.
            composer.startReplaceGroup(402212176)
            composer.startReplaceGroup(-1816442436)
            val colors = composer.consume(ColorLocals.LocalAppColors) as AppColors
            composer.end(false)
            textColor = colors.compactColors().background()
            composer.end(false)
        } else {
            composer.startReplaceGroup(402266829)
            textColor = (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).n
            composer.end(false)
        }
        composer.startReplaceGroup(-264115912)
        val descriptionColor: Long
        if (compact) {
            descriptionColor = Color.e
        } else {
            composer.startReplaceGroup(-1816442436)
            val colors = composer.consume(ColorLocals.LocalAppColors) as AppColors
            composer.end(false)
            descriptionColor = colors.secondaryText()
        }
        composer.end(false)
        val description = item.wind

        val isEnglish = temperatures.main.value
        composer.startReplaceGroup(-264112214)
        // The shown temperature is recomputed only when the main value or unitDisplay changes, or
        // when nothing is remembered yet.
        val invalid = composer.changed(isEnglish) or composer.changed(unitDisplay)
        var state = composer.rememberedValue()
        if (invalid || state === ComposerCompanion.Empty) {
            val celsius = temperatures.main.value
            var initialValue: Any? = celsius
            // Converted once per value and unit, then kept across recompositions
            if (unitDisplay.temperatureUnit == Fahrenheit::class) {
                initialValue = TemperatureConversions.toFahrenheit(celsius)
            }
            state = androidx.compose.runtime.d_2.k(initialValue as Temperature)
            composer.updateRememberedValue(state)
        }
        val displayValue = state as MutableState<*>
        composer.end(false)

        // Column node: background, centred content
        val backgroundModifier = BackgroundKt.background(SizeKt.c, textColor, RectangleShapeKt.RectangleShape)
        val alignment = Alignment.E
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.e, alignment, composer, 54)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.materializeModifier(backgroundModifier, composer)
        val constructor = ComposeUiNodeCompanion.Constructor
        composer.startReusableNode()
        // The node is created on first composition and reused after that.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        Updater.set(measurePolicy, ComposeUiNodeCompanion.SetMeasurePolicy, composer)
        Updater.set(localMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals, composer)
        val setKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
        // The key hash is written on insert, or when the remembered value differs from it.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeNodeSupport.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        Updater.set(materialized, ComposeUiNodeCompanion.SetModifier, composer)
        val emptyModifier = ModifierCompanion.INSTANCE
        // The icon is 35 dp square; at density 3.0 that is 105 px.
        WeatherIconView.show(SizeKt.size(emptyModifier, 35 * density), item.icon, composer, 0)
        val text = TemperatureFormatter.format(
            displayValue.value as Temperature,
            composer.consume(LocalContext) as Context,
        )
        composer.startReplaceGroup(1931536693)
        val typography = composer.consume(TypographyLocals.LocalAppTypography) as AppTypography
        composer.end(false)
        TextKt.Text(
            text, null, descriptionColor, 0L, null, null, 0L, null, 0L, 0, false, 1, 0,
            typography.labelStyle, composer, 0, 3072, 57338,
        )
        SpacerKt.Spacer(SizeKt.height(emptyModifier, 4 * density), composer)
        DirectionArrow.show(SizeKt.size(emptyModifier, 16 * density), description.direction, composer, 0)
        SpacerKt.Spacer(SizeKt.height(emptyModifier, 6 * density), composer)
        androidx.leanback.transition.d_2.n(
            SizeKt.fillMaxWidth(emptyModifier, 1.0f), description.speed, unitDisplay.speedUnit, true, null, null,
            composer, 3078, 48,
        )
        SpacerKt.Spacer(SizeKt.height(emptyModifier, 1 * density), composer)
        GustLabel.show(
            SizeKt.fillMaxWidth(emptyModifier, 1.0f), description.gust, unitDisplay.speedUnit, true, composer, 3078, 0,
        )
        // Passing true closes the column node opened by startReusableNode.
        composer.end(true)
        restartModifier = emptyModifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = BulletinRestartLambda(restartModifier, item, compact, unitDisplay, changed, 0)
    }
}
