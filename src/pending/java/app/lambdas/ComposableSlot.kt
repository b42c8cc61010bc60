@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import com.zenvitix.marine.androidapp.R
import di.ViewModelResolver
import geometry.Point
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CancellableContinuationImpl
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.LayoutHelpers
import layout.Padding
import layout.SizeModifiers
import node.NodeSetters
import pointer.PointerChange
import runtime.ComposeWriter
import runtime.NodeUpdater
import runtime.Slots
import screens.ScreenKit
import screens.ScreenViewModel
import screens.Texts
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import understand.EntryClick
import understand.UnderstandEntries
import viewmodel.LocalStoreOwner

/**
 * Function3 that dispatches on kind. Kind 0 handles a pointer change. Kind 1 and every value from
 * 3 up are composable bodies taking padding, composer and change flags. Kind 2 forwards a
 * throwable. A caller passing the wrong argument types for its kind gets a ClassCastException.
 */
class ComposableSlot(
    val kind: Int,
    val content: Function1<Any?, Any?>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * With no kind given, kind 3 selects the else branch, which builds the list of understand
     * entries.
     */
    constructor(content: Function1<Any?, Any?>) : this(3, content)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> {
                p1 as PointerChange
                // Only the second change is read. The first change and the Point argument are only
                // type-checked by the casts.
                val state = p2 as PointerChange
                p3 as Point
                val entry = Point(state.position)
                content.invoke(entry)
                Unit
            }
            1 -> {
                val innerPadding = p1 as Padding
                val composer = p2 as ComposeWriter
                val flags = p3 as Int
                var changed = flags
                // If bits 1 and 2 (mask 6) are clear, the caller sent no change state for
                // innerPadding, so the composer compares it here: 4 marks it changed, 2 unchanged.
                if (flags and 6 == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                // The second argument is false only when the flags masked by 19 read exactly 18,
                // for example padding unchanged (2) with bit 16 set. The skip branch keeps the
                // group's previous content.
                if (composer.shouldRun(changed and 1, changed and 19 != 18)) {
                    // isCompact selects the fill fraction of the screen slot below and is also
                    // passed to the screen.
                    val isCompact = com.bumptech.glide.e_2.H(composer.consume(LocalContext) as Context)
                    var columnModifier =
                        LayoutHelpers.padding(EmptyModifier.INSTANCE, innerPadding)
                    columnModifier = SizeModifiers.fillMaxSize(columnModifier, 1f)
                    val measurePolicy =
                        BoxLayout.measurePolicy(Alignments.topStart, false)
                    val hashCode = composer.compoundKey.hashCode()
                    val compositionLocalMap = composer.localMap()
                    val componentOwner = ModifierMaterializer.materialize(columnModifier, composer)
                    val factory = NodeSetters.factory
                    // The node is created only on first insertion. On recomposition the existing
                    // node is reused and the setters below update it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(measurePolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdater.set(compositionLocalMap, NodeSetters.setLocalMap, composer)
                    NodeUpdater.setHash(composer, hashCode, NodeSetters.setKeyHash)
                    NodeUpdater.update(composer, NodeSetters.checkNode)
                    NodeUpdater.set(componentOwner, NodeSetters.setModifier, composer)
                    val slotModifier =
                        SizeModifiers.fillMaxSize(EmptyModifier.INSTANCE, if (isCompact) 0.71428573f else 1f)
                    // Resolving ScreenViewModel needs a store owner in scope. Composing this slot
                    // without one throws IllegalStateException.
                    val viewModelStore = LocalStoreOwner.current(composer)
                        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val managedViewModel = ScreenKit.scopeFor(viewModelStore, composer)
                    // Owners without a default factory get empty creation extras.
                    val defaultExtras = (viewModelStore as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                        ?: CreationExtras.Empty
                    ScreenKit.screen(slotModifier, isCompact, ViewModelResolver.resolve(
                        ScreenViewModel::class, viewModelStore, managedViewModel, defaultExtras, composer) as ScreenViewModel,
                        content, composer, 512)
                    // Pairs with startReusableNode above. The two must stay balanced, or later
                    // groups read the wrong slots.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                // p2 is passed on without a cast.
                val cause = p1 as Throwable
                val context = p3 as CoroutineContext
                CancellableContinuationImpl.a(content, cause, p2, context)
            }
            else -> {
                val paddingValues = p1 as Padding
                val composer = p2 as ComposeWriter
                val flags = p3 as Int
                var changed = flags
                // Same rule as kind 1: 4 marks paddingValues changed, 2 unchanged, unless the
                // caller already set bits 1 and 2.
                if (flags and 6 == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldRun(changed and 1, changed and 19 != 18)) {
                    var contentModifier =
                        LayoutHelpers.padding(EmptyModifier.INSTANCE, paddingValues)
                    contentModifier = LayoutHelpers.paddingSymmetric(contentModifier, 16f, 0f, 2)
                    val columnPolicy =
                        ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val hashCode = composer.compoundKey.hashCode()
                    val compositionLocalMap = composer.localMap()
                    val nodeOwner = ModifierMaterializer.materialize(contentModifier, composer)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnPolicy, NodeSetters.setMeasurePolicy, composer)
                    NodeUpdater.set(compositionLocalMap, NodeSetters.setLocalMap, composer)
                    NodeUpdater.setHash(composer, hashCode, NodeSetters.setKeyHash)
                    NodeUpdater.update(composer, NodeSetters.checkNode)
                    NodeUpdater.set(nodeOwner, NodeSetters.setModifier, composer)
                    LayoutHelpers.spacer(SizeModifiers.height(EmptyModifier.INSTANCE, 8f), composer)
                    val modelLabel = Texts.stringResource(R.string.understand_entry_model, composer)
                    // Each entry remembers its click handler in its own slot, and the slots are
                    // read in this fixed order on every run. Reordering entries, or skipping one
                    // conditionally, would give an entry another entry's remembered handler.
                    val content = this.content
                    val changed = composer.changed(content)
                    var composed = composer.rememberedValue()
                    val empty = Slots.EMPTY
                    // A new EntryClick is stored on first composition (the slot still holds
                    // Slots.EMPTY) or when content changed. Otherwise the stored instance is
                    // reused. Indexes 0 to 3 tie each handler to its entry.
                    if (changed || composed == empty) {
                        composed = EntryClick(0, content)
                        composer.updateRememberedValue(composed)
                    }
                    UnderstandEntries.entry(modelLabel, composed as Function0<*>, composer, 0)
                    UnderstandEntries.divider(0, composer)
                    val legendLabel = Texts.stringResource(R.string.understand_entry_map_legend, composer)
                    val changed2 = composer.changed(content)
                    var composed2 = composer.rememberedValue()
                    if (changed2 || composed2 == empty) {
                        composed2 = EntryClick(1, content)
                        composer.updateRememberedValue(composed2)
                    }
                    UnderstandEntries.entry(legendLabel, composed2 as Function0<*>, composer, 0)
                    UnderstandEntries.divider(0, composer)
                    val pictogramLabel = Texts.stringResource(R.string.understand_entry_pictogram_legend, composer)
                    val changed3 = composer.changed(content)
                    var composed3 = composer.rememberedValue()
                    if (changed3 || composed3 == empty) {
                        composed3 = EntryClick(2, content)
                        composer.updateRememberedValue(composed3)
                    }
                    UnderstandEntries.entry(pictogramLabel, composed3 as Function0<*>, composer, 0)
                    UnderstandEntries.divider(0, composer)
                    val glossaryLabel = Texts.stringResource(R.string.understand_entry_glossary, composer)
                    val changed4 = composer.changed(content)
                    var composed4 = composer.rememberedValue()
                    if (changed4 || composed4 == empty) {
                        composed4 = EntryClick(3, content)
                        composer.updateRememberedValue(composed4)
                    }
                    UnderstandEntries.entry(glossaryLabel, composed4 as Function0<*>, composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
}
