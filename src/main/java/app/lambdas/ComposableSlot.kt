/*
 * Implements a three-argument function object whose kind picks one of four bodies. Kind 0 is a
 * pointer callback that forwards the second change's position to content. Kind 2 forwards its
 * middle argument to content. Kinds 1 and 3 drive the Composer directly, in the same order: note
 * whether the padding changed, skip when the flags and composer allow it, otherwise open a
 * reusable layout node, set its measure policy, locals, key hash and modifier, emit children and
 * close the node. Kind 1 hosts a screen backed by ScreenViewModel, and the default kind 3 builds a
 * padded column of four menu entries.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.lambdas

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.composeValue
import app.compose.invokeComposable
import app.ui.menu.UnderstandNavigation
import app.ui.menu.divider
import app.ui.menu.menuItem
import com.zenvitix.marine.androidapp.R
import kotlin.coroutines.CoroutineContext
import screens.ScreenKit
import screens.ScreenViewModel

/**
 * kind selects the branch in invoke. content passes on unchanged to each branch, which calls it
 * with one value, hands it to ScreenKit.screen, or wraps it in UnderstandNavigation handlers.
 */
class ComposableSlot(
    val kind: Int,
    val content: Function1<Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Defaults kind to 3, which runs the menu-column branch of invoke, as does any value other
     * than 0, 1 or 2.
     */
    constructor(content: Function1<Any?, Any?>) : this(3, content)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            // All three arguments are cast, so a wrong type throws ClassCastException. Only the
            // second change's position reaches content, and the call returns Unit whatever content
            // returns.
            0 -> {
                p1 as PointerInputChange
                val state = p2 as PointerInputChange
                p3 as Offset
                val entry = state.position
                content.invoke(entry)
                Unit
            }
            1 -> {
                val innerPadding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = p3 as Int
                var changed = flags
                // When bits 6 of flags are empty the caller gave no stability information for the
                // padding, so the composer compares it with its stored value and sets 4 when it
                // differs or 2 when it is equal.
                if (flags and 6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                // The body is skipped only when bits 1 and 4 are set, bit 0 is clear and the
                // composer is skipping. For flags 18 the padding check is bypassed and 18 and 19
                // is 18, so a skipping composer jumps to the group end. For flags 0 with unchanged
                // padding, changed becomes 2 and 2 and 19 is 2, so the body runs.
                if ((changed and 19 != 18) || !composer.skipping) {
                    // This Boolean, computed from the current Context, picks the screen's fill
                    // fraction below and is also passed to ScreenKit.screen.
                    val isCompact = com.bumptech.glide.e_2.H(composer.consume(LocalContext) as Context)
                    var columnModifier =
                        Modifier.padding(innerPadding)
                    columnModifier = columnModifier.fillMaxSize(1f)
                    // Box measure policy anchored at the top start. false keeps the incoming
                    // minimum constraints from being passed on to the child.
                    val measurePolicy =
                        maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val hashCode = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val componentOwner = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // startReusableNode must be matched by endNode at the end of this branch. A
                    // new node is created only while the composer is inserting; otherwise the node
                    // already at this position is reused, and the Updater calls below write only
                    // values that differ.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The four setters run in this fixed order on every pass: measure policy,
                    // resolved locals, key hash, then the materialized modifier.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                    Updater<ComposeUiNode>(composer).set(componentOwner, ComposeUiNode.SetModifier)
                    // In compact mode the screen takes a fixed fraction of the available space;
                    // otherwise it fills it.
                    val slotModifier =
                        Modifier.fillMaxSize(if (isCompact) 0.71428573f else 1f)
                    // With no ViewModelStoreOwner in the composition this throws
                    // IllegalStateException with the given message before any screen is built.
                    val viewModelStore = composer.composeValue { LocalViewModelStoreOwner.current }
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    // viewModel needs the Hilt factory and the owner's default creation extras, or
                    // CreationExtras.Empty when the owner offers none. It returns the
                    // ScreenViewModel held in that owner's store, creating one if absent.
                    val managedViewModel = composer.composeValue { createHiltViewModelFactory(viewModelStore) }
                    val defaultExtras = (viewModelStore as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                    ScreenKit.screen(slotModifier, isCompact, composer.composeValue { viewModel(
                        ScreenViewModel::class, viewModelStore, null, managedViewModel, defaultExtras) } as ScreenViewModel,
                        content, composer, 512)
                    // Closes the node opened by startReusableNode once the screen has been emitted
                    // inside it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // The first and third arguments are only type-checked. The branch returns whatever
            // content returns for the untyped middle argument.
            2 -> {
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                content.invoke(p2)
            }
            else -> {
                // Uses the same change and skip logic as kind 1, applied to paddingValues.
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = p3 as Int
                var changed = flags
                if (flags and 6 == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if ((changed and 19 != 18) || !composer.skipping) {
                    var contentModifier =
                        Modifier.padding(paddingValues)
                    // The horizontal 16.dp is added on top of the incoming padding, because
                    // padding modifiers accumulate.
                    contentModifier = contentModifier.padding(horizontal = 16.dp)
                    // The column policy stacks children from the top and aligns them to the start.
                    val columnPolicy =
                        composer.composeValue { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
                    val hashCode = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val nodeOwner = composer.materialize(contentModifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(hashCode, ComposeUiNode.SetCompositeKeyHash)
                    // (compose-ui 1.7.6 has no further node step between the key hash and the modifier)
                    Updater<ComposeUiNode>(composer).set(nodeOwner, ComposeUiNode.SetModifier)
                    // Children are emitted in a fixed order: an 8.dp spacer, then four entries
                    // with a divider between each pair, so three dividers in all.
                    composer.invokeComposable { Spacer(Modifier.height(8.dp)) }
                    val modelLabel = composer.composeValue { stringResource(R.string.understand_entry_model) }
                    // Each composer.changed(content) and rememberedValue call takes its own
                    // positional slot. The four checks must keep this order and count across
                    // recompositions, or a later entry would read another entry's stored handler.
                    val content = this.content
                    val changed = composer.changed(content)
                    var composed = composer.rememberedValue()
                    val empty = Composer.Empty
                    // A new UnderstandNavigation is stored on first composition (the slot still holds
                    // Slots.EMPTY) or when content changed. Otherwise the stored instance is
                    // reused. Indexes 0 to 3 tie each handler to its entry.
                    if (changed || composed == empty) {
                        composed = UnderstandNavigation(0, content)
                        composer.updateRememberedValue(composed)
                    }
                    // menuItem receives the stored UnderstandNavigation cast to a no-argument
                    // function, so the handler keeps its identity between recompositions while
                    // content stays the same.
                    composer.invokeComposable { menuItem(modelLabel, composed as () -> Unit) }
                    composer.invokeComposable { divider() }
                    val legendLabel = composer.composeValue { stringResource(R.string.understand_entry_map_legend) }
                    val changed2 = composer.changed(content)
                    var composed2 = composer.rememberedValue()
                    if (changed2 || composed2 == empty) {
                        composed2 = UnderstandNavigation(1, content)
                        composer.updateRememberedValue(composed2)
                    }
                    composer.invokeComposable { menuItem(legendLabel, composed2 as () -> Unit) }
                    composer.invokeComposable { divider() }
                    val pictogramLabel = composer.composeValue { stringResource(R.string.understand_entry_pictogram_legend) }
                    val changed3 = composer.changed(content)
                    var composed3 = composer.rememberedValue()
                    if (changed3 || composed3 == empty) {
                        composed3 = UnderstandNavigation(2, content)
                        composer.updateRememberedValue(composed3)
                    }
                    composer.invokeComposable { menuItem(pictogramLabel, composed3 as () -> Unit) }
                    composer.invokeComposable { divider() }
                    val glossaryLabel = composer.composeValue { stringResource(R.string.understand_entry_glossary) }
                    val changed4 = composer.changed(content)
                    var composed4 = composer.rememberedValue()
                    if (changed4 || composed4 == empty) {
                        composed4 = UnderstandNavigation(3, content)
                        composer.updateRememberedValue(composed4)
                    }
                    composer.invokeComposable { menuItem(glossaryLabel, composed4 as () -> Unit) }
                    // Closes the column node after the last entry.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
