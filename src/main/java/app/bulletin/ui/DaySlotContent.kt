/*
 * Composes one day of a lazy list. From the item scope and an index it takes the Day at that
 * index, emits a column node and, inside it, a square clickable box node. dayContent is composed
 * in the box with the day and whether it equals selectedDay. The box side is CalendarLayout's
 * expanded or compact size times fontScale, clicks go through a remembered ClickLambda over
 * onDaySelected and the day, and every cell shares the given interaction source.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the layout node helpers are @PublishedApi internals
@file:OptIn(InternalComposeApi::class, ExperimentalComposeUiApi::class)

package app.bulletin.ui

import androidx.compose.runtime.Composer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.DefaultColumnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import callbacks.ClickLambda
import weather.Day
import kotlin.jvm.internal.Lambda

class DaySlotContent(
    val days: List<*>,
    val isExpanded: Boolean,
    val fontScale: Float,
    val interactionSource: MutableInteractionSource,
    val onDaySelected: Function1<*, *>,
    val dayContent: ComposableLambda,
    val selectedDay: Day
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // With two parameters, an unchanged item scope adds 2 and an unchanged index adds 16.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs unless bits 1, 4 and 7 are all set with bit 0 clear and the composer is
        // skipping. Bit 7 is never set here, so it can only come from the caller's changed.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            // An index outside days makes get throw, and an element that is not a Day fails the
            // cast.
            val day = days[index] as Day
            composer.startReplaceGroup(496166006)
            // Column node
            val columnPolicy = DefaultColumnMeasurePolicy
            // The hashCode of an Int is the Int itself, so this is the plain compound key hash.
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val modifier = Modifier
            val columnModifier = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(columnLocals, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                composer.updateRememberedValue(columnHash); composer.apply(columnHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
            // size sets both width and height, so the box is square. For example, expanded at
            // fontScale 1.5 gives 112.5 dp on each side.
            val sizedModifier = modifier.size(
                Dp(                (if (isExpanded) CalendarLayout.expandedSize else CalendarLayout.compactSize) * fontScale)
            )
            composer.startReplaceGroup(1579669)
            val onSelect = onDaySelected
            // The callback is rebuilt when onDaySelected compares unequal or the day is another
            // instance, so each cell's callback carries its own day.
            val selectChanged = composer.changed(onSelect) or composer.changedInstance(day)
            var clickCallback = composer.rememberedValue()
            if (selectChanged || clickCallback === Composer.Empty) {
                clickCallback = ClickLambda(onSelect, 1, day)
                composer.updateRememberedValue(clickCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickCallback as () -> Unit
            composer.endReplaceGroup()
            // A null indication draws no press feedback, but presses still reach the shared
            // interaction source.
            val clickableModifier = sizedModifier.clickable(interactionSource, null, onClick = onClick)
            // Box node inside the column
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(clickableModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocals, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                composer.updateRememberedValue(boxHash); composer.apply(boxHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, setModifier)
            // Selection uses equals, so a Day equal to selectedDay counts as selected even when it
            // is a different instance.
            val isSelected = day == selectedDay
            dayContent.invoke(day, isSelected, composer, 0)
            // These calls close the box, then the column, then the group opened after the day was
            // read.
            composer.endNode(); composer.endNode(); composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
