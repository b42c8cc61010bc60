/*
 * Composes one of two contents behind a composable lambda that takes a Composer and a changed
 * mask, chosen by the kind its constructor sets. Kind 0 lays out the header row in a
 * ConstraintLayoutScope: the cancel text at the start, the title centered and the ok text at the
 * end, each with a remembered click action and a remembered ConstrainAsBlock. The barColor
 * callback runs when the scope's helpers change. Kind 1 shows one target state of a Transition
 * through AnimatedEnterExitImpl, with a remembered spec, exit, layout, visibility predicate and
 * dispose rule, and then draws the item through itemContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.search.compose

import androidx.compose.runtime.Composer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import app.search.compose.EmptyItemsAction
import app.search.compose.KindedAction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.eldetra.component.search.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.animation.AnimatedContentScopeImpl
import androidx.compose.animation.AnimatedEnterExitImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterExitState
import androidx.compose.ui.layout.layout
import app.compose.composeValue
import app.compose.invokeComposable
import theme.AppTypography
import theme.LocalAppTypography
import androidx.compose.animation.AnimatedContentTransitionScopeImpl.ChildData
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Transition

/**
 * Kind 0 draws the search dialog's header row (cancel, title, ok); kind 1 draws one item of an
 * animated content transition.
 */
class SearchDialogContent : Function2<Any?, Any?, Any?> {
    /**
     * For kind 0, state holds a MutableState, controller a ConstraintLayoutScope, selectedItems the cancel callback,
     * onConfirm the ok callback and selectedIndices the selection list. For kind 1, state holds
     * the Transition transition, barColor the AnimatedContentTransitionScopeImpl content scope and onConfirm a factory returning ContentTransform.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 0 sets it to Unit on each composition that is not skipped; kind 1 reads its segment and
     * its target state.
     */
    @JvmField
    val state: Any

    /**
     * In kind 1 this is the target state this item shows; it is compared with the transition's
     * targets and is the key for the visibility predicate and itemContent.
     */
    @JvmField
    val controller: Any?

    @JvmField
    val barColor: Any

    /**
     * In kind 1, the list of visible states handed to itemContent, which removes the target from
     * it on disposal.
     */
    @JvmField
    val selectedItems: Any

    /**
     * Kind 0 wraps it with the selection into the remembered ok action. Kind 1 calls it with the
     * content scope once for the remembered spec, and again whenever the exit is recomputed for a
     * non-target item.
     */
    @JvmField
    val onConfirm: Function1<Any?, Any?>

    /**
     * Kind 1 casts it to ComposableLambda, and itemContent invokes it with the content scope and
     * the target.
     */
    @JvmField
    val selectedIndices: Any

    /**
     * Kind 0 constructor; barColor here is the callback run through SideEffect when the layout's
     * helper hash changes.
     */
    constructor(
        state: MutableState<Any?>,
        controller: ConstraintLayoutScope,
        barColor: Function0<*>,
        selectedItems: Function0<*>,
        onConfirm: Function1<Any?, Any?>,
        selectedIndices: List<*>
    ) {
        kind = 0
        this.state = state
        this.controller = controller
        this.barColor = barColor
        this.selectedItems = selectedItems
        this.onConfirm = onConfirm
        this.selectedIndices = selectedIndices
    }

    /**
     * Kind 1 constructor; its arguments come in a different order than the fields, and controller
     * is the item's target state.
     */
    constructor(
        state: Transition<Any?>,
        controller: Any?,
        onConfirm: Function1<Any?, Any?>,
        barColor: AnimatedContentTransitionScopeImpl<Any?>,
        selectedItems: SnapshotStateList<*>,
        selectedIndices: androidx.compose.runtime.internal.ComposableLambda
    ) {
        kind = 1
        this.state = state
        this.controller = controller
        this.onConfirm = onConfirm
        this.barColor = barColor
        this.selectedItems = selectedItems
        this.selectedIndices = selectedIndices
    }

