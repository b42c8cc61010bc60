package app.ui3

import androidx.compose.runtime.Composer

import androidx.compose.material3.R
import app.coroutine.Alignments
import app.coroutine.ModifierCompanion
import app.coroutine.ModifierHelper
import app.coroutine.UiModifier
import app.coroutine3.ComposerEmpty
import app.coroutine3.ComposerKt
import app.dialog.DialogSlots
import app.dispatch.CompositeKeyHelper
import app.dispatch.SemanticsBlock
import app.lambda.ComposableContent
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ModifierBuilder
import app.layout.RowColumnDefaults
import app.layout.RowScopeImpl
import app.node.ComposeKeys
import app.semantics.SemanticsHelper
import app.state.FentenoFetchResult
import app.ui.DelegatingAction
import app.ui.state.MenuScreenKt
import app.ui4.ButtonKt
import app.ui4.DialogDefaults
import app.ui4.SlotContent
import io.fenteno.ext.PLYPresentation
import io.fenteno.models.PLYError
import kotlin.coroutines.Continuation

/**
 * One class serving several callbacks; mode picks how target and both params are cast, and a wrong
 * mode for a target fails with ClassCastException.
 */
class DialogContent(
    private val target: Any,
    private val mode: Int
) : Function2<Any?, Any?, Any> {
    override fun invoke(param1: Any?, param2: Any?): Any {
        when (mode) {
            0 -> {
                val composer = param1 as Composer
                val flags = (param2 as Number).toInt()
                val onClickAction = target as Function0<*>

                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(666408340)
                    val changed = composer.changed(onClickAction)
                    val delegateLambda = composer.rememberedValue()

                    // The delegating action is remembered and replaced only when onClickAction
                    // changes, so the button sees a stable callback.
                    val actionFunction = if (changed || delegateLambda == ComposerEmpty.EMPTY) {
                        DelegatingAction(2, onClickAction).also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        delegateLambda
                    }

                    val finalAction = actionFunction as Function0<*>
                    composer.end(false)
                    ButtonKt.textButton(finalAction, null, false, null, null, null, DefaultComposables.textButtonContent, composer, 805306368, 510)
                }
                return Unit
            }

            1 -> {
                val composer = param1 as Composer
                val flags = (param2 as Number).toInt()
                val dialogSlots = target as DialogSlots

                // Runs the body unless bits 3 read as 2; bit 1 is passed through to the composer.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val message = MenuScreenKt.getString(R.string.m3c_dialog, composer)
                    // Keeps the dialog between DialogDefaults.minWidth and maxWidth whatever the
                    // slot modifier asks for.
                    val modifier = ModifierBuilder.sizeIn(
                        dialogSlots.modifier as UiModifier,
                        DialogDefaults.minWidth,
                        0f,
                        DialogDefaults.maxWidth,
                        10
                    )

                    // The semantics block depends only on the message text, so it is rebuilt only
                    // when that string changes.
                    val changed = composer.changed(message)
                    val delegateLambda = composer.rememberedValue()

                    val actionFunction = if (changed || delegateLambda == ComposerEmpty.EMPTY) {
                        SemanticsBlock(message, 5).also {
                            composer.updateRememberedValue(it)
                        }
                    } else {
                        delegateLambda
                    }

                    val boxModifier = modifier.then(SemanticsHelper.semantics(ModifierCompanion, false, actionFunction as Function1<*, *>))

                    // Box content is aligned top-start, and the final true argument is passed to
                    // the measure policy.
                    val boxLayout = BoxLayouts.boxMeasurePolicy(Alignments.topStart, true)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentCompositionLocalMap()
                    val finalModifier = ModifierHelper.materializeModifier(boxModifier, composer)

                    val composableKeys = ComposeKeys.nodeFactory
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(composableKeys)
                    } else {
                        composer.useNode()
                    }

                    ComposerKt.setNodeValue(boxLayout, ComposeKeys.setMeasurePolicy, composer)
                    ComposerKt.setNodeValue(localMap, ComposeKeys.setCompositionLocals, composer)
                    val updateKey = ComposeKeys.setCompositeKeyHash

                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHelper.update(hashCode, composer, hashCode, updateKey)
                    }

                    ComposerKt.setNodeValue(finalModifier, ComposeKeys.setModifier, composer)
                    com.google.android.gms.internal.play_billing.a_2.o(0, dialogSlots.content as ComposableContent, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val composer = param1 as Composer
                val flags = (param2 as Number).toInt()
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val arrangement = Arrangements.rowArrangement
                    val alignment = Alignments.centerVertically
                    val contentLambda = (target as SlotContent).content
                    // Children are laid out in a row and centred vertically.
                    val rowLayout = RowColumnDefaults.rowMeasurePolicy(arrangement, alignment, composer, 54)
                    val hashCode = java.lang.Long.hashCode(composer.compoundKeyHash)
                    val localMap = composer.currentCompositionLocalMap()
                    val finalModifier = ModifierHelper.materializeModifier(ModifierCompanion, composer)

                    val composableKeys = ComposeKeys.nodeFactory
                    composer.startReusableNode()

                    if (composer.inserting) {
                        composer.createNode(composableKeys)
                    } else {
                        composer.useNode()
                    }

                    ComposerKt.setNodeValue(rowLayout, ComposeKeys.setMeasurePolicy, composer)
                    ComposerKt.setNodeValue(localMap, ComposeKeys.setCompositionLocals, composer)
                    val updateKey = ComposeKeys.setCompositeKeyHash

                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        CompositeKeyHelper.update(hashCode, composer, hashCode, updateKey)
                    }

                    ComposerKt.setNodeValue(finalModifier, ComposeKeys.setModifier, composer)
                    // Content runs with RowScopeImpl as receiver, passing fixed flags 6.
                    contentLambda.invoke(RowScopeImpl, composer, 6)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Either the presentation or the error may be null; both are handed over
                // unchanged.
                val fetchResult = param1 as PLYPresentation?
                val errorInfo = param2 as PLYError?
                @Suppress("UNCHECKED_CAST")
                (target as Continuation<FentenoFetchResult>).resumeWith(Result.success(FentenoFetchResult(fetchResult, errorInfo)))
                // A continuation may be resumed only once, so this callback must fire at most once
                // per request.
                return Unit
            }
        }
    }
}
