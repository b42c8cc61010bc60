package app.search.compose

import androidx.compose.runtime.Composer

import app.dispatch.w_2
import actions.ArgumentAction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.coroutine.q_2
import com.eldetra.component.search.R
import app.ui4.w6_2
import app.ui.theme.v_2
import j4.i_2
import app.coroutine3.i0_2
import app.coroutine3.j2_2
import app.coroutine3.l
import androidx.compose.runtime.MutableState
import theme.AppTypography
import theme.LocalAppTypography
import x.j_2
import x.n_2
import x.p0_2
import x.y_2
import y.s1_2
import z2.a0_2
import z2.x_2

/**
 * Kind 0 draws the search dialog's header row (cancel, title, ok); kind 1 draws one item of an
 * animated content transition.
 */
class SearchDialogContent : Function2<Any?, Any?, Any?> {
    /**
     * For kind 0, state holds a MutableState, controller an i_2, selectedItems the cancel callback,
     * onConfirm the ok callback and selectedIndices the selection list. For kind 1, state holds
     * the s1_2 transition, barColor the n_2 content scope and onConfirm a factory returning y_2.
     */
    @JvmField
    val kind: Int

    @JvmField
    val state: Any

    @JvmField
    val controller: Any?

    @JvmField
    val barColor: Any

    @JvmField
    val selectedItems: Any

    @JvmField
    val onConfirm: Function1<Any?, Any?>

    @JvmField
    val selectedIndices: Any

