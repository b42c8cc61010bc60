package app.bulletin.ui

import androidx.compose.runtime.Composer

import callbacks.ClickLambda
import com.google.android.gms.internal.play_billing.a_2
import weather.Day
import foundation.Clickables
import foundation.NodeHelpers
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import lambdas.ComposableLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.Sizes
import app.data.dao.LazyItemScope
import runtime.Composables
import runtime.Slots
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import uinode.NodeSetters

/**
 * Lazy item content for one day: a column holding a clickable box sized from isExpanded and
 * fontScale. It receives the day and whether it equals selectedDay.
 */
class DaySlotContent(
    val days: List<*>,
    val isExpanded: Boolean,
    val fontScale: Float,
    val interactionSource: InteractionSource,
    val onDaySelected: Function1<*, *>,
    val dayContent: ComposableLambda,
    val selectedDay: Day
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        val itemScope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        // When the caller left bits 1 and 2 empty, the scope is compared: 4 means changed, 2 means
        // same.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        // The index is handled the same way in bits 4 and 5: 32 means changed, 16 means same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
        }
        // Skipping is allowed only when bits 1, 4 and 7 are all set (146) and bit 0 is clear. Any
        // changed argument forces execution.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws if the index is outside days or the element is not a Day.
            val day = days[index] as Day
            composer.startReplaceGroup(496166006)
            // Column node
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocalMap()
            val modifier = BaseModifier.INSTANCE
            val columnModifier = ModifierMaterializer.materialize(modifier, composer)
            val constructor = NodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY
            Composables.set(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = NodeSetters.SET_LOCAL_MAP
            Composables.set(columnLocals, setLocalMap, composer)
            val setKeyHash = NodeSetters.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                NodeHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            val setModifier = NodeSetters.SET_MODIFIER
            Composables.set(columnModifier, setModifier, composer)
            // The base size is scaled by font scale. For example, expanded at fontScale 1.3 gives
            // 75 × 1.3 = 97.5.
            val sizedModifier = Sizes.size(
                modifier,
                (if (isExpanded) CalendarLayout.expandedSize else CalendarLayout.compactSize) * fontScale
            )
            composer.startReplaceGroup(1579669)
            val onSelect = onDaySelected
            // The click callback is rebuilt only when the handler or the day instance changes.
            // Otherwise the same callback object reaches the clickable modifier.
            val selectChanged = composer.changed(onSelect) or composer.changedInstance(day)
            var clickCallback = composer.rememberedValue()
            if (selectChanged || clickCallback === Slots.EMPTY) {
                clickCallback = ClickLambda(onSelect, 1, day)
                composer.updateRememberedValue(clickCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickCallback as () -> Unit
            composer.end(false)
            val clickableModifier = Clickables.clickableDefault(sizedModifier, interactionSource, null, false, null, onClick, 28)
            // Box node inside the column
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.currentLocalMap()
            val boxModifier = ModifierMaterializer.materialize(clickableModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Composables.set(boxPolicy, setMeasurePolicy, composer)
            Composables.set(boxLocals, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                NodeHelpers.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            Composables.set(boxModifier, setModifier, composer)
            // Selection is decided by equals, not identity.
            val isSelected = day == selectedDay
            dayContent.invoke(day, isSelected, composer, 0)
            a_2.t(composer, true, true, false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
