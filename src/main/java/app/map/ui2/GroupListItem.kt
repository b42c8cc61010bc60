/*
 * Emits the four children of one group row inside a constraint layout: the group's drawable, its
 * name in bold, a 1 dp divider and an up-arrow turned by an animation. Each child gets a
 * constraint block kept in the composer's remembered slots, which are read in a fixed order, and a
 * modifier from constrainAs on its own reference. startReplaceGroup and endReplaceGroup bracket
 * the emitted content. onClick is passed to SideEffect only when the layout's helpers hash changes
 * during the pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map.ui2

import androidx.compose.runtime.Composer

import androidx.compose.animation.core.animateFloatAsState
import com.eldetra.component.map.data.network.model.parameters.Group
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import com.eldetra.component.map.ui.theme.InteractiveMapColors
import com.eldetra.component.map.ui.theme.LocalInteractiveMapColors
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.compose.composeValue
import app.compose.invokeComposable
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import pairconstraint.PairConstraint
import refconstraint.SingleRefConstraint

/**
 * Content of the constraint layout of one group row: the group icon, its name, a divider and an
 * arrow that is turned by 180 degrees while the group is not [expanded].
 */
class GroupListItem(
    @JvmField val visibilityState: MutableState<Unit>,
    @JvmField val scope: ConstraintLayoutScope,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val group: Group,
    @JvmField val expanded: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped and the last output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This state is written on every pass that isn't skipped, before any layout work.
        visibilityState.value = Unit

        // The hash is saved before reset so it can be compared with the value left after the
        // children are built.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        composer.startReplaceGroup(173434153)

        // apply returns its receiver, so refs is scope itself and each createRef below is called
        // on the layout scope.
        val refs = scope.apply { createRefs() }
        val iconRef = refs.createRef()
        val titleRef = refs.createRef()
        val dividerRef = refs.createRef()
        val arrowRef = refs.createRef()

        // Constraint blocks are kept in the composition and rebuilt only when the references they use change.

        /* ---- group icon */
        val iconModifier = Modifier.size(24.dp)
        // Remembered slots are read in call order, so the four remembered blocks must keep their
        // order. On the first pass the slot holds Composer.Empty, and the shared ALIGN_START block
        // is stored.
        var iconConstraints = composer.rememberedValue()
        if (iconConstraints === Composer.Empty) {
            iconConstraints = ConstraintLambda.ALIGN_START
            composer.updateRememberedValue(iconConstraints)
        }
        val constrainedIconModifier = scope.constrained(
            iconModifier,
            iconRef,
            iconConstraints as (ConstrainScope) -> Unit,
        )
        // painterResource is called inside composition with the group type's drawable id, and the
        // empty string is the content description.
        composer.invokeComposable { Image(
            composer.composeValue { painterResource(group.type.drawableId) },
            "",
            constrainedIconModifier,
            Alignment.Center,
            // contentScale, alpha and colour filter: defaults (changed 3128, defaults 112)
        ) }

        /* ---- group title */
        val iconChanged = composer.changed(iconRef)
        // composer.changed(iconRef) is true when the reference differs from the one recorded on
        // the last pass. In that case, or on the first pass, the title block is rebuilt against
        // iconRef.
        var titleConstraints = composer.rememberedValue()
        if (iconChanged || titleConstraints === Composer.Empty) {
            titleConstraints = SingleRefConstraint(iconRef, 7)
            composer.updateRememberedValue(titleConstraints)
        }
        val titleModifier = scope.constrained(
            Modifier,
            titleRef,
            titleConstraints as (ConstrainScope) -> Unit,
        )
        val fontSize = 14.sp
        // The text colour is read from LocalInteractiveMapColors through consume, and the text is
        // set at 14 sp and bold.
        composer.invokeComposable { Text(
            group.name,
            titleModifier,
            (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).onPrimaryContainer,
            fontSize,
            fontWeight = FontWeight.Bold,
            // the other arguments take the library's defaults (changed 1597440, defaults 262056)
        ) }

        /* ---- divider, 1 high */
        val refsChanged = composer.changed(titleRef) or composer.changed(arrowRef)
        // or, not ||, is used so both changed calls always run. Each call records its value in the
        // composer, and skipping the second would shift the slots that follow.
        var dividerConstraints = composer.rememberedValue()
        if (refsChanged || dividerConstraints === Composer.Empty) {
            dividerConstraints = PairConstraint(titleRef, arrowRef, 1)
            composer.updateRememberedValue(dividerConstraints)
        }
        // The modifier is built from the inside out: constrainAs first, then a 1 dp height, then a
        // rectangular background in onPrimaryContainer.
        composer.invokeComposable { Box(
            background(
                height(
                    scope.constrained(
                        Modifier,
                        dividerRef,
                        dividerConstraints as (ConstrainScope) -> Unit,
                    ),
                    1.dp,
                ),
                (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).onPrimaryContainer,
                RectangleShape,
            ),
        ) }

        /* ---- arrow, animated between 0 and 180 degrees */
        var arrowConstraints = composer.rememberedValue()
        // The arrow block uses no other reference, so it is stored once and reused.
        if (arrowConstraints === Composer.Empty) {
            arrowConstraints = ConstraintLambda.ALIGN_END
            composer.updateRememberedValue(arrowConstraints)
        }
        // rotationZ animates toward 0 while expanded and toward 180 otherwise. For example,
        // collapsing a row turns the up-arrow from 0 to 180 degrees, so it points down.
        val arrowModifier = layer(
            scope.constrained(
                Modifier,
                arrowRef,
                arrowConstraints as (ConstrainScope) -> Unit,
            ),
            (composer.composeValue { animateFloatAsState(if (expanded) 0.0f else 180.0f, label = "") }.value as Number)
                .toFloat(),
        )
        composer.invokeComposable { Icon(
            Icons.Default.KeyboardArrowUp,
            "",
            arrowModifier,
            (composer.consume(LocalInteractiveMapColors) as InteractiveMapColors).onPrimaryContainer,
        ) }

        // This closes the group opened by startReplaceGroup, and the two calls must stay paired.
        composer.endReplaceGroup()
        // SideEffect with onClick runs only when the helpers hash differs after the children are
        // built.
        if (scope.helpersHashCode != helpersHashCode) {
            composer.invokeComposable { SideEffect(onClick) }
        }
    }
}

/** [modifier] constrained in this layout: [ref]'s place is given by [block]. */
private fun ConstraintLayoutScope.constrained(
    modifier: Modifier,
    ref: ConstrainedLayoutReference,
    block: (ConstrainScope) -> Unit,
): Modifier = modifier.constrainAs(ref, block)

/** [modifier] at [height]. */
private fun height(modifier: Modifier, height: androidx.compose.ui.unit.Dp): Modifier = modifier.height(height)

/** [modifier] over a background of [color] in [shape]. */
private fun background(modifier: Modifier, color: androidx.compose.ui.graphics.Color, shape: androidx.compose.ui.graphics.Shape): Modifier =
    modifier.background(color, shape)

/** [modifier] drawn in a layer turned by [rotationZ] degrees. */
private fun layer(modifier: Modifier, rotationZ: Float): Modifier = modifier.graphicsLayer(rotationZ = rotationZ)
