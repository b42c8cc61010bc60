package app.bulletin.ui

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.Composer

import com.google.ads.interactivemedia.v3.impl.f_2
import effects.StateUpdateLambda
import forecast.ForecastData
import foundation.ComputeLambda
import foundation.NodeHelpers
import java.time.LocalDate
import lambdas.ComposableLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScope
import layout.Paddings
import app.data.dao.LazyItemScope
import lists.ListContentLambda
import measure.LayoutModifiers
import runtime.Composables
import androidx.compose.runtime.MutableState
import runtime.Slots
import runtime.State
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import uinode.NodeSetters

/**
 * Dispatches on kind. 0 lays out an item as a column holding a box whose size goes into the state.
 * 1 forwards a LocalDate and the ForecastData to a four-argument callback. Any other kind emits
 * the day list.
 */
class CalendarContentLambda(val kind: Int, val state: Any?, val content: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips only when the masked flags equal 16 (bit 0 clear, bit 4 set) and the
                // composer allows skipping. Otherwise both nodes are emitted.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sizeState = state as MutableState<*>
                    val boxContent = content as ComposableLambda
                    // Outer column node
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    val columnHash = Composables.currentKeyHash(composer)
                    val columnLocals = composer.currentLocalMap()
                    val modifier = BaseModifier.INSTANCE
                    val columnModifier = ModifierMaterializer.materialize(modifier, composer)
                    val constructor = NodeSetters.CONSTRUCTOR
                    // The node is created only while inserting. On recomposition the existing node
                    // at this slot is reused, so the setters below update it in place.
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
                    // The key hash is written only on insertion or when the remembered hash
                    // differs, which avoids a redundant node update.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeHelpers.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.SET_MODIFIER
                    Composables.set(columnModifier, setModifier, composer)
                    composer.startReplaceGroup(1554876)
                    // Has no key, so the callback is built once for this slot and keeps the
                    // sizeState it captured first.
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === Slots.EMPTY) {
                        layoutCallback = StateUpdateLambda(sizeState, 11)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onLayout = layoutCallback as (Any?) -> Unit
                    // Closes the replace group opened just above. It must be balanced before the
                    // box node starts.
                    composer.end(false)
                    // The layout callback is attached to the box, not the column, so the reported
                    // size is the box's.
                    val boxModifier = LayoutModifiers.onLayout(modifier, onLayout)
                    // Box node inside the column
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TOP_START, false)
                    val boxHash = Composables.currentKeyHash(composer)
                    val boxLocals = composer.currentLocalMap()
                    val materializedBoxModifier = ModifierMaterializer.materialize(boxModifier, composer)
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
                    Composables.set(materializedBoxModifier, setModifier, composer)
                    boxContent.invoke(composer, 0)
                    // The first end closes the box node and the second closes the column. This
                    // reverses the order of the two startReusableNode calls.
                    composer.end(true)
                    composer.end(true)
                }
            }
            1 -> {
                val day = p1 as LocalDate
                val composer = p2 as Composer
                val extraFlags = (p3 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val dayClick = state as Function4<Any?, Any?, Any?, Any?, Any?>
                // "and 14" keeps bits 1 to 3, the change bits of the first argument. For example,
                // 22 becomes 6.
                dayClick.invoke(day, content as ForecastData, composer, extraFlags and 14)
            }
            else -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                val selectedDay = content as MutableState<*>
                val forecastList: State<*> = state as MutableState<*>
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val days = forecastList.value as List<*>
                    composer.startReplaceGroup(518738540)
                    val daysChanged = composer.changed(days)
                    var reordered = composer.rememberedValue()
                    val empty = Slots.EMPTY
                    // The derived state is rebuilt when the list instance changes or on first use.
                    // It reads both forecastList and selectedDay.
                    if (daysChanged || reordered === empty) {
                        reordered = derivedStateOf(ComputeLambda(15, forecastList, selectedDay))
                        composer.updateRememberedValue(reordered)
                    }
                    val derivedDays = reordered as State<*>
                    composer.end(false)
                    val modifierFinal = Alignments.CENTER_HORIZONTALLY
                    val outerModifier = Paddings.paddingDefault(BaseModifier.INSTANCE, 16f, 0f, 2)
                    composer.startReplaceGroup(518746995)
                    val derivedChanged = composer.changed(derivedDays)
                    var listContent = composer.rememberedValue()
                    // Keyed on the State object itself, not its value, so the list content is
                    // rebuilt only when derivedDays is replaced.
                    if (derivedChanged || listContent === empty) {
                        listContent = ListContentLambda(derivedDays, 6, selectedDay, forecastList)
                        composer.updateRememberedValue(listContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickCallback = listContent as (Any?) -> Unit
                    composer.end(false)
                    f_2.f(
                        outerModifier,
                        null,
                        null,
                        null,
                        modifierFinal,
                        null,
                        false,
                        clickCallback,
                        composer,
                        196614,
                        222
                    )
                }
            }
        }
    }
}
