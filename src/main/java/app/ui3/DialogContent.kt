/*
 * Runs one of four bodies behind a two-argument function, picked by mode, with target holding
 * whatever that body needs. Mode 0 draws a TextButton whose click goes through a remembered
 * DelegatingAction wrapping target. Mode 1 emits a box layout node with a bounded width, tagged
 * with a pane title and holding the dialog slots' content. Mode 2 emits a row layout node around a
 * slot's content. Any other mode does no composing: it packs a presentation and an error into a
 * FentenoFetchResult and resumes a waiting coroutine. The private composed helper lets
 * stringResource and rowMeasurePolicy run on the composer passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui3

import androidx.compose.runtime.Composer

import androidx.compose.material3.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import app.compose.invokeComposable
import app.dialog.DialogSlots
import app.state.FentenoFetchResult
import app.ui.DelegatingAction
import app.ui4.DialogDefaults
import app.ui4.SlotContent
import io.fenteno.ext.PLYPresentation
import io.fenteno.models.PLYError
import kotlin.coroutines.Continuation

class DialogContent(
    private val target: Any,
    private val mode: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        when (mode) {
            0 -> {
                val composer = param1 as Composer
                val flags = (param2 as Number).toInt()
                // Each mode casts target to its own type (Function0, DialogSlots, SlotContent or
                // Continuation), so a target that does not match its mode fails with
                // ClassCastException.
                val onClickAction = target as Function0<*>

                // Skipping needs bit 1 set and bit 0 clear: flags 2 may skip, while flags 0 or 3
                // always recompose.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replace group holds the remembered click slot read below, and it is
                    // closed before the button is emitted.
                    composer.startReplaceGroup(666408340)
                    val changed = composer.changed(onClickAction)
                    val delegateLambda = composer.rememberedValue()

                    // The wrapper is rebuilt only when onClickAction differs from the last
                    // composition or nothing is stored yet (Composer.Empty). Otherwise the stored
                    // instance is reused, so the button gets the same click object across
                    // recompositions.
                    val actionFunction = if (changed || delegateLambda == Composer.Empty) {
                        DelegatingAction(2, onClickAction).also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        delegateLambda
                    }

                    val finalAction = actionFunction as Function0<*>
                    composer.endReplaceGroup()
                    // The button's label comes from the shared DefaultComposables.DEFAULT_CONTENT,
                    // not from target.
                    composer.invokeComposable { TextButton(finalAction as () -> Unit, content = DefaultComposables.DEFAULT_CONTENT as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit) }
                }
                return Unit
            }

            1 -> {
                val composer = param1 as Composer
                val flags = (param2 as Number).toInt()
                val dialogSlots = target as DialogSlots

                // This is the mode 0 skip test turned around: the body runs unless flags and 3
                // equals 2 while the composer is skipping.
                if ((flags and 3) != 2 || !composer.skipping) {
                    val message = composer.composed { stringResource(R.string.m3c_dialog) }
                    // Only the width is bounded, between DialogDefaults.minWidth and maxWidth;
                    // height keeps its unspecified limits.
                    val modifier = (dialogSlots.modifier as Modifier).sizeIn(
                        minWidth = DialogDefaults.minWidth,
                        maxWidth = DialogDefaults.maxWidth
                    )

                    val changed = composer.changed(message)
                    val delegateLambda = composer.rememberedValue()

                    // The semantics block is remembered under message, so a different string
                    // builds a new block and an unchanged one reuses the stored block.
                    val actionFunction = if (changed || delegateLambda == Composer.Empty) {
                        { receiver: SemanticsPropertyReceiver -> receiver.paneTitle = message }.also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        delegateLambda
                    }

                    // The false argument is mergeDescendants, so the children's semantics stay
                    // separate; the block only sets paneTitle to message.
                    val boxModifier = modifier.then(Modifier.semantics(false, actionFunction as SemanticsPropertyReceiver.() -> Unit))

                    // TopStart alignment with propagateMinConstraints true, so the box's minimum
                    // size is passed down to its children.
                    val boxLayout = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val finalModifier = composer.materialize(boxModifier)

                    val composableKeys = ComposeUiNode.Constructor
                    // startReusableNode pairs with the endNode after the content; in between, the
                    // node is created on first insertion and reused on later compositions.
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(composableKeys)
                    } else {
                        composer.useNode()
                    }

                    // Each Updater.set writes to the node only on insertion or when the value
                    // differs from the one set last time.
                    Updater<ComposeUiNode>(composer).set(boxLayout, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val updateKey = ComposeUiNode.SetCompositeKeyHash

                    // The composite key hash is stored and applied to the node through
                    // SetCompositeKeyHash on insertion, or when the remembered hash no longer
                    // matches compoundKeyHash.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode); composer.apply(hashCode, updateKey)
                    }

                    // The modifier is set after the measure policy, the locals and the key hash;
                    // then the slots' content composes as the node's children with flags 0, and
                    // endNode closes the node.
                    Updater<ComposeUiNode>(composer).set(finalModifier, ComposeUiNode.SetModifier)
                    (dialogSlots.content as ComposableLambda).invoke(composer, 0); composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = param1 as Composer
                val flags = (param2 as Number).toInt()
                // Same skip test as mode 1: the body runs unless flags and 3 is 2 while skipping.
                if ((flags and 3) != 2 || !composer.skipping) {
                    val arrangement = Arrangement.Start
                    val alignment = Alignment.CenterVertically
                    val contentLambda = (target as SlotContent).content
                    // The row places children from the start edge and centres them vertically.
                    val rowLayout = composer.composed { rowMeasurePolicy(arrangement, alignment) }
                    val hashCode = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // The row node gets a bare Modifier, so it adds no size, padding or semantics
                    // of its own.
                    val finalModifier = composer.materialize(Modifier)

                    val composableKeys = ComposeUiNode.Constructor
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(composableKeys)
                    } else {
                        composer.useNode()
                    }

                    Updater<ComposeUiNode>(composer).set(rowLayout, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val updateKey = ComposeUiNode.SetCompositeKeyHash

                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode); composer.apply(hashCode, updateKey)
                    }

                    Updater<ComposeUiNode>(composer).set(finalModifier, ComposeUiNode.SetModifier)
                    // Content runs with RowScopeInstance as receiver, passing fixed flags 6.
                    contentLambda.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Both arguments may be null; they are wrapped together and the continuation
                // always resumes with success, so an error reaches the caller inside
                // FentenoFetchResult rather than as a thrown exception.
                val fetchResult = param1 as PLYPresentation?
                val errorInfo = param2 as PLYError?
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<FentenoFetchResult>).resumeWith(Result.success(FentenoFetchResult(fetchResult, errorInfo)))
                return Unit
            }
        }
    }
}

// Runs a library composable that returns a value on the decompiled code's explicit Composer.
@Suppress("UNCHECKED_CAST")
private fun <T> Composer.composed(block: @Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(this, 0)
