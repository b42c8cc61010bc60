/*
 * Holds four composable bodies in one Function2 that takes a composer and a changed value, with
 * arity choosing the body and each body reading the three captured values as its own types. Body 0
 * passes a forecast legend and a slot style to a captured Function4. Body 1 lays out a material3
 * TabRow from three captured contents. Body 2 builds a box node for a tooltip animated by a
 * Transition. Any other arity builds a column node that lists parameters, each with a selection
 * flag and a remembered click callback. Every body skips only when the low two bits of changed are
 * 2 and composer.skipping is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.compose.generated

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.animateTooltip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.compose.composeValue
import app.compose.invokeComposable
import com.eldetra.component.map.data.network.model.parameters.Parameter
import com.eldetra.component.map.ui.map.settings.parameters.ParameterItem
import parameterselect.ParameterClickLambda
import weather.ForecastModel2
import weather.SlotStyle

/** Composable lambdas sharing one class; [arity] selects which body runs. */
class ParameterListLambda(
    @JvmField val capturedState: Any?,
    @JvmField val arity: Int,
    @JvmField val capturedSamples: Any?,
    @JvmField val capturedTimes: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (arity) {
        0 -> {
            val composer = p1 as Composer
            // The else body is bypassed only when the low two bits of the second argument equal 2
            // and composer.skipping also returns true. For example, 6 and 3 = 2.
            if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (capturedState as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    (capturedSamples as ForecastModel2).legend,
                    capturedTimes as SlotStyle,
                    composer,
                    0,
                )
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            // material3's fixed tab row content: the tabs, the divider and the indicator (over the tabs' positions).
            val thirdContent = capturedTimes as ComposableLambda
            val secondContent = capturedSamples as ComposableLambda
            val firstContent = capturedState as ComposableLambda
            if ((((changed and 3) != 2) || !composer.skipping)) {
                val modifier = Modifier.fillMaxWidth(1.0f)
                // The served material3 measures the three contents in its TabRow (a transparent surface around the
                // same subcompose layout).
                composer.invokeComposable {
                    // The first argument is the selected tab index, fixed at 0 here. The row is
                    // transparent and uses the current content colour. The captured contents go in
                    // reverse order of capture: thirdContent becomes the indicator, secondContent
                    // the divider and firstContent the tabs.
                    TabRow(0, modifier, Color.Transparent, LocalContentColor.current,
                        { positions: List<TabPosition> -> thirdContent.invoke(positions, currentComposer, 0) },
                        { secondContent.invoke(currentComposer, 0) }, { firstContent.invoke(currentComposer, 0) })
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((((changed and 3) != 2) || !composer.skipping)) {
                // material3's tooltip box: the tooltip in a box animated by the tooltip's transition.
                val state = capturedState as Transition<Boolean>
                val modifier = Modifier.animateTooltip(state)
                val content = capturedSamples as ComposableLambda
                val contentScope = capturedTimes as TooltipScope
                // The box places its content at the top start and does not pass minimum
                // constraints on to it.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val factory = ComposeUiNode.Constructor
                // startReusableNode opens the node group. On first composition the node is created
                // from ComposeUiNode.Constructor, and otherwise the existing node is reused. The
                // setters below write a value only when it differs from the stored one, and
                // endNode closes the group after the content.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written when composer.inserting is true, or when composer.rememberedValue() returns
                // something other than the current hash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The content runs inside the node, so whatever it emits becomes a child of this
                // box, in the TooltipScope held in capturedTimes.
                content.invoke(contentScope, composer, 6)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((((changed and 3) != 2) || !composer.skipping)) {
                val selected = capturedSamples as List<*>
                val onToggle = capturedTimes as Function1<Any?, Any?>
                // The measure policy comes from composeValue and gives a column that stacks its
                // children from the top and aligns them to the start.
                val measurePolicy = composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = composer.materialize(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-437591780)
                // Each parameter in capturedState becomes one ParameterItem. isSelected is a
                // contains check on capturedSamples, so it depends on Parameter equality, and a
                // parameter listed twice yields two items.
                for (item in capturedState as Iterable<*>) {
                    val parameter = item as Parameter
                    val isSelected = selected.contains(parameter)
                    // Using or rather than || means both change checks always run, so the slots
                    // they read stay in step across passes. The click callback is rebuilt on first
                    // composition, or when either onToggle or the parameter instance differs.
                    val argsChanged = composer.changed(onToggle) or composer.changedInstance(parameter)
                    var onClick = composer.rememberedValue()
                    if (argsChanged || onClick === Composer.Empty) {
                        onClick = ParameterClickLambda(onToggle, parameter, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    composer.invokeComposable { ParameterItem(parameter, isSelected, onClick as (Int) -> Unit) }
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
