package app.map.compose

import androidx.compose.runtime.Composer

import asyncimage.AsyncImages
import app.image.ErrorState
import app.image.SubcomposeScope
import app.image.SuccessState
import app.dispatch.ClickableHelper
import app.dispatch.HashCombiner
import app.ui.theme.BlendUtils
import app.ui.theme.ColorConverter
import lambda.ComposableLambda
import layout.BoxContent
import layout.BoxDefaults
import measure.ContentScales
import node.ComposeKeys
import app.coroutine3.ComposerKt
import ui.BiasPlacement
import app.coroutine.ModifierCompanion
import app.coroutine.ModifierHelper

// Success slot (kind 0) and error slot (any other kind) of the cropped photo.
class ImageSlotLambda(
    @JvmField val alignment: BiasPlacement?,
    @JvmField val content: ComposableLambda?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped; a wrong type fails the casts with ClassCastException.
     */
    override fun invoke(
        scopeArg: Any?,
        stateArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (kind) {
            0 -> {
                val scope = scopeArg as SubcomposeScope
                stateArg as SuccessState
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    // Only the scope is compared here (4 changed, 2 same); the success state is
                    // never read beyond its cast.
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // Skipped only when the scope is known unchanged and the composer can skip.
                if (composer.shouldExecute(changed and 1, (changed and 0x83) != 130)) {
                    val measurePolicy = BoxDefaults.measurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierHelper.materialize(ModifierCompanion.empty, composer)
                    val nodeFactory = ComposeKeys.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(measurePolicy, ComposeKeys.setMeasurePolicy, composer)
                    ComposerKt.update(localMap, ComposeKeys.setLocals, composer)
                    val setKeyHash = ComposeKeys.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.update(materialized, ComposeKeys.setModifier, composer)
                    val boxScope = BoxContent.instance
                    // The image is placed before content, so content is the later child of the
                    // same box and matches the parent size.
                    AsyncImages.content(
                        scope,
                        boxScope.matchParent(),
                        null,
                        null,
                        null,
                        ContentScales.imageScale,
                        0.0f,
                        false,
                        composer,
                        (changed and 0xe) or 0x30000,
                        238,
                    )
                    // content must be non-null on both paths. true marks success here, while the
                    // error slot passes false.
                    content!!.invoke(boxScope, true, composer, 54)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // These casts only check the types; the values themselves are unused.
                scopeArg as SubcomposeScope
                stateArg as ErrorState
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // No argument is compared here, so only the force bit and the skip state decide
                // whether the body runs.
                if (composer.shouldExecute(changed and 1, (changed and 0x81) != 128)) {
                    val color = BlendUtils.defaultColor
                    val shape = ColorConverter.rectangle
                    // The error box is filled with the default color as a plain rectangle.
                    val background = ClickableHelper.background(ModifierCompanion.empty, color, shape)
                    val measurePolicy = BoxDefaults.measurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierHelper.materialize(background, composer)
                    val nodeFactory = ComposeKeys.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposerKt.update(measurePolicy, ComposeKeys.setMeasurePolicy, composer)
                    ComposerKt.update(localMap, ComposeKeys.setLocals, composer)
                    val setKeyHash = ComposeKeys.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        HashCombiner.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerKt.update(materialized, ComposeKeys.setModifier, composer)
                    content!!.invoke(BoxContent.instance, false, composer, 54)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
