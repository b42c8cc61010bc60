package app.map.ui2

import androidx.compose.runtime.Composer

import animation.EventSwitchMap
import com.eldetra.component.map.data.network.model.parameters.Group
import constraint.CompareSpotDetailPage
import constraint.ConstrainScope
import foundation.IconComponent
import app.ui.theme.ColorConverter
import icons.IconRef
import layout.FlingContinuation
import layout.ModifierBuilder
import app.ui4.AlertDialog2
import material.IconView
import pairconstraint.PairConstraint
import refconstraint.SingleRefConstraint
import resources.UnitValueRow
import runtime.Composers
import runtime.Effects
import androidx.compose.runtime.MutableState
import text.Colors
import theme.ThemeColors
import ui.theme.ThemeComponents
import ui.LayoutDirection
import app.coroutine.ModifierCompanion
import app.ui5.UiHelpers

/**
 * Content of the constraint layout of one group row: the group icon, its name, a divider and an
 * arrow that is turned by 180 degrees while the group is not [expanded].
 */
class GroupListItem(
    @JvmField val visibilityState: MutableState<Unit>,
    @JvmField val scope: CompareSpotDetailPage,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val group: Group,
    @JvmField val expanded: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        visibilityState.value = Unit

        // Hash taken before reset so that the end of this pass can tell whether the helpers
        // changed; onClick runs only then.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        // Closed by composer.end(false) below; an early return between the two would leave the
        // group open.
        composer.startReplaceGroup(173434153)

        val refs = scope.createRefs().owner as CompareSpotDetailPage
        val iconRef = refs.createRef()
        val titleRef = refs.createRef()
        val dividerRef = refs.createRef()
        val arrowRef = refs.createRef()

        // Constraint blocks are kept in the composition and rebuilt only when the references they use change.

        /* ---- group icon */
        val iconModifier = ModifierBuilder.size(ModifierCompanion.INSTANCE, 24)
        // Remembered values are read back by position, in the order icon, title, divider, arrow;
        // adding, removing or reordering a remembered read changes which value each one gets.
        var iconConstraints = composer.rememberedValue()
        if (iconConstraints === Composers.EMPTY) {
            iconConstraints = ConstraintLambda.ALIGN_START
            composer.updateRememberedValue(iconConstraints)
        }
        val constrainedIconModifier = CompareSpotDetailPage.constrainAs(
            iconModifier,
            iconRef,
            iconConstraints as (ConstrainScope) -> Unit,
        )
        IconComponent.image(
            UnitValueRow.painter(group.type.drawableId, composer, 0),
            "",
            constrainedIconModifier,
            LayoutDirection.ICON_ALIGNMENT,
            null,
            0.0f,
            null,
            composer,
            3128,
            112,
        )

        /* ---- group title */
        val iconChanged = composer.changed(iconRef)
        var titleConstraints = composer.rememberedValue()
        // The title block captures iconRef, so it is rebuilt whenever that reference differs from
        // the last composition.
        if (iconChanged || titleConstraints === Composers.EMPTY) {
            titleConstraints = SingleRefConstraint(iconRef, 7)
            composer.updateRememberedValue(titleConstraints)
        }
        val titleModifier = CompareSpotDetailPage.constrainAs(
            ModifierCompanion.INSTANCE,
            titleRef,
            titleConstraints as (ConstrainScope) -> Unit,
        )
        val fontSize = UiHelpers.sp(14)
        AlertDialog2.text(
            group.name,
            titleModifier,
            (composer.consume(ThemeComponents.defaultStyle) as ThemeColors).content,
            fontSize,
            Colors.TITLE,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            1597440,
            0,
            262056,
        )

        /* ---- divider, 1 high */
        val refsChanged = composer.changed(titleRef) or composer.changed(arrowRef)
        // Non-short-circuit or, so both changed() calls always run and keep their positions in the
        // composition.
        var dividerConstraints = composer.rememberedValue()
        if (refsChanged || dividerConstraints === Composers.EMPTY) {
            dividerConstraints = PairConstraint(titleRef, arrowRef, 1)
            composer.updateRememberedValue(dividerConstraints)
        }
        FlingContinuation.box(
            IconComponent.background(
                ModifierBuilder.height(
                    CompareSpotDetailPage.constrainAs(
                        ModifierCompanion.INSTANCE,
                        dividerRef,
                        dividerConstraints as (ConstrainScope) -> Unit,
                    ),
                    1,
                ),
                (composer.consume(ThemeComponents.defaultStyle) as ThemeColors).content,
                ColorConverter.RECTANGLE_SHAPE,
            ),
            composer,
            0,
        )

        /* ---- arrow, animated between 0 and 180 degrees */
        var arrowConstraints = composer.rememberedValue()
        // The arrow block uses no reference, so it is created once and kept.
        if (arrowConstraints === Composers.EMPTY) {
            arrowConstraints = ConstraintLambda.ALIGN_END
            composer.updateRememberedValue(arrowConstraints)
        }
        // Rotation is 0 degrees while expanded and 180 while collapsed; the value animates when
        // expanded flips.
        val arrowModifier = ColorConverter.graphicsLayer(
            CompareSpotDetailPage.constrainAs(
                ModifierCompanion.INSTANCE,
                arrowRef,
                arrowConstraints as (ConstrainScope) -> Unit,
            ),
            0.0f,
            0.0f,
            0.0f,
            (EventSwitchMap.animateFloat(if (expanded) 0.0f else 180.0f, null, "", composer, 3072, 22).value as Number)
                .toFloat(),
            null,
            524031,
        )
        IconView.icon(
            IconRef.expandIcon(),
            "",
            arrowModifier,
            (composer.consume(ThemeComponents.defaultStyle) as ThemeColors).content,
            composer,
            48,
            0,
        )

        composer.end(false)
        // onClick is registered as a side effect only when this pass changed the helpers' hash.
        if (scope.helpersHashCode != helpersHashCode) {
            Effects.sideEffect(onClick, composer)
        }
    }
}