    constructor(
        state: MutableState,
        controller: i_2,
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

    constructor(
        state: s1_2,
        controller: Any?,
        onConfirm: Function1<Any?, Any?>,
        barColor: n_2,
        selectedItems: SnapshotStateList<*>,
        selectedIndices: u1.m_2
    ) {
        kind = 1
        this.state = state
        this.controller = controller
        this.onConfirm = onConfirm
        this.barColor = barColor
        this.selectedItems = selectedItems
        this.selectedIndices = selectedIndices
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val selection = selectedIndices as List<*>
                val onCancel = selectedItems as Function0<*>
                val scope = controller as i_2
                // When the low two bits of changed equal 2 and composer.skipping returns true, the
                // whole row is skipped through composer.skipToGroupEnd().
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as MutableState).value = Unit
                    val helpersHashCode = scope.b
                    scope.e()
                    composer.X(128956122)
                    // The three refs are taken in the order cancel, title, ok. Each constraint
                    // block below uses its own one.
                    val refs = scope.d().b as i_2
                    val cancelRef = refs.c()
                    val titleRef = refs.c()
                    val okRef = refs.c()
                    val cancelText = lv.d_2.P(R.string.search_dialog_cancel, composer)
                    // The 16f padding is applied to cancel and ok only. The title uses the bare
                    // modifier.
                    val padding = 16f
                    val modifier = q_2.a
                    val cancelPadded = g0.c_2.y(modifier, padding)
                    composer.X(-1935496496)
                    val cancelChanged = composer.f(onCancel)
                    var cancelClick = composer.L()
                    val empty = l.a
                    // l.a marks an empty slot. The click action is rebuilt when onCancel changed,
                    // otherwise the stored one is reused.
                    if (cancelChanged || cancelClick === empty) {
                        cancelClick = ClickAction(0, onCancel)
                        composer.i0(cancelClick)
                    }
                    val onCancelClick = cancelClick as Function0<*>
                    composer.p(false)
                    val cancelClickable = w_2.k(cancelPadded, onCancelClick)
                    composer.X(-1935494385)
                    var startBlock = composer.L()
                    // The constraint blocks are shared singletons, so they are stored once with no
                    // change key.
                    if (startBlock === empty) {
                        startBlock = ConstrainAsBlock.ALIGN_START
                        composer.i0(startBlock)
                    }
                    val constrainStart = startBlock as Function1<*, *>
                    composer.p(false)
                    val cancelModifier = i_2.b(cancelClickable, cancelRef, constrainStart)
                    composer.X(1931536693)
                    val typographyLocal = LocalAppTypography
                    val typography = composer.j(typographyLocal) as AppTypography
                    composer.p(false)
                    val buttonStyle = typography.button
                    val textColor = v_2.e
                    w6_2.b(cancelText, cancelModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, buttonStyle, composer, 384, 0, 65528)
                    val titleText = lv.d_2.P(R.string.search_dialog_title, composer)
                    composer.X(-1935478207)
                    var centerBlock = composer.L()
                    if (centerBlock === empty) {
                        centerBlock = ConstrainAsBlock.CENTER_HORIZONTALLY
                        composer.i0(centerBlock)
                    }
                    val constrainCenter = centerBlock as Function1<*, *>
                    composer.p(false)
                    w6_2.b(titleText, i_2.b(modifier, titleRef, constrainCenter), textColor, 0L, null, null, 0L, x3.k_2(3), 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 130552)
                    val okText = lv.d_2.P(R.string.search_dialog_ok, composer)
                    val okPadded = g0.c_2.y(modifier, padding)
                    composer.X(-1935466725)
                    val confirm = onConfirm
                    // `or` evaluates both composer calls every time, while `||` would skip
                    // composer.h when composer.f already returned true.
                    val confirmChanged = composer.f(confirm) or composer.h(selection)
                    var okClick = composer.L()
                    if (confirmChanged || okClick === empty) {
                        okClick = ArgumentAction(confirm, 3, selection)
                        composer.i0(okClick)
                    }
                    val onOkClick = okClick as Function0<*>
                    composer.p(false)
                    val okClickable = w_2.k(okPadded, onOkClick)
                    composer.X(-1935464405)
                    var endBlock = composer.L()
                    if (endBlock === empty) {
                        endBlock = ConstrainAsBlock.ALIGN_END
                        composer.i0(endBlock)
                    }
                    val constrainEnd = endBlock as Function1<*, *>
                    composer.p(false)
                    val okModifier = i_2.b(okClickable, okRef, constrainEnd)
                    composer.X(1931536693)
                    val okTypography = composer.j(typographyLocal) as AppTypography
                    composer.p(false)
                    w6_2.b(okText, okModifier, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, okTypography.button, composer, 384, 0, 65528)
                    composer.p(false)
                    if (scope.b != helpersHashCode) {
                        i0_2.g(barColor as Function0<*>, composer)
                    }
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val contentScope = barColor as n_2
                val transition = state as s1_2
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    var specSlot = composer.L()
                    val specFactory = onConfirm
                    val empty = l.a
                    if (specSlot === empty) {
                        // The spec is built only when the slot is empty. A later change of
                        // onConfirm does not rebuild it.
                        specSlot = specFactory.invoke(contentScope) as y_2
                        composer.i0(specSlot)
                    }
                    val spec = specSlot as y_2
                    val segment = transition.f()
                    val targetHolder = transition.d
                    val segmentTarget = segment.a()
                    val target = controller
                    // This records whether the segment target equals this item's target. The
                    // transform is recomputed only when that comparison changes.
                    val targetChanged = composer.g(segmentTarget == target)
                    var transformSlot = composer.L()
                    if (targetChanged || transformSlot === empty) {
                        // A matching target gets p0_2.b. Otherwise the factory is invoked again
                        // and the b of the fresh y_2 is used.
                        transformSlot = if (transition.f().a() == target) p0_2.b else (specFactory.invoke(contentScope) as y_2).b
                        composer.i0(transformSlot)
                    }
                    val transform = transformSlot as p0_2
                    var visibleSlot = composer.L()
                    if (visibleSlot === empty) {
                        visibleSlot = j_2(target == (targetHolder as j2_2).value)
                        composer.i0(visibleSlot)
                    }
                    val visibility = visibleSlot as j_2
                    val alignment = spec.a
                    val specChanged = composer.h(spec)
                    var layoutSlot = composer.L()
                    if (specChanged || layoutSlot === empty) {
                        // The layout block depends only on spec and is rebuilt when spec changes.
                        layoutSlot = a0_2(spec, 2)
                        composer.i0(layoutSlot)
                    }
                    val measure = layoutSlot as Function3<*, *, *, *>
                    val layoutModifier = x_2.l(q_2.a, measure)
                    val isTarget = target == (targetHolder as j2_2).value
                    val visibleState = visibility.a
                    (visibleState as j2_2).value = isTarget
                    val contentModifier = layoutModifier.e(visibility)
                    val sameTransition = state as s1_2
                    val targetKeyChanged = composer.h(target)
                    var keySlot = composer.L()
                    if (targetKeyChanged || keySlot === empty) {
                        keySlot = bq.k_2(target, 1)
                        composer.i0(keySlot)
                    }
                    val keyMatcher = keySlot as Function1<*, *>
                    val transformChanged = composer.f(transform)
                    var transformSpecSlot = composer.L()
                    if (transformChanged || transformSpecSlot === empty) {
                        transformSpecSlot = b2.n_2(transform, 8)
                        composer.i0(transformSpecSlot)
                    }
                    x.t_2.a(sameTransition, keyMatcher, contentModifier, alignment, transform, transformSpecSlot as Function2<*, *, *>,
                        u1.n_2.c(-143346359, x.e_2(selectedItems as SnapshotStateList<*>, target, contentScope, selectedIndices as u1.m_2), composer),
                        composer, 12582912)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
