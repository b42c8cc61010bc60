/*
 * Acts as a three-argument composable body whose invoke picks one of two layouts by kind,
 * receiving a scope or content lambda, the Composer and a changed-flags integer. Kind 0 draws a
 * horizontal divider in a lazy list item, sized from a measured height plus two Dp states and
 * colored from LocalAppColors. Any other kind shows a snackbar item: it remembers a hide callback,
 * alpha and scale Animatables and their effects, then wraps content in a Box with graphicsLayer
 * and semantics. The four stored values are cast per kind on every call, so a value of the wrong
 * type throws ClassCastException.
 */
package app.compose.generated

import androidx.compose.runtime.Composer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.invokeComposable
import androidx.compose.runtime.MutableState
import theme.AppColors
import theme.LocalAppColors

/**
 * The meaning of primary, secondary, tertiary and label depends on kind. For kind 0 they are a
 * Density, two Dp states and a MutableState holding an IntSize. For other kinds they are the shown
 * SnackbarData, the compared SnackbarData, a FadeInFadeOutState and a label String.
 */
class ContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val label: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Only kind 0 selects the divider branch; every other value, negative ones included, takes
        // the snackbar branch.
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                // p3 is read as any Number and narrowed to Int, so a Long flag value keeps only
                // its low 32 bits.
                val changed = (p3 as Number).toInt()
                // When bits 0x11 of changed equal exactly 16 and composer.skipping holds, the divider
                // is skipped through composer.skipToGroupEnd(); any other combination redraws it.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = Modifier.padding(horizontal = 7f.dp)
                    // These casts run only when the body is not skipped, so a wrongly typed value
                    // fails only on an actual recomposition.
                    val density = primary as Density
                    val firstOffset = secondary as State<*>
                    val secondOffset = tertiary as State<*>
                    // Lower 32 bits of the packed size value, plus both offsets
                    val itemModifier = paddedModifier.height(
                        with(density) { ((label as MutableState<*>).value as IntSize).height.toDp() } +
                            (firstOffset.value as Dp) +
                            (secondOffset.value as Dp)
                    )
                    // The replace group isolates the composition-local read; its key must stay the
                    // same between compositions for the slot table to line up.
                    composer.startReplaceGroup(-1816442436)
                    @OptIn(androidx.compose.runtime.InternalComposeApi::class) val colors = composer.consume(LocalAppColors) as AppColors
                    composer.endReplaceGroup()
                    // The divider takes the primary border color of the current theme and the
                    // combined height modifier.
                    composer.invokeComposable { HorizontalDivider(itemModifier, color = colors.borders().primary()) }
                }
            }
            else -> {
                val content = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val labelText = label as String
                val theme = tertiary as FadeInFadeOutState
                val item = primary as SnackbarData
                // Bit 4 or 2 is set only when bits 6 are still clear, depending on
                // composer.changedInstance(content).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(content)) 4 else 2
                }
                // Example: a caller passes 16 with bits 6 clear and the same content instance, so
                // changed becomes 18 and, while composer.skipping holds, the whole body is
                // skipped.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    // selected is true when the shown item equals the compared one; it keys both
                    // effects and sets both animations' starting values.
                    val selected = item == (secondary as SnackbarData)
                    val effectsSpec: AnimationSpec<Float> = spring(dampingRatio = 1f, stiffness = 3800f)
                    // Bitwise or is used instead of || so both changed checks always run, keeping
                    // every call in the same position in the slot table.
                    val changedCallback = composer.changed(item) or composer.changedInstance(theme)
                    var it = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changedCallback || it === empty) {
                        // The callback is rebuilt only when item or theme changes, so the effect
                        // keyed on it sees a stable instance otherwise.
                        it = { theme.onItemHidden(item) }
                        composer.updateRememberedValue(it)
                    }
                    val onSelected = it as () -> Unit
                    it = composer.rememberedValue()
                    if (it === empty) {
                        // This Animatable is created once and never rebuilt; a later change of
                        // selected does not reset it, only the launched effect moves it. A
                        // selected item starts at alpha 0, others at 1.
                        it = Animatable(if (!selected) 1.0f else 0.0f)
                        composer.updateRememberedValue(it)
                    }
                    val indicatorAlpha = it as Animatable<Float, *>
                    val changedAlphaEffect = composer.changedInstance(indicatorAlpha) or composer.changed(selected) or composer.changedInstance(effectsSpec) or composer.changed(onSelected)
                    it = composer.rememberedValue()
                    if (changedAlphaEffect || it === empty) {
                        it = FadeInFadeOutState.alphaEffect(indicatorAlpha, selected, effectsSpec, onSelected)
                        composer.updateRememberedValue(it)
                    }
                    val alphaEffect = it as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    // LaunchedEffect restarts its coroutine whenever selected or the remembered
                    // alpha effect changes, cancelling the previous run.
                    composer.invokeComposable { LaunchedEffect(selected, alphaEffect) }
                    val alphaState = indicatorAlpha.asState()
                    val spatialSpec: AnimationSpec<Float> = spring(dampingRatio = 0.9f, stiffness = 1400f)
                    it = composer.rememberedValue()
                    if (it === empty) {
                        // A selected item starts at scale 0.8, others at 1.
                        it = Animatable(if (!selected) 1.0f else 0.8f)
                        composer.updateRememberedValue(it)
                    }
                    val scaleAnimatable = it as Animatable<Float, *>
                    val changedScaleEffect = composer.changedInstance(scaleAnimatable) or composer.changed(selected) or composer.changedInstance(spatialSpec)
                    it = composer.rememberedValue()
                    if (changedScaleEffect || it === empty) {
                        it = FadeInFadeOutState.scaleEffect(scaleAnimatable, selected, spatialSpec)
                        composer.updateRememberedValue(it)
                    }
                    val scaleEffect = it as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                    composer.invokeComposable { LaunchedEffect(selected, scaleEffect) }
                    val scaleState = scaleAnimatable.asState()
                    // Reading the animated state values here makes this composition read them
                    // again on every animation frame, so the layer updates as the values change.
                    val scaleX = scaleState.value
                    val scaleY = scaleState.value
                    val alpha = alphaState.value
                    val layerModifier = Modifier.graphicsLayer(scaleX = scaleX, scaleY = scaleY, alpha = alpha)
                    val changedSemantics = composer.changed(selected) or composer.changed(item) or composer.changed(labelText)
                    it = composer.rememberedValue()
                    if (changedSemantics || it === empty) {
                        it = FadeInFadeOutState.semantics(selected, labelText, item)
                        composer.updateRememberedValue(it)
                    }
                    val semanticsModifier = layerModifier.semantics(false, it as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                    // Hosts the content in a Box (the layout node begun and ended around content.invoke).
                    // Only bits 0xe of changed are passed on to content.
                    composer.invokeComposable { Box(semanticsModifier) { content.invoke(currentComposer, changed and 0xe) } }
                } else {
                    // With nothing changed and skipping allowed, the composer jumps past this
                    // body's group and keeps its earlier output.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
