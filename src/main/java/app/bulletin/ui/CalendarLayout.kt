/*
 * Renders a horizontally scrolling row of days as a restartable composable, and holds the two base
 * cell sizes that day cells scale by font size. RenderCalendar folds its changed flags into a
 * dirty mask and skips when every argument is reported unchanged. Otherwise it remembers an
 * interaction source, a LazyListState and an IntSize state starting at 0 by 0. It starts a scroll
 * effect keyed on the selected day, registers the list state with the ScrollSyncManager through a
 * disposable effect, and wires the row's nested scrolling to a SyncConnection.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.bulletin.ui

import androidx.compose.runtime.mutableStateOf

import androidx.compose.runtime.Composer

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import app.compose.composeValue
import app.compose.invokeComposable
import kotlinx.coroutines.CoroutineScope
import weather.Day
import androidx.compose.runtime.MutableState
import scrollsync.ScrollSyncManager
import scrollsync.SyncConnection
import ui.EffectBlock

object CalendarLayout {
    /**
     * This is the base cell size for compact days. DaySlotContent multiplies it by the font scale,
     * so fontScale 1.2 gives 60 dp.
     */
    @JvmField
    val compactSize = 50f

    /**
     * This is the base size for expanded days, scaled the same way, so fontScale 1.0 gives 75 dp.
     */
    @JvmField
    val expandedSize = 75f

    @JvmStatic
    fun RenderCalendar(
        modifier: Modifier,
        days: List<*>,
        selectedDay: Day,
        scrollSyncManager: ScrollSyncManager,
        onDaySelected: Function1<*, *>,
        isExpanded: Boolean,
        dayContent: ComposableLambda,
        dayLabelContent: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-157468125)
        // Each parameter owns a group of bits in changed. When the caller left a group at zero,
        // the composer compares the argument and adds the group's higher value if it differs or
        // the lower one if not. For example, a new modifier adds 4 and an equal one adds 2.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(days)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(selectedDay)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(scrollSyncManager)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDaySelected)) 16384 else 8192)
        }
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(isExpanded)) 131072 else 65536)
        }
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.changedInstance(dayContent)) 1048576 else 524288)
        }
        val flags = if ((changed and 0xc00000) == 0) {
            dirty or (if (composer.changedInstance(dayLabelContent)) 8388608 else 4194304)
        } else {
            dirty
        }
        // The mask picks bit 0 and the low bit of each group. Matching 0x492492 means bit 0 is
        // clear and every group has its low bit set, as the unchanged values 2, 16, 128 and so on
        // have, so any changed argument prevents the skip.
        if ((flags and 0x492493) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fontScale = (composer.consume(LocalDensity) as Density).fontScale
            composer.startReplaceGroup(-837787818)
            var source = composer.rememberedValue()
            val empty = Composer.Empty
            if (source === empty) {
                source = MutableInteractionSource()
                composer.updateRememberedValue(source)
            }
            val interactionSource = source as MutableInteractionSource
            composer.endReplaceGroup()
            val listState = composer.composeValue { rememberLazyListState() }
            composer.startReplaceGroup(-837784488)
            var sizeValue = composer.rememberedValue()
            if (sizeValue === empty) {
                // The size state is created once, and this same object goes to both the scroll
                // effect and the row content.
                sizeValue = mutableStateOf(IntSize(0, 0))
                composer.updateRememberedValue(sizeValue)
            }
            val sizeState = sizeValue as MutableState<*>
            composer.endReplaceGroup()
            composer.startReplaceGroup(-837780788)
            // The effect block is rebuilt with the current arguments when the list state, the days
            // instance or the selected day changes. LaunchedEffect restarts only on selectedDay,
            // so a block rebuilt for a new days list alone is not run until the next day change.
            val scrollKeysChanged = composer.changed(listState) or composer.changedInstance(days) or
                composer.changedInstance(selectedDay)
            var scrollBlock = composer.rememberedValue()
            if (scrollKeysChanged || scrollBlock === empty) {
                scrollBlock = EffectBlock(listState, days, selectedDay, sizeState, null, 1)
                composer.updateRememberedValue(scrollBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val scrollEffect = scrollBlock as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            // Re-runs whenever the selected day changes
            composer.invokeComposable { LaunchedEffect(selectedDay, block = scrollEffect as suspend CoroutineScope.() -> Unit) }
            composer.startReplaceGroup(-837738162)
            val registerChanged = composer.changedInstance(scrollSyncManager) or composer.changed(listState)
            var register = composer.rememberedValue()
            if (registerChanged || register === empty) {
                register = RegisterStateLambda(scrollSyncManager, listState, 0)
                composer.updateRememberedValue(register)
            }
            @Suppress("UNCHECKED_CAST")
            val registerEffect = register as DisposableEffectScope.() -> DisposableEffectResult
            composer.endReplaceGroup()
            // Because it is keyed on Unit, the effect runs once when this call enters composition
            // and disposes when it leaves. A RegisterStateLambda rebuilt later is not run by it.
            composer.invokeComposable { DisposableEffect(Unit, registerEffect) }
            val listModifier = modifier.nestedScroll(SyncConnection(scrollSyncManager, listState), null)
            composer.startReplaceGroup(-837728501)
            // dayContent, isExpanded, onDaySelected and dayLabelContent are tested through their
            // flag groups, where the higher value means changed. days, fontScale and selectedDay
            // are compared directly. For example, toggling isExpanded adds 131072, which matches
            // under 0x70000 and rebuilds the content.
            val contentChanged = ((flags and 0x380000) == 1048576) or composer.changedInstance(days) or
                ((flags and 0x70000) == 131072) or composer.changed(fontScale) or
                ((flags and 0xe000) == 16384) or ((flags and 0x1c00000) == 8388608) or
                composer.changedInstance(selectedDay)
            var content = composer.rememberedValue()
            if (contentChanged || content === empty) {
                val listContent = DayListContent(
                    days,
                    sizeState,
                    dayContent,
                    isExpanded,
                    fontScale,
                    interactionSource,
                    onDaySelected,
                    dayLabelContent,
                    selectedDay
                )
                composer.updateRememberedValue(listContent)
                content = listContent
            }
            @Suppress("UNCHECKED_CAST")
            val rowContent = content as LazyListScope.() -> Unit
            composer.endReplaceGroup()
            composer.invokeComposable { LazyRow(listModifier, listState, content = rowContent) }
        }
        // The stored CalendarRestart carries the same arguments and the original changed value, so
        // a restart calls this function again with them.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(CalendarRestart(
                modifier,
                days,
                selectedDay,
                scrollSyncManager,
                onDaySelected,
                isExpanded,
                dayContent,
                dayLabelContent,
                changed
            ))
        }
    }
}
