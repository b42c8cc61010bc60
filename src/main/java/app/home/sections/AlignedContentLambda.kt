/*
 * Acts as a two-argument composable lambda that receives a Composer and a changed bitmask and
 * picks its behaviour from kind. Kinds 0 to 2 filter the stored items by their tabletAlignment and
 * render each match through renderSectionEntry, forwarding the two stored Function1 callbacks and
 * the stored ComposableLambda. The container kind emits one layout node by hand. It tags the node
 * with layoutId "Container", gives it an outline cutout shaped by a MutableState<Size> and the
 * PaddingValues, and uses a top-start box measure policy, then runs the stored ComposableLambda as
 * the node's content. The first constructor takes kind from its caller, while the second always
 * sets 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.home.sections

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.invokeComposable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.outlineCutout
import androidx.compose.ui.geometry.Size
import androidx.compose.runtime.MutableState
import app.ui.tablet.TabletAlignment
import app.ui.tablet.TabletAlignmentProvider
import androidx.compose.runtime.internal.ComposableLambda

// Kinds 0 to 2 lay out the sections aligned to START, CENTER and END; kind 3 lays out the content in a container box.
class AlignedContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0, 1 or 2 falls into the container branch, not only 3.
     */
    val kind: Int
    /**
     * Holds a List for kinds 0 to 2 and a MutableState for kind 3; invoke casts to match, so a mismatched
     * value throws ClassCastException.
     */
    val items: Any?
    val function: Any?
    val composer: ComposableLambda
    /**
     * Holds a Function1 for kinds 0 to 2 and a PaddingValues for kind 3; invoke casts it to match.
     */
    val function1: Any?

    constructor(list: List<*>, function: Function1<*, *>, composableLambda: ComposableLambda, function1: Function1<*, *>, kind: Int) {
        // Callers must pass 0, 1 or 2 here, because any other kind makes invoke cast the List to
        // MutableState.
        this.kind = kind
        this.items = list
        this.function = function
        this.composer = composableLambda
        this.function1 = function1
    }

    /**
     * Stores the label position in function and the PaddingValues in function1, which the container branch casts
     * back. (The served material3's outline cutout takes no label position.)
     */
    constructor(mutableState: MutableState<*>, stateHolder: Any?, lazyListState: PaddingValues, composableLambda: ComposableLambda) {
        this.kind = 3
        this.items = mutableState
        this.function = stateHolder
        this.function1 = lazyListState
        this.composer = composableLambda
    }

    /**
     * arg1 is the Composer and arg2 the changed flags; every branch returns Unit.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val composer = arg1 as Composer
                // When the low two bits of arg2 equal 2 and composer.skipping returns true, only
                // composer.skipToGroupEnd() runs and no section is rendered.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The filter keeps list order, so START sections render in the order given; an
                    // empty list or no START match renders nothing.
                    val it = (this.items as List<*>).filter { (it as TabletAlignmentProvider).tabletAlignment == TabletAlignment.START }
                    val function = this.function as Function1<Any, Unit>
                    val function1 = this.function1 as Function1<Any?, Unit>
                    for (item in it) {
                        // Here this.composer is the stored ComposableLambda, cast to a composable
                        // taking a provider, not the Composer parameter; every aligned branch
                        // passes true as the second argument.
                        composer.invokeComposable { renderSectionEntry(
                            item as TabletAlignmentProvider,
                            true,
                            function,
                            this.composer as @Composable (TabletAlignmentProvider) -> Unit,
                            function1,
                        ) }
                    }
                }
                return Unit
            }
            1 -> {
                val composer = arg1 as Composer
                // For example, arg2 = 6 gives 6 and 3 = 2, so the branch can skip; arg2 = 0 gives
                // 0, so the sections render even when the composer is skipping.
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val it = (this.items as List<*>).filter { (it as TabletAlignmentProvider).tabletAlignment == TabletAlignment.CENTER }
                    val function = this.function as Function1<Any, Unit>
                    val function1 = this.function1 as Function1<Any?, Unit>
                    for (item in it) {
                        composer.invokeComposable { renderSectionEntry(
                            item as TabletAlignmentProvider,
                            true,
                            function,
                            this.composer as @Composable (TabletAlignmentProvider) -> Unit,
                            function1,
                        ) }
                    }
                }
                return Unit
            }
            2 -> {
                val composer = arg1 as Composer
                if (((arg2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same steps as the START and CENTER branches; only the alignment compared
                    // differs.
                    val it = (this.items as List<*>).filter { (it as TabletAlignmentProvider).tabletAlignment == TabletAlignment.END }
                    val function = this.function as Function1<Any, Unit>
                    val function1 = this.function1 as Function1<Any?, Unit>
                    for (item in it) {
                        composer.invokeComposable { renderSectionEntry(
                            item as TabletAlignmentProvider,
                            true,
                            function,
                            this.composer as @Composable (TabletAlignmentProvider) -> Unit,
                            function1,
                        ) }
                    }
                }
                return Unit
            }
            else -> {
                val composer = arg1 as Composer
                val changed = (arg2 as Number).toInt()
                // The double negation reduces to (changed and 3) == 2 && composer.skipping, the
                // same skip test as the aligned branches.
                if (!(((changed and 3) != 2) || !composer.skipping)) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // The id lets a parent layout pick this node out among its measurables.
                val ModifierReference = Modifier.layoutId("Container")
                // The reference reads the state's value (the label's size) through getValue(); material3's
                // outline cutout leaves the border open behind the label.
                val clockPropertyReference = (this.items as MutableState<Size>)::value
                // The second constructor stores the PaddingValues in function1, which is why this
                // cast holds for kind 3.
                val homeSectionsLayout = this.function1 as PaddingValues
                val modifierReference = ModifierReference.outlineCutout(clockPropertyReference, homeSectionsLayout)
                // TopStart places the children at the top-left corner, and true propagates the
                // incoming minimum constraints to them.
                val inferLazyListLayoutOrientation = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                // Compared against composer.rememberedValue() below to decide whether v_2.s must run.
                val hashCode = composer.compoundKeyHash
                val alignmentVerticalProperty = composer.currentCompositionLocalMap
                // materialize resolves composed modifiers against the current composition before
                // the result is stored on the node.
                val materializedModifier = composer.materialize(modifierReference)
                val factory = ComposeUiNode.Constructor
                // Must be paired with endNode below; a new node is created only while inserting,
                // and otherwise the existing one is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Updater.set writes to the node only when inserting or when the value differs
                // from the one remembered in the slot table.
                Updater<ComposeUiNode>(composer).set(inferLazyListLayoutOrientation, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(alignmentVerticalProperty, ComposeUiNode.SetResolvedCompositionLocals)
                val updater = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied on first insert or when it no longer matches the
                // remembered value.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode)
                    composer.apply(hashCode, updater)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                // The content runs between node start and endNode, so the layouts it emits become
                // children of this container; it gets changed flags 0.
                this.composer.invoke(composer, 0)
                composer.endNode()
                return Unit
            }
        }
    }
}
