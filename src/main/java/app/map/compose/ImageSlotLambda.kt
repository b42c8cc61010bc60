/*
 * Supplies the two result slots of an async image: a successful load gets a Box node holding the
 * cropped picture under the caller's content, and a failed load gets a gray Box holding only that
 * content. Both branches emit their node by hand in the same order: start a reusable node, create
 * or reuse it, set the measure policy, composition locals, key hash and modifier, then end the
 * node. The start and end calls must stay paired. The kind field picks the branch, and the casts
 * fix which coil state each branch accepts.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.compose

import androidx.compose.runtime.Composer

import coil.compose.SubcomposeAsyncImageContent
import coil.compose.AsyncImagePainter.State.Error
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter.State.Success
import androidx.compose.foundation.background
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Updater
import app.compose.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

// Success slot (kind 0) and error slot (any other kind) of the cropped photo.
class ImageSlotLambda(
    @JvmField val alignment: Alignment?,
    @JvmField val content: ComposableLambda?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped, so a mismatched state, such as an Error handed to a kind 0
     * instance, ends in a ClassCastException at the cast.
     */
    override fun invoke(
        scopeArg: Any?,
        stateArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        when (kind) {
            0 -> {
                val scope = scopeArg as SubcomposeAsyncImageScope
                stateArg as Success
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the caller's bits leave the scope's change state unknown, the composer
                // compares the scope and records 4 for changed or 2 for unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                // The body is skipped only when the masked bits equal 130 and the composer is
                // skipping. A caller passing 128 with an unchanged scope yields 130 and skips,
                // while 0 yields 2 and always composes.
                if ((changed and 0x83) != 130 || !composer.skipping) {
                    // A null alignment falls back to TopStart for the box layout.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment ?: Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(Modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in the slot table, so the node's key-hash setter
                    // runs only when the node is new or the hash differs from the last
                    // composition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash).also { composer.apply(keyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val boxScope = BoxScopeInstance
                    // The picture fills the box through matchParentSize, so it takes the box's
                    // size without driving it, and it is scaled with Crop.
                    composer.invokeComposable { scope.SubcomposeAsyncImageContent(
                        with(boxScope) { Modifier.matchParentSize() },
                        // painter, contentDescription and alignment are the scope's own (defaults
                        // 238); alpha and colour filter too.
                        contentScale =
                        ContentScale.Crop,
                        // changed (changed and 0xe) or 0x30000
                    ) }
                    // The caller's content comes after the image in the same box, so it is drawn
                    // above it. It receives true here and false in the error slot, and a null
                    // content throws NullPointerException.
                    content!!.invoke(boxScope, true, composer, 54)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                scopeArg as SubcomposeAsyncImageScope
                stateArg as Error
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The scope bits are not checked in this branch; the node is skipped only when the
                // masked bits equal 128 and the composer is skipping.
                if ((changed and 0x81) != 128 || !composer.skipping) {
                    val color = Color.Gray
                    val shape = RectangleShape
                    val background = Modifier.background(color, shape)
                    val measurePolicy = maybeCachedBoxMeasurePolicy(alignment ?: Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(background)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash).also { composer.apply(keyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Only the content is emitted on the gray box, with BoxScopeInstance as its
                    // scope; no image is drawn in this branch.
                    content!!.invoke(BoxScopeInstance, false, composer, 54)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