    /**
     * p1 must be the Composer and p2 a Number holding the changed mask; every path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val selection = selectedIndices as List<*>
                val onCancel = selectedItems as Function0<*>
                val scope = controller as ConstraintLayoutScope
                // When the low two bits of changed equal 2 and composer.skipping returns true, the
                // whole row is skipped through composer.skipToGroupEnd().
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as MutableState<Any?>).value = Unit
                    // Read before reset so that it can be compared once the header has been
                    // composed.
                    val helpersHashCode = scope.helpersHashCode
                    // Clearing the scope restarts its reference ids, so the three createRef calls
                    // below give matching references on every composition.
                    scope.reset()
                    // This outer replace group wraps the whole header; it is closed after the ok
                    // text and before the helper hash check.
                    composer.startReplaceGroup(128956122)
                    // apply returns the scope itself, so refs is the scope, and the references
                    // come from the createRef calls that follow, in the order cancel, title, ok.
                    val refs = scope.apply { createRefs() }
                    val cancelRef = refs.createRef()
                    val titleRef = refs.createRef()
                    val okRef = refs.createRef()
                    val cancelText = composer.composeValue { stringResource(R.string.search_dialog_cancel) }
                    // The 16 dp padding is shared by the cancel and ok texts; the title gets none.
                    val padding = 16f
                    val modifier = Modifier
                    val cancelPadded = modifier.padding(padding.dp)
                    composer.startReplaceGroup(-1935496496)
                    val cancelChanged = composer.changed(onCancel)
                    var cancelClick = composer.rememberedValue()
                    // Composer.Empty marks a slot that has never been written, so each remembered
                    // value below is built on the first composition.
                    val empty = Composer.Empty
                    // The cancel action is rebuilt when onCancel differs by equality from the last
                    // composition; otherwise the stored KindedAction is reused.
                    if (cancelChanged || cancelClick === empty) {
                        cancelClick = KindedAction(0, onCancel)
                        composer.updateRememberedValue(cancelClick)
                    }
                    val onCancelClick = cancelClick as Function0<*>
                    composer.endReplaceGroup()
                    // padding comes before clickable, so the click area is the text inside the 16
                    // dp padding.
                    val cancelClickable = cancelPadded.clickable(onClick = onCancelClick as () -> Unit)
                    composer.startReplaceGroup(-1935494385)
                    var startBlock = composer.rememberedValue()
                    // Only an empty slot is filled; the stored block is a shared singleton, so it
                    // is never replaced.
                    if (startBlock === empty) {
                        startBlock = ConstrainAsBlock.ALIGN_START
                        composer.updateRememberedValue(startBlock)
                    }
                    val constrainStart = startBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    // Binds the clickable cancel text to cancelRef with the start-aligned
                    // constraints.
                    val cancelModifier = with(scope) { cancelClickable.constrainAs(cancelRef, constrainStart as (ConstrainScope) -> Unit) }
                    // The later typography read uses the same group key; sibling groups that share
                    // a key are told apart by their position.
                    composer.startReplaceGroup(1931536693)
                    val typographyLocal = LocalAppTypography
                    val typography = composer.consume(typographyLocal) as AppTypography
                    composer.endReplaceGroup()
                    val buttonStyle = typography.button
                    val textColor = Color.White
                    composer.invokeComposable { Text(cancelText, cancelModifier, textColor, style = buttonStyle) }
                    val titleText = composer.composeValue { stringResource(R.string.search_dialog_title) }
                    composer.startReplaceGroup(-1935478207)
                    var centerBlock = composer.rememberedValue()
                    if (centerBlock === empty) {
                        centerBlock = ConstrainAsBlock.CENTER_HORIZONTALLY
                        composer.updateRememberedValue(centerBlock)
                    }
                    val constrainCenter = centerBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    // The title has no click handler and no padding. It is centered both by its
                    // constraints and by its text alignment, and it uses the default text style
                    // because none is passed.
                    composer.invokeComposable { Text(titleText, with(scope) { modifier.constrainAs(titleRef, constrainCenter as (ConstrainScope) -> Unit) }, textColor, textAlign = TextAlign.Center,
                        ) }
                    val okText = composer.composeValue { stringResource(R.string.search_dialog_ok) }
                    val okPadded = modifier.padding(padding.dp)
                    composer.startReplaceGroup(-1935466725)
                    val confirm = onConfirm
                    // changed compares onConfirm by equality and changedInstance compares
                    // selection by identity, so a new list with equal contents still rebuilds the
                    // ok action.
                    val confirmChanged = composer.changed(confirm) or composer.changedInstance(selection)
                    var okClick = composer.rememberedValue()
                    if (confirmChanged || okClick === empty) {
                        okClick = EmptyItemsAction(confirm, false, selection)
                        composer.updateRememberedValue(okClick)
                    }
                    val onOkClick = okClick as Function0<*>
                    composer.endReplaceGroup()
                    val okClickable = okPadded.clickable(onClick = onOkClick as () -> Unit)
                    composer.startReplaceGroup(-1935464405)
                    var endBlock = composer.rememberedValue()
                    if (endBlock === empty) {
                        endBlock = ConstrainAsBlock.ALIGN_END
                        composer.updateRememberedValue(endBlock)
                    }
                    val constrainEnd = endBlock as Function1<*, *>
                    composer.endReplaceGroup()
                    val okModifier = with(scope) { okClickable.constrainAs(okRef, constrainEnd as (ConstrainScope) -> Unit) }
                    composer.startReplaceGroup(1931536693)
                    // The typography is read again in its own group instead of reusing the value
                    // read for the cancel text.
                    val okTypography = composer.consume(typographyLocal) as AppTypography
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(okText, okModifier, textColor, style = okTypography.button) }
                    // Closes the outer group opened after reset; start and end calls must pair up.
                    composer.endReplaceGroup()
                    // If composing the header changed the scope's helpers, barColor is scheduled
                    // through SideEffect, which runs after this composition is applied.
                    if (scope.helpersHashCode != helpersHashCode) {
                        composer.invokeComposable { SideEffect(barColor as () -> Unit) }
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val contentScope = barColor as AnimatedContentTransitionScopeImpl<Any?>
                val transition = state as Transition<Any?>
                // This is the same skip rule as kind 0, written as its negation: the item is
                // composed unless the low two bits equal 2 and the composer may skip.
                if ((changed and 3) != 2 || !composer.skipping) {
                    var specSlot = composer.rememberedValue()
                    val specFactory = onConfirm
                    val empty = Composer.Empty
                    // The spec is built only on the first composition; later changes to onConfirm
                    // or to the content scope leave the stored ContentTransform as it is.
                    if (specSlot === empty) {
                        specSlot = specFactory.invoke(contentScope) as ContentTransform
                        composer.updateRememberedValue(specSlot)
                    }
                    val spec = specSlot as ContentTransform
                    val segment = transition.segment
                    val targetHolder = transition
                    val segmentTarget = segment.targetState
                    val target = controller
                    // The slot records whether this item is the segment's target, so the exit is
                    // recomputed only when that answer flips. Example: when the segment target
                    // moves from A to B and this item's target is A, the flag goes from true to
                    // false, and the item gets the factory's initialContentExit.
                    val targetChanged = composer.changed(segmentTarget == target)
                    var transformSlot = composer.rememberedValue()
                    if (targetChanged || transformSlot === empty) {
                        // A matching target gets ExitTransition.b. Otherwise the factory is invoked again
                        // and the b of the fresh ContentTransform is used.
                        transformSlot = if (transition.segment.targetState == target) ExitTransition.None else (specFactory.invoke(contentScope) as ContentTransform).initialContentExit
                        composer.updateRememberedValue(transformSlot)
                    }
                    val transform = transformSlot as ExitTransition
                    var visibleSlot = composer.rememberedValue()
                    if (visibleSlot === empty) {
                        // ChildData is created once and then updated in place on each composition,
                        // so the same modifier instance stays in the chain.
                        visibleSlot = ChildData(target == targetHolder.targetState)
                        composer.updateRememberedValue(visibleSlot)
                    }
                    val visibility = visibleSlot as ChildData
                    // The spec's targetContentEnter is the enter transition handed to
                    // AnimatedEnterExitImpl.
                    val alignment = spec.targetContentEnter
                    val specChanged = composer.changedInstance(spec)
                    var layoutSlot = composer.rememberedValue()
                    if (specChanged || layoutSlot === empty) {
                        // The layout block depends only on spec and is rebuilt when spec changes.
                        // The item is measured as it is and placed at the spec's z-index.
                        layoutSlot = { scope: androidx.compose.ui.layout.MeasureScope, measurable: androidx.compose.ui.layout.Measurable, constraints: androidx.compose.ui.unit.Constraints ->
                            val placeable = measurable.measure(constraints)
                            scope.layout(placeable.width, placeable.height) { placeable.place(0, 0, spec.targetContentZIndex) }
                        }
                        composer.updateRememberedValue(layoutSlot)
                    }
                    val measure = layoutSlot as androidx.compose.ui.layout.MeasureScope.(androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult
                    val layoutModifier = Modifier.layout(measure)
                    // This compares with the transition's targetState, unlike the exit choice,
                    // which uses the segment's targetState.
                    val isTarget = target == targetHolder.targetState
                    visibility.isTarget = isTarget
                    val contentModifier = layoutModifier.then(visibility)
                    val sameTransition = state as Transition<Any?>
                    // The visibility predicate is true for states equal to target, and it is
                    // rebuilt when target changes identity.
                    val targetKeyChanged = composer.changedInstance(target)
                    var keySlot = composer.rememberedValue()
                    if (targetKeyChanged || keySlot === empty) {
                        keySlot = { value: Any? -> value == target }
                        composer.updateRememberedValue(keySlot)
                    }
                    val keyMatcher = keySlot as (Any?) -> Boolean
                    // The dispose rule reads transform, so it is rebuilt whenever the chosen exit
                    // changes.
                    val transformChanged = composer.changed(transform)
                    var transformSpecSlot = composer.rememberedValue()
                    if (transformChanged || transformSpecSlot === empty) {
                        // An item is disposed once it has exited, unless its exit holds it.
                        transformSpecSlot = { current: EnterExitState, next: EnterExitState ->
                            current == EnterExitState.PostExit && next == EnterExitState.PostExit && !transform.data.hold
                        }
                        composer.updateRememberedValue(transformSpecSlot)
                    }
                    // The body runs with the AnimatedVisibilityScope as receiver and passes that
                    // scope on to itemContent.
                    val body: @androidx.compose.runtime.Composable AnimatedVisibilityScope.() -> Unit = {
                        itemContent(selectedItems as SnapshotStateList<Any?>, target, contentScope, selectedIndices as androidx.compose.runtime.internal.ComposableLambda, this)
                    }
                    composer.invokeComposable {
                        AnimatedEnterExitImpl(sameTransition, keyMatcher, contentModifier, alignment, transform, transformSpecSlot as (EnterExitState, EnterExitState) -> Boolean, null, body)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

/**
 * The content of one item of the animated content: the item leaves the visible list and the size map when it is
 * disposed, records its target size and draws [content] for [target].
 */
@androidx.compose.runtime.Composable
private fun itemContent(
    currentlyVisible: SnapshotStateList<Any?>,
    target: Any?,
    rootScope: AnimatedContentTransitionScopeImpl<Any?>,
    content: androidx.compose.runtime.internal.ComposableLambda,
    scope: AnimatedVisibilityScope,
) {
    // Keyed on the visibility scope, so the cleanup runs when the item leaves composition or is
    // given a different scope.
    DisposableEffect(scope) {
        onDispose {
            currentlyVisible.remove(target)
            rootScope.targetSizeMap.remove(target)
        }
    }
    // Written on every composition, so the map entry is refreshed while the item stays composed;
    // the cast requires the scope to be an AnimatedVisibilityScopeImpl.
    rootScope.targetSizeMap[target] = (scope as AnimatedVisibilityScopeImpl).targetSize
    // remember has no key, so one AnimatedContentScopeImpl is built from the first scope and kept
    // while the item stays in composition.
    val contentScope = remember { AnimatedContentScopeImpl(scope) }
    // Passes 0 as changed, so the content lambda gets no stability information and decides for
    // itself whether to skip.
    content.invoke(contentScope, target, currentComposer, 0)
}
