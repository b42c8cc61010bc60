/*
 * Holds three composable bodies, chosen by kind, that read their inputs from the untyped p1, p2
 * and p3 and from the captured state and content. Kind 0 emits a column node holding a box node.
 * Size changes of that box go to a remembered StateUpdateLambda over the MutableState in state,
 * and the ComposableLambda in content is composed inside the box. Kind 1 passes a LocalDate and
 * the ForecastData in content to the function held in state. Any other kind remembers a derived
 * view of the forecast list and a ListContentLambda built from it, then shows the list in a padded
 * LazyColumn.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the column and box node expansions use compose internals (ComposeUiNode, measure policies)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.bulletin.ui

import androidx.compose.runtime.derivedStateOf

import androidx.compose.runtime.Composer

import effects.StateUpdateLambda
import forecast.ForecastData
import foundation.ComputeLambda
import androidx.compose.ui.node.ComposeUiNode
import java.time.LocalDate
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import lists.ListContentLambda
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import app.compose.composeValue
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * What state and content hold depends on kind. For 0 they are a size MutableState and box content,
 * for 1 a four-argument function and ForecastData, and otherwise the forecast list state and the
 * selected-day state. A wrong pairing fails with ClassCastException at the first cast.
 */
class CalendarContentLambda(val kind: Int, val state: Any?, val content: Any?) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The body is skipped only when bit 4 of the flags is set, bit 0 is clear and the
                // composer allows skipping. For example, flags 16 skips, while 17 or 0 composes
                // the body.
                if ((flags and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sizeState = state as MutableState<*>
                    val boxContent = content as ComposableLambda
                    // Outer column node
                    val columnPolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    // The key hash is read before the node starts, so it identifies this position.
                    // It is written to the node only when inserting or when it differs from the
                    // value remembered last time.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val columnModifier = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    // When the composer is not inserting, the existing layout node is reused. Each
                    // Updater.set below writes only a value that differs from the stored one, in
                    // the order policy, locals, key hash, modifier.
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
                    // This replace group isolates the callback's remembered slot. The callback is
                    // created once and kept, so onSizeChanged gets the same StateUpdateLambda
                    // instance on every recomposition.
                    composer.startReplaceGroup(1554876)
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === Composer.Empty) {
                        layoutCallback = StateUpdateLambda(sizeState, 11)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onLayout = layoutCallback as (Any?) -> Unit
                    composer.endReplaceGroup()
                    val boxModifier = modifier.onSizeChanged(onLayout)
                    // Box node inside the column
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBoxModifier = composer.materialize(boxModifier)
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
                    Updater<ComposeUiNode>(composer).set(materializedBoxModifier, setModifier)
                    boxContent.invoke(composer, 0)
                    // The first endNode closes the box and the second closes the column, matching
                    // the two startReusableNode calls in reverse.
                    composer.endNode()
                    composer.endNode()
                }
            }
            1 -> {
                val day = p1 as LocalDate
                val composer = p2 as Composer
                val extraFlags = (p3 as Number).toInt()
                // Through an unchecked cast: `as Function4` throws on a ComposableLambda (it reports arity 2 to that check).
                val dayClick: Function4<Any?, Any?, Any?, Any?, Any?> = unchecked(state)
                // Masking with 14 keeps only bits 1 to 3 of the caller's flags. For example, 31
                // becomes 14 and 17 becomes 0.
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
                    val empty = Composer.Empty
                    // The derived state is rebuilt only on first composition or when the list
                    // value is unequal to the last one. A change in selectedDay alone does not
                    // rebuild it.
                    if (daysChanged || reordered === empty) {
                        reordered = derivedStateOf(ComputeLambda(15, forecastList, selectedDay))
                        composer.updateRememberedValue(reordered)
                    }
                    val derivedDays = reordered as State<*>
                    composer.endReplaceGroup()
                    val modifierFinal = Alignment.CenterHorizontally
                    val outerModifier = Modifier.padding(horizontal = 16.dp)
                    composer.startReplaceGroup(518746995)
                    val derivedChanged = composer.changed(derivedDays)
                    var listContent = composer.rememberedValue()
                    // derivedDays is a new object only when it was just rebuilt, so this lambda is
                    // rebuilt in exactly those compositions, and both come from the same list.
                    if (derivedChanged || listContent === empty) {
                        listContent = ListContentLambda(derivedDays, 6, selectedDay, forecastList)
                        composer.updateRememberedValue(listContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clickCallback = listContent as (Any?) -> Unit
                    composer.endReplaceGroup()
                    composer.invokeComposable { LazyColumn(
                        outerModifier,
                        horizontalAlignment = modifierFinal,
                        content = clickCallback,
                    ) }
                }
            }
        }
    }
}

/**
 * T is erased, so this cast checks nothing where it runs, and the value passes through as it is.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T
