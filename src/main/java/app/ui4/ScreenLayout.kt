/*
 * Lays out a padded column: 24 dp of padding, then optional top, bottom and floating slots, then
 * an end-aligned box holding hasVehicleDialog. The top slot gets only a content colour. The other
 * three parts get Material's content colour plus a text style, with each colour taken from one
 * Long field holding a packed Color. The column and the end box are layout nodes opened by hand,
 * so the two endNode calls at the end must mirror the two opens. Skipping uses the same
 * changed-bit test as ContentLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.internal.ProvideContentColorTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable

/**
 * The three Function2 slots are optional, and each is emitted only when non-null; hasVehicleDialog
 * is always emitted. By use, backgroundColor colours the top slot, dialogState the bottom, overlay
 * the floating slot and sheetState the end box. Each is converted to a Color with toULong.
 */
class ScreenLayout(
    @JvmField val topContent: Function2<Any?, Any?, Any?>?,
    @JvmField val bottomContent: Function2<Any?, Any?, Any?>?,
    @JvmField val floatingContent: Function2<Any?, Any?, Any?>?,
    @JvmField val backgroundColor: Long,
    @JvmField val dialogState: Long,
    @JvmField val overlay: Long,
    @JvmField val sheetState: Long,
    @JvmField val hasVehicleDialog: ComposableLambda,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The body is skipped only when changed's low two bits are 2 and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            val columnModifier = Modifier.padding(PaddingValues(all = 24.dp))
            // Column policy: children are stacked from the top and aligned to the start, unless a
            // child's own align modifier says otherwise.
            val columnPolicy = composer.composed { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(columnModifier)
            val factory = ComposeUiNode.Constructor
            // Opens the column node. It stays open until the last endNode, so every slot below
            // becomes its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters are kept in locals because the end box reuses them below.
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)

            val top = topContent
            // The group key differs between the null and non-null case. Switching a slot between
            // absent and present therefore gives it a fresh group instead of reusing the other
            // case's slots.
            if (top == null) {
                composer.startReplaceGroup(346092326)
            } else {
                composer.startReplaceGroup(346092327)
                // The icon, centred above the title with 16 dp below it.
                val iconBox: @Composable () -> Unit = {
                    Box(Modifier.padding(PaddingValues(bottom = 16.dp)).then(with(ColumnScopeInstance) { Modifier.align(Alignment.CenterHorizontally) })) {
                        (top as Function2<Composer, Int, Unit>).invoke(androidx.compose.runtime.currentComposer, 0)
                    }
                }
                composer.invokeComposable {
                    // Only the content colour is provided here, with no text style.
                    CompositionLocalProvider(LocalContentColor provides Color(backgroundColor.toULong()), content = iconBox)
                }
            }
            // Closes whichever replace group was opened above. Each of the three slots follows
            // this open, branch, close shape.
            composer.endReplaceGroup()

            val bottom = bottomContent
            if (bottom == null) {
                composer.startReplaceGroup(346396529)
            } else {
                composer.startReplaceGroup(346396530)
                val textStyle = composer.composed { MaterialTheme.typography.headlineSmall }
                // Wraps bottom in ContentLambda id 0, which puts it in a box with 16 dp below it.
                // The box is centred only when top is non-null: with a top slot the text is
                // centred, without one it sits at the start.
                val bottomLambda = composer.composed { rememberComposableLambda(71284337, true, ContentLambda(0, top, bottom)) }
                // The bottom text is coloured with dialogState and styled as headlineSmall.
                composer.provideContentColorTextStyle(dialogState, textStyle, bottomLambda as @Composable () -> Unit)
            }
            composer.endReplaceGroup()

            val floating = floatingContent
            if (floating == null) {
                composer.startReplaceGroup(347174009)
            } else {
                composer.startReplaceGroup(347174010)
                val textStyle = composer.composed { MaterialTheme.typography.bodyMedium }
                // The text, start-aligned, taking the height left (not forced to fill it), with 24 dp below it.
                val floatingLambda: @Composable () -> Unit = {
                    Box(with(ColumnScopeInstance) { Modifier.weight(1f, false) }.padding(PaddingValues(bottom = 24.dp))
                        .then(with(ColumnScopeInstance) { Modifier.align(Alignment.Start) })) {
                        (floating as Function2<Composer, Int, Unit>).invoke(androidx.compose.runtime.currentComposer, 0)
                    }
                }
                // The floating text is coloured with overlay and styled as bodyMedium.
                composer.provideContentColorTextStyle(overlay, textStyle, floatingLambda)
            }
            composer.endReplaceGroup()

            val endAlignment = Alignment.End
            // End alignment within the column, so this box sits at the trailing edge below the
            // slots.
            val alignModifier = with(ColumnScopeInstance) { Modifier.align(endAlignment) }
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterialized = composer.materialize(alignModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                // Reuses the ComposeUiNode factory taken for the column.
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(boxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash); composer.apply(boxKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxMaterialized, setModifier)
            val buttonStyle = composer.composed { MaterialTheme.typography.labelLarge }
            // hasVehicleDialog is coloured with sheetState and styled as labelLarge.
            composer.provideContentColorTextStyle(sheetState, buttonStyle, hasVehicleDialog as @Composable () -> Unit)
            // The first endNode closes the end box, and the second closes the column opened above.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

// Runs a library composable that returns a value on the decompiled code's explicit Composer.
private fun <T> Composer.composed(block: @Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(this, 0)

// Material 3's content colour and text style around a slot, on the decompiled code's explicit Composer.
private fun Composer.provideContentColorTextStyle(color: Long, textStyle: TextStyle, content: @Composable () -> Unit) =
    invokeComposable { ProvideContentColorTextStyle(Color(color.toULong()), textStyle, content) }
