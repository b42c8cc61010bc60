package app.ui

import androidx.appcompat.widget.x3_2

import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.eldetra.component.account.R.string

import app.ui4.AlertDialog2
import material.IconButtons

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

import app.coroutine3.ComposerEmpty
import runtime.MutableValueHolder
import runtime.NodeComposer
import runtime.NodeUpdater

import animation.VisibilityScope
import banner.BannerSingletons
import buttons.FormButtons
import callbacks.SelectionCallback
import coroutines.ExecutionContext
import draw.Clips
import favorites.FavoritesReady
import favorites.FavoritesSingletons
import favorites.FavoritesUiState
import app.compose.FavoritesViewModel
import font.TextWeight
import foundation.ActionLambda
import foundation.Backgrounds
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import layout.ActionRowScope
import layout.Arrangements
import layout.BoxPolicies
import layout.BoxScopeImpl
import layout.ColumnPolicies
import layout.ContentPadding
import layout.LayoutModifiers
import layout.SizeModifiers
import lazy.ItemScope
import navigation.NavigationController
import node.NodeCallbacks
import app.helpers.ComposeHelpers
import shape.Shapes
import style.TextAlignment
import theme.ForumTheme
import theme.ThemeLocals
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/** Composable lambda bodies of several screens; [id] selects the body to run. */
class ScreenContentLambda3(
    val arg0: Any?,
    val id: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Argument roles depend on id. In the composable bodies p2 is the composer and p3 the
     * changed-flags Int. Case 2 is not composable and passes p2 through untouched. Every cast
     * throws ClassCastException if the creator supplied arguments meant for a different id.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val `$emptyMarker` = ComposerEmpty.EMPTY
        val unit = Unit
        when (id) {
            0 -> {
                val tmp0_saveEvent = arg0 as NavigationController
                val context = arg1 as LoginActivity
                val appCompatDelegateImpl2 = arg2 as x3_2
                val paddingValues = p1 as ContentPadding
                val composer2 = p2 as NodeComposer
                val i2 = p3 as Int
                var `$dirty` = i2
                val companion = LoginActivity.instanceFlag
                // Bits 1 and 2 of the incoming flags say whether the change state of paddingValues
                // is already known. Only when both are clear is it compared here, recording 4 for
                // changed and 2 for unchanged.
                if ((i2 and 6) == 0) {
                    `$dirty` = `$dirty` or
                        (if (composer2.changed(paddingValues)) 4 else 2)
                }
                // The body is skipped only when the masked bits equal 18, meaning paddingValues
                // was reported unchanged and bit 0 is clear. For example, $dirty 18 skips while 20
                // (changed) runs.
                if (composer2.shouldExecute(`$dirty` and 1, (`$dirty` and 19) != 18)) {
                    // ScreenContentLambda2 takes its id as the last constructor argument, so the 0
                    // here selects its case 0. That case casts these four values in exactly this
                    // order.
                    androidx.leanback.transition.d_2.i(
                        ComposableLambdas.remember(
                            -443165849,
                            ScreenContentLambda2(tmp0_saveEvent, paddingValues, context, appCompatDelegateImpl2, 0),
                            composer2
                        ),
                        composer2,
                        48
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            1 -> {
                val loginViewModel = arg0 as FavoritesViewModel
                val coroutineScope2 = arg1 as kotlin.jvm.internal.j0_2
                val modelState = arg2 as MutableValueHolder
                val paddingValues = p1 as ActionRowScope
                val composer2 = p2 as NodeComposer
                val i2 = p3 as Int
                // Same skip rule with one parameter. When i2 masked with 17 equals 16, nothing
                // changed and the body is skipped; for example, 16 skips and 17 runs.
                if (composer2.shouldExecute(i2 and 1, (i2 and 17) != 16)) {
                    val `onClick$iv` = ActionLambda(6, loginViewModel, coroutineScope2)
                    // The button is enabled only while the held state is FavoritesReady. A null
                    // state or any other state type disables it.
                    IconButtons.iconButton(
                        `onClick$iv`,
                        null,
                        (modelState.value as FavoritesUiState?) is FavoritesReady,
                        null,
                        null,
                        FavoritesSingletons.actionIcon,
                        composer2,
                        1572864,
                        58
                    )
                } else {
                    composer2.skipToGroupEnd()
                }
                return unit
            }
            2 -> {
                val channel = arg1 as BufferedChannel<*>
                val instance = arg2 as SelectInstance<*>
                val throwable = p1 as Throwable
                val coroutineContext3 = p3 as ExecutionContext
                // This body is not composable. It forwards straight to BufferedChannel.a and
                // returns that result instead of Unit.
                return BufferedChannel.a(arg0, channel, instance, throwable, p2, coroutineContext3)
            }
            3 -> {
                val content = arg0 as ComposableContent
                val text = arg1 as Function0<*>
                val name = arg2 as String
                val function32 = p1 as VisibilityScope
                val composer = p2 as NodeComposer
                val companion = ModifierRoot.EMPTY
                // This body has no skip check and ignores p3, so it runs in full on every
                // invocation.
                val modifierE = LayoutModifiers.paddingWithDefaults(companion, 0.0f, 30f, 0.0f, 0.0f, 13)
                val f1 = 3f
                // The clip and the background both use a rounded shape of radius f1. Keep the two
                // calls on the same radius so their outlines match.
                val modifierB = Clips.clip(modifierE, Shapes.rounded(f1))
                val localColors = ThemeLocals.colors
                val modifierN = SizeModifiers.fillWidth(
                    Backgrounds.background(
                        modifierB,
                        (composer.consume(localColors) as ForumTheme).backgroundColor,
                        Shapes.rounded(f1)
                    ),
                    1.0f
                )
                // Outer column node
                val measurePolicyA = ColumnPolicies.columnMeasurePolicy(
                    Arrangements.defaultVertical,
                    Alignments.columnHorizontal,
                    composer,
                    0
                )
                // The key hash, the locals map and the materialized modifier are read before the
                // node is started, then applied to it once createNode or useNode has run.
                val iHashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                val compositionLocalMapL = composer.currentCompositionLocalMap()
                val modifierMaterialized = ModifierMaterializer.materialize(modifierN, composer)
                val function0 = NodeCallbacks.createNode
                composer.startReusableNode()
                // A new node is created only while the composer is inserting. On recomposition the
                // existing node is reused and the setters below update it in place.
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val function2 = NodeCallbacks.setMeasurePolicy
                NodeUpdater.set(measurePolicyA, function2, composer)
                val function22 = NodeCallbacks.setLocalMap
                NodeUpdater.set(compositionLocalMapL, function22, composer)
                val function23 = NodeCallbacks.setKeyHash
                NodeUpdater.setKeyHash(composer, iHashCode, function23)
                NodeUpdater.runNodeCallback(composer, NodeCallbacks.nodeInit)
                val function24 = NodeCallbacks.setModifier
                NodeUpdater.set(modifierMaterialized, function24, composer)
                // Inner box node holding the button and the text
                val modifierN2 = SizeModifiers.fillSize(
                    companion,
                    1.0f
                )
                // The inner box fills the column width and is closed by the first end(true)
                // further down.
                val measurePolicyD = BoxPolicies.boxMeasurePolicy(Alignments.boxDefault, false)
                val iHashCode2 = java.lang.Long.hashCode(composer.compoundKeyHash)
                val compositionLocalMapL2 = composer.currentCompositionLocalMap()
                val modifierC = ModifierMaterializer.materialize(modifierN2, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(measurePolicyD, function2, composer)
                NodeUpdater.set(compositionLocalMapL2, function22, composer)
                NodeUpdater.setKeyHash(composer, iHashCode2, function23)
                NodeUpdater.runNodeCallback(composer, NodeCallbacks.nodeInit)
                NodeUpdater.set(modifierC, function24, composer)
                val boxScope = BoxScopeImpl.INSTANCE
                val modifierC2 = boxScope.align(
                    companion,
                    Alignments.buttonAlign
                )
                // The click forwarder is rebuilt only when text changes or nothing is remembered
                // yet. Recomposing with the same text keeps the same onClick instance.
                val changedText = composer.changed(text)
                var onClick = composer.rememberedValue()
                if (changedText || onClick == `$emptyMarker`) {
                    onClick = ClickForwarder(20, text)
                    composer.updateRememberedValue(onClick)
                }
                IconButtons.iconButton(
                    onClick as Function0<*>,
                    modifierC2,
                    false,
                    null,
                    null,
                    BannerSingletons.iconContent,
                    composer,
                    1572864,
                    60
                )
                val modifierD = SizeModifiers.fillSize(
                    LayoutModifiers.horizontalPaddingWithDefaults(
                        boxScope.align(
                            companion,
                            Alignments.textAlign
                        ),
                        50f,
                        0.0f,
                        2
                    ),
                    1.0f
                )
                val fontWeight = TextWeight.STRONG
                val fontSize = ComposeHelpers.spOf(14)
                AlertDialog2.text(
                    name,
                    modifierD,
                    (composer.consume(localColors) as ForumTheme).textColor,
                    fontSize,
                    fontWeight,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597440,
                    0,
                    261032
                )
                // This end closes the inner box, so the spacer and content that follow become
                // children of the outer column. The second end closes the column, and the two end
                // calls must pair with the two startReusableNode calls.
                composer.end(true)
                LayoutModifiers.spacer(SizeModifiers.sized(companion, 21f), composer)
                content.invoke(composer, 0)
                composer.end(true)
                return unit
            }
            else -> {
                val onResetRequested = arg0 as Function1<*, *>
                val expandedCategories = arg1 as Set<*>
                val expandedFloors = arg2 as Set<*>
                val lazyListScope3 = p1 as ItemScope
                val composer = p2 as NodeComposer
                val itemSlot = p3 as Int
                if (composer.shouldExecute(itemSlot and 1, (itemSlot and 17) != 16)) {
                    // changed is used for the callback and changedInstance for the two sets. A
                    // difference in any one of them rebuilds the SelectionCallback, so it never
                    // keeps sets from an earlier composition.
                    val invalid = composer.changed(onResetRequested) or
                        composer.changedInstance(expandedCategories) or
                        composer.changedInstance(expandedFloors)
                    var it2 = composer.rememberedValue()
                    if (invalid || it2 == `$emptyMarker`) {
                        it2 = SelectionCallback(onResetRequested, 22, expandedCategories, expandedFloors)
                        composer.updateRememberedValue(it2)
                    }
                    FormButtons.primaryButton(
                        null,
                        it2 as Function0<*>,
                        false,
                        ComposeHelpers.stringRes(string.save_button, composer),
                        null,
                        composer,
                        0,
                        21
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
