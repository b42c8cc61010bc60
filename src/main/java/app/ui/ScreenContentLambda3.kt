/*
 * Picks one of five bodies by id and runs it with three invoke parameters. Branch 0 remembers a
 * ScreenContentLambda2 with id 0 and passes it on. Branch 1 is the top-bar action slot that
 * ScreenContentLambda2's id 2 creates. Branch 2 handles an undelivered element for a channel
 * select and does not use Compose. Branch 3 builds a column by hand: a box holding a close button
 * and a centred title, then a spacer, then the caller's content. The default branch shows a save
 * button inside a lazy list item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // the Column/Box node expansion and BufferedChannel's lambda use library internals
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, kotlinx.coroutines.InternalCoroutinesApi::class)

package app.ui

import androidx.appcompat.widget.AccountNavActions

import com.zenvitix.marine.androidapp.activities.LoginActivity
import com.eldetra.component.account.R.string

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.composeValue
import app.compose.invokeComposable
import kotlinx.coroutines.internal.callUndeliveredElement
import material.IconButtons


import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

import runtime.MutableValue
import runtime.ComposeSupport

import androidx.compose.animation.AnimatedVisibilityScope
import banner.BannerSingletons
import buttons.FormButtons
import callbacks.SelectionCallback
import kotlin.coroutines.CoroutineContext
import favorites.FavoritesReady
import favorites.FavoritesSingletons
import favorites.FavoritesUiState
import app.compose.FavoritesViewModel
import foundation.ActionLambda
import composelambda.ComposableContent
import composelambda.ComposableContents
import androidx.compose.foundation.layout.RowScope
import layout.BoxPolicies
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.navigation.NavHostController
import nodes.NodeOps
import palette.PaletteColors
import palette.PaletteLocals
import uikit.ModifierSupport

/** Composable lambda bodies of several screens; [id] selects the body to run. */
class ScreenContentLambda3(
    val arg0: Any?,
    val id: Int,
    val arg1: Any?,
    val arg2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The constructor takes id second, after arg0, so callers write ScreenContentLambda3(value,
     * id, value, value). ScreenContentLambda2 builds one this way with id 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val `$emptyMarker` = Composer.Empty
        val unit = Unit
        when (id) {
            0 -> {
                val tmp0_saveEvent = arg0 as NavHostController
                val context = arg1 as LoginActivity
                val appCompatDelegateImpl2 = arg2 as AccountNavActions
                val paddingValues = p1 as PaddingValues
                val composer2 = p2 as Composer
                val i2 = p3 as Int
                var `$dirty` = i2
                val companion = LoginActivity.instanceFlag
                // When the caller's low three flag bits are zero, paddingValues is compared here,
                // and 4 (changed) or 2 (unchanged) is ORed into the dirty flags. For example, i2 =
                // 16 with unchanged padding gives dirty = 18, and 18 and 19 = 18, so a skipping
                // composer skips. i2 = 0 gives dirty = 2, so the body runs.
                if ((i2 and 6) == 0) {
                    `$dirty` = `$dirty` or
                        (if (composer2.changed(paddingValues)) 4 else 2)
                }
                if ((`$dirty` and 19) != 18 || !composer2.skipping) {
                    // The remembered ScreenContentLambda2 is the content passed to d_2.i. Its
                    // captured values are the NavHostController, the padding, the activity and the
                    // actions object.
                    androidx.leanback.transition.d_2.i(
                        ComposableContents.remember(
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
                val coroutineScope2 = arg1 as kotlinx.coroutines.CoroutineScope
                val modelState = arg2 as MutableValue
                val paddingValues = p1 as RowScope
                val composer2 = p2 as Composer
                val i2 = p3 as Int
                // The body runs unless the flags masked with 17 equal 16 while the composer is
                // skipping.
                if ((i2 and 17) != 16 || !composer2.skipping) {
                    // A new ActionLambda is built on each run of this body; it is not remembered.
                    val `onClick$iv` = ActionLambda(6, loginViewModel, coroutineScope2)
                    // The enabled argument is true only when the current value is a
                    // FavoritesReady. A null value or any other FavoritesUiState disables the
                    // button.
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
                val coroutineContext3 = p3 as CoroutineContext
                // arg0 is the element, and the identity check skips the CHANNEL_CLOSED marker.
                // Otherwise the channel's onUndeliveredElement, if one is set, is called with the
                // element and the select instance's context.
                if (arg0 !== kotlinx.coroutines.channels.CHANNEL_CLOSED) {
                    (channel as BufferedChannel<Any?>).onUndeliveredElement?.callUndeliveredElement(arg0, instance.context)
                }
                return unit
            }
            3 -> {
                val content = arg0 as ComposableContent
                val text = arg1 as Function0<*>
                val name = arg2 as String
                val function32 = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val companion = Modifier
                // The container gets 30dp top padding, is clipped to a 3dp rounded shape, is
                // filled with the palette background in that same shape, and spans the full width.
                val modifierE = companion.padding(top = 30f.dp)
                val f1 = 3f
                val modifierB = modifierE.clip(RoundedCornerShape(f1.dp))
                val localColors = PaletteLocals.LocalPaletteColors
                val modifierN = modifierB.background(
                        (composer.consume(localColors) as PaletteColors).background,
                        RoundedCornerShape(f1.dp)
                    ).fillMaxWidth(1.0f)
                // Outer column node
                val measurePolicyA = composer.composeValue { columnMeasurePolicy(
                    Arrangement.Top,
                    Alignment.Start
                ) }
                // The hash and locals are captured before the column node starts, as in the other
                // hand-built nodes.
                val iHashCode = composer.compoundKeyHash.hashCode()
                val compositionLocalMapL = composer.currentCompositionLocalMap
                val modifierMaterialized = ModifierSupport.materialize(modifierN, composer)
                val function0 = NodeOps.CONSTRUCTOR
                // The column node is created when inserting and reused otherwise. The endNode at
                // the end of this branch closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                val function2 = NodeOps.SET_MEASURE_POLICY
                // The setters run in the same order as in the other hand-built node: policy,
                // locals, key hash, APPLY_CHECK, modifier.
                ComposeSupport.setValue(measurePolicyA, function2, composer)
                val function22 = NodeOps.SET_LOCALS
                ComposeSupport.setValue(compositionLocalMapL, function22, composer)
                val function23 = NodeOps.SET_KEY_HASH
                ComposeSupport.setKeyHash(composer, iHashCode, function23)
                ComposeSupport.runUpdate(composer, NodeOps.APPLY_CHECK)
                val function24 = NodeOps.SET_MODIFIER
                ComposeSupport.setValue(modifierMaterialized, function24, composer)
                // Inner box node holding the button and the text
                val modifierN2 = companion.fillMaxWidth(
                    1.0f
                )
                // The inner box aligns its children to TopStart by default; they override this
                // with their own align modifiers.
                val measurePolicyD = BoxPolicies.measurePolicy(Alignment.TopStart, false)
                val iHashCode2 = composer.compoundKeyHash.hashCode()
                val compositionLocalMapL2 = composer.currentCompositionLocalMap
                val modifierC = ModifierSupport.materialize(modifierN2, composer)
                // This node starts before the column is closed, which makes the box a child of the
                // column. The first endNode below closes the box and the second closes the column,
                // so the two counts must match.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(function0)
                } else {
                    composer.useNode()
                }
                ComposeSupport.setValue(measurePolicyD, function2, composer)
                ComposeSupport.setValue(compositionLocalMapL2, function22, composer)
                ComposeSupport.setKeyHash(composer, iHashCode2, function23)
                ComposeSupport.runUpdate(composer, NodeOps.APPLY_CHECK)
                ComposeSupport.setValue(modifierC, function24, composer)
                val boxScope = BoxScopeInstance
                val modifierC2 = with(boxScope) { companion.align(
                    Alignment.TopEnd
                ) }
                // The click handler is keyed on text through changed, so a ClickForwarder is
                // rebuilt only when text compares as different from the stored value.
                val changedText = composer.changed(text)
                var onClick = composer.rememberedValue()
                if (changedText || onClick == `$emptyMarker`) {
                    onClick = ClickForwarder(20, text)
                    composer.updateRememberedValue(onClick)
                }
                // The close button sits at the box's top end, is always passed false in the third
                // position, and draws BannerSingletons.iconContent.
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
                // The title is centred in the box, gets 50dp of horizontal padding, and then fills
                // the remaining width.
                val modifierD = with(boxScope) { companion.align(
                            Alignment.Center
                        ) }.padding(
                        horizontal = 50f.dp
                    ).fillMaxWidth(
                    1.0f
                )
                val fontWeight = FontWeight.Bold
                val fontSize = 14.sp
                // The text colour comes from the same palette local as the background, read again
                // through consume.
                val textColor = (composer.consume(localColors) as PaletteColors).content
                composer.invokeComposable { Text(
                    name,
                    modifierD,
                    textColor,
                    fontSize,
                    fontWeight = fontWeight,
                    textAlign = TextAlign.Center
                ) }
                composer.endNode()
                // The spacer is emitted after the box closes but before the column closes, so it
                // sits between the header box and the content.
                composer.invokeComposable { Spacer(companion.size(21f.dp)) }
                // The caller's content is composed last inside the column, with changed flags of
                // 0.
                content.invoke(composer, 0)
                composer.endNode()
                return unit
            }
            else -> {
                val onResetRequested = arg0 as Function1<*, *>
                val expandedCategories = arg1 as Set<*>
                val expandedFloors = arg2 as Set<*>
                val lazyListScope3 = p1 as LazyItemScope
                val composer = p2 as Composer
                val itemSlot = p3 as Int
                // itemSlot is the changed-flags Int the lazy list passes in, and the same mask-17
                // skip check as in branch 1 applies.
                if ((itemSlot and 17) != 16 || !composer.skipping) {
                    // The function is compared with changed (equality), while the two sets use
                    // changedInstance (identity). A new Set instance with the same elements
                    // therefore still rebuilds the callback.
                    val invalid = composer.changed(onResetRequested) or
                        composer.changedInstance(expandedCategories) or
                        composer.changedInstance(expandedFloors)
                    var it2 = composer.rememberedValue()
                    if (invalid || it2 == `$emptyMarker`) {
                        it2 = SelectionCallback(onResetRequested, 22, expandedCategories, expandedFloors)
                        composer.updateRememberedValue(it2)
                    }
                    // The save button's label is read from the save_button string resource, and
                    // its click runs the remembered SelectionCallback built from the reset
                    // function and both expanded sets.
                    FormButtons.primaryButton(
                        null,
                        it2 as Function0<*>,
                        false,
                        composer.composeValue { stringResource(string.save_button) },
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
