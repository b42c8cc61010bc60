/*
 * Bundles many small bodies into one two-argument function whose id picks the body, with state and
 * content holding the values that body works on. Apart from id 9, which stores a map provider into
 * a MapParameterState, each body is a composable: p1 is the Composer, p2 the changed flags, and
 * the body either skips to the group end or emits its content. Ids 0, 1, 3, 6 and 7 open a layout
 * node by hand, setting measure policy, composition locals, key hash and modifier before running
 * the child content and closing the node. The private composed helper runs library composables
 * that return a value on this explicit Composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.ui4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.compose.invokeComposable
import app.map.fallback.MapParameterState
import java.lang.ref.WeakReference
import theme.AppColors
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography

import com.eldetra.component.home.R
import com.eldetra.component.map.data.network.model.parameters.Provider

/**
 * Several two-argument lambdas that share one class; [id] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class ContentLambda(
    @JvmField val id: Int,
    @JvmField val state: Any?,
    @JvmField val content: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. Except for id 9, p1 must be Composer and p2 a Number, or the casts
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any id outside 0 to 12, negatives included, falls to the else body, which expects a list
        // in state and a no-argument function in content.
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Skips only when the low two bits of changed are 2 and the composer is skipping:
                // changed 2 while skipping jumps to the group end, while changed 0, 1 or 3, or any
                // call made while not skipping, runs the body. The same test guards every
                // composable body below.
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val paddedModifier = Modifier.padding(PaddingValues(bottom = 16.dp))
                    // state only serves as a presence flag here: null puts the box at the column's
                    // start, and any non-null value centres it. ScreenLayout passes its top slot
                    // here, so its bottom text is centred only when a top slot exists.
                    val contentAlignment: Alignment.Horizontal =
                        if (state as Function2<Any?, Any?, Any?>? == null) Alignment.Start else Alignment.CenterHorizontally
                    // The alignment is applied through ColumnScopeInstance, so it only affects
                    // placement when the parent measures as a column, as it does in ScreenLayout.
                    val modifier = paddedModifier.then(with(ColumnScopeInstance) { Modifier.align(contentAlignment) })
                    val innerContent = content as Function2<Any?, Any?, Any?>
                    // Box policy with top-start alignment that does not pass the incoming minimum
                    // constraints on to children.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // materialize resolves any composed modifier elements against this composer
                    // before the modifier is handed to the node.
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens the node: on first composition a new node is built from the
                    // ComposeUiNode constructor, and on recomposition the existing node is reused.
                    // endNode must close it after the child content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Each Updater.set compares the value with the one remembered in the next slot
                    // and applies it to the node only on insert or change. The sets read slots in
                    // order, so reordering them would compare against the wrong stored values.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // Same compare-and-apply, done inline for the compound key hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Child content runs between the node's open and close calls, so whatever it
                    // emits becomes children of this box.
                    innerContent.invoke(composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Enforces the Material button minimum width and height before adding the
                    // padding taken from state.
                    val minWidth = ButtonDefaults.MinWidth
                    val minHeight = ButtonDefaults.MinHeight
                    // state must be a PaddingValues here, and content a three-argument function, or the
                    // casts throw.
                    val modifier = Modifier.defaultMinSize(minWidth, minHeight).padding(state as PaddingValues)
                    val arrangement: Arrangement.Horizontal = Arrangement.Center
                    val alignment: Alignment.Vertical = Alignment.CenterVertically
                    val rowContent = content as Function3<Any?, Any?, Any?, Any?>
                    // rowMeasurePolicy is composable, so it is called through the composed helper
                    // with this composer.
                    val measurePolicy = composer.composed { rowMeasurePolicy(arrangement, alignment) }
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The row content gets RowScopeInstance as its receiver, so its weight and
                    // align modifiers act on this row.
                    rowContent.invoke(RowScopeInstance, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // state must be a material3 Typography. Only its bodyLarge style is used, and
                    // it becomes the default text style for content.
                    val bodyLarge = (state as androidx.compose.material3.Typography).bodyLarge
                    composer.invokeComposable { ProvideTextStyle(bodyLarge, content as @Composable () -> Unit) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // Roles swap here: state is the box's content lambda, and content is passed
                    // through unchanged as its first argument, with no cast.
                    val boxContent = state as ComposableLambda
                    val boxScope = content
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    // A bare Modifier, so this box adds no size, padding or alignment of its own.
                    val materialized = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    boxContent.invoke(boxScope, composer, 6)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    val itemContent = state as ComposableLambda
                    // The nullable cast accepts null, but the !! below then throws
                    // NullPointerException, so content must be a SnackbarData.
                    val item = content as SnackbarData?
                    itemContent.invoke(item!!, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // state is the lambda, called with content as an ArrayList. Any other collection type
            // throws ClassCastException.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    (state as ComposableLambda).invoke(content as ArrayList<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // state must be a MutableState that receives this box's layout coordinates
                    // each time the box is positioned.
                    val holder = state as MutableState<LayoutCoordinates?>
                    var remembered = composer.rememberedValue()
                    // The callback is built only on first composition, when the slot still holds
                    // Composer.Empty. The same instance is reused after that, so the modifier
                    // keeps the same callback across recompositions.
                    if (remembered == Composer.Empty) {
                        remembered = { coordinates: LayoutCoordinates -> holder.value = coordinates }
                        composer.updateRememberedValue(remembered)
                    }
                    val callback = remembered as Function1<Any?, Any?>
                    val modifier = Modifier.onGloballyPositioned(callback as (LayoutCoordinates) -> Unit)
                    val boxContent = content as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The box content is called with no receiver argument, unlike ids 1 and 3.
                    boxContent.invoke(composer, 0); composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The label cast runs before the skip test, so a non-String state throws even when
                // the body would be skipped.
                val label = state as String
                if (((changed and 3) != 2 || !composer.skipping)) {
                    // changed(label) uses a slot of its own and must come before rememberedValue,
                    // so the slot order stays the same on every pass.
                    val labelChanged = composer.changed(label)
                    var remembered = composer.rememberedValue()
                    // The semantics block is rebuilt whenever the label differs from the last
                    // pass, so the pane title always matches the current label. The region
                    // announces as an assertive live region.
                    if (labelChanged || remembered == Composer.Empty) {
                        remembered = { receiver: SemanticsPropertyReceiver ->
                            receiver.liveRegion = LiveRegionMode.Assertive
                            receiver.paneTitle = label
                        }
                        composer.updateRememberedValue(remembered)
                    }
                    val properties = remembered as Function1<Any?, Any?>
                    // The first argument is mergeDescendants, set to false, so child semantics are
                    // not merged into this node.
                    val modifier = Modifier.semantics(false, properties as SemanticsPropertyReceiver.() -> Unit)
                    val boxContent = content as ComposableLambda
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    boxContent.invoke(composer, 0); composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // state is a three-argument composable called with content as its first argument. No
            // cast checks content's type.
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (((changed and 3) != 2 || !composer.skipping)) {
                    (state as Function3<Any?, Any?, Any?, Any?>).invoke(content, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                // Not a composable: p1 is the parameter index and p2 the chosen Provider, and
                // state is not read.
                val index = (p1 as Number).toInt()
                val provider = p2 as Provider
                // Stores the provider chosen for the parameter at this index.
                (content as MapParameterState).providersByParameter.put(index, provider)
            }
            // state must be a DialogNavigator.Destination. Its content is shown for the back-stack
            // entry held in content.
            10 -> {
                val composer = p1 as Composer
                // Inverted form of the same skip test.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ((state as DialogNavigator.Destination).content as Function3<NavBackStackEntry, Composer, Int, Unit>).invoke(content as NavBackStackEntry, composer, 0)
                }
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The entry's saveable state is kept under its back-stack id, held by the entry's view model.
                    val holder = state as SaveableStateHolder
                    val entryIds = composer.composed { viewModel<BackStackEntryIdViewModel>() }
                    // The holder is held through a WeakReference, so the view model does not by
                    // itself keep the holder reachable.
                    entryIds.saveableStateHolderRef = WeakReference(holder)
                    composer.invokeComposable { holder.SaveableStateProvider(entryIds.id, content as @Composable () -> Unit) }
                }
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // The entry is cast before the skip test, so a wrong state type throws even on a
                // skipped pass.
                val entry = state as NavBackStackEntry
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // entry.destination must be a ComposeNavigator.Destination and content an AnimatedContentScope, or the casts throw.
                    val destination = entry.destination
                    ((destination as ComposeNavigator.Destination).content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>)
                        .invoke(content as AnimatedContentScope, entry, composer, 0)
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Cast before the skip test, so content must be a no-argument function even when
                // the list is empty.
                val onEdit = content as Function0<Any?>
                // With an empty state list nothing is emitted and no groups are opened. For
                // example, listOf() shows nothing, while listOf(x) shows the clickable label.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!(state as List<*>).isEmpty()) {
                    // The replace group keeps the remembered click lambda in its own slot range.
                    // startReplaceGroup must pair with the endReplaceGroup that follows.
                    composer.startReplaceGroup(560258738)
                    val onEditChanged = composer.changed(onEdit)
                    var remembered = composer.rememberedValue()
                    // Rebuilt only when onEdit changes, so the clickable modifier keeps the same
                    // lambda while the caller passes the same function.
                    if (onEditChanged || remembered == Composer.Empty) {
                        remembered = { onEdit.invoke() }
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    composer.endReplaceGroup()
                    val modifier = Modifier.clickable(onClick = onClick as () -> Unit)
                    // The label text comes from the home module's string resources.
                    val label = composer.composed { stringResource(R.string.home_favorites_edit) }
                    composer.startReplaceGroup(-1816442436)
                    // Colours and typography come from the app theme's composition locals, each
                    // read inside its own replace group.
                    val colors = composer.consume(LocalAppColors) as AppColors
                    composer.endReplaceGroup()
                    val textColor = colors.textPrimary()
                    composer.startReplaceGroup(1931536693)
                    val typography = composer.consume(LocalAppTypography) as AppTypography
                    composer.endReplaceGroup()
                    // The label is drawn as a clickable Text in the theme's primary text colour
                    // and body style.
                    composer.invokeComposable { Text(label, modifier, textColor, style = typography.body) }
                }
            }
        }
        return Unit
    }
}

// Runs a library composable that returns a value on the decompiled code's explicit Composer.
private fun <T> Composer.composed(block: @Composable () -> T): T = (block as Function2<Composer, Int, T>).invoke(this, 0)
