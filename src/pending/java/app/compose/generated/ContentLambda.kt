package app.compose.generated

import androidx.compose.runtime.Composer

import g0.e2_2
import app.ui4.i1_2
import app.ui4.r5_2
import app.ui4.t5_2
import app.ui4.y3_2
import app.ui.theme.c0_2
import local.ColorsLocal
import app.coroutine3.i0_2
import app.coroutine3.j2_2
import app.coroutine3.s2_2
import androidx.compose.runtime.MutableState
import theme.AppColors

class ContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val label: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                p1 as i0.b_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 0x11 of changed equal exactly 16 and composer.skipping holds, the divider
                // is skipped through composer.skipToGroupEnd(); any other combination redraws it.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val paddedModifier = g0.c_2.A(b2.q_2.a, 7f, 0.0f, 2)
                    val density = primary as d4.c_2
                    val firstOffset = secondary as s2_2
                    // For example, a packed value of 0x0000000A_00000014 keeps only 0x14 = 20
                    // before density.e0 converts it.
                    val secondOffset = tertiary as s2_2
                    // Lower 32 bits of the packed size value, plus both offsets
                    val itemModifier = e2_2.e(
                        paddedModifier,
                        density.e0((((label as MutableState).value as d4.l).a and 0xffffffffL).toInt()) +
                            (firstOffset.value as d4.f_2).a +
                            (secondOffset.value as d4.f_2).a
                    )
                    composer.startReplaceGroup(-1816442436)
                    val colors = composer.consume(ColorsLocal.localColors) as AppColors
                    composer.endReplaceGroup()
                    y3_2.o(itemModifier, 0.0f, colors.palette().dividerColor(), composer, 0, 2)
                }
            }
            else -> {
                val content = p1 as (Composer, Int) -> Unit
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                val labelText = label as String
                val theme = tertiary as i1_2
                val item = primary as t5_2
                // Bit 4 or 2 is set only when bits 6 are still clear, depending on
                // composer.changedInstance(content).
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(content)) 4 else 2
                }
                // The branch is skipped when bits 0x13 equal 18, unless composer.O decides
                // otherwise from bit 1.
                if ((((changed and 0x13) != 18) || !composer.skipping)) {
                    val selected = item == (secondary as t5_2)
                    val effectsSpec = y3_2.t(k1.y_2.FastEffects, composer)
                    val changedCallback = composer.changed(item) or composer.changedInstance(theme)
                    // The stored callback is reused until item or theme changes, or the slot still
                    // holds the empty sentinel.
                    var it = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changedCallback || it === empty) {
                        it = a0.x_2(17, item, theme)
                        composer.updateRememberedValue(it)
                    }
                    val onSelected = it as () -> Unit
                    it = composer.rememberedValue()
                    if (it === empty) {
                        // This start value is set once: 1.0 when unselected, 0.0 when selected.
                        // Later changes come only from the effect built below.
                        it = y.d_2.a(if (!selected) 1.0f else 0.0f)
                        composer.updateRememberedValue(it)
                    }
                    val indicatorAlpha = it as y.c_2
                    val changedAlphaEffect = composer.changedInstance(indicatorAlpha) or composer.changed(selected) or composer.changedInstance(effectsSpec) or composer.changed(onSelected)
                    it = composer.rememberedValue()
                    if (changedAlphaEffect || it === empty) {
                        it = a0.j_2(indicatorAlpha, selected, effectsSpec, onSelected, null)
                        composer.updateRememberedValue(it)
                    }
                    i0_2.f(selected, it as Function2<Any?, Any?, Any?>, composer)
                    val alphaState = indicatorAlpha.c
                    val spatialSpec = y3_2.t(k1.y_2.FastSpatial, composer)
                    it = composer.rememberedValue()
                    if (it === empty) {
                        // Scale starts at 1.0 when unselected and 0.8 when selected, and is
                        // likewise set only once.
                        it = y.d_2.a(if (!selected) 1.0f else 0.8f)
                        composer.updateRememberedValue(it)
                    }
                    val scaleAnimatable = it as y.c_2
                    val changedScaleEffect = composer.changedInstance(scaleAnimatable) or composer.changed(selected) or composer.changedInstance(spatialSpec)
                    it = composer.rememberedValue()
                    if (changedScaleEffect || it === empty) {
                        it = cn.u_2(scaleAnimatable, selected, spatialSpec, null)
                        composer.updateRememberedValue(it)
                    }
                    i0_2.f(selected, it as Function2<Any?, Any?, Any?>, composer)
                    val scaleState = scaleAnimatable.c
                    // Both axes read the same value, so the scale stays uniform.
                    val scaleX = ((scaleState.b as j2_2).value as Number).toFloat()
                    val scaleY = ((scaleState.b as j2_2).value as Number).toFloat()
                    val alpha = ((alphaState.b as j2_2).value as Number).toFloat()
                    val layerModifier = c0_2.p(b2.q_2.a, scaleX, scaleY, alpha, 0.0f, null, 131064)
                    val changedSemantics = composer.changed(selected) or composer.changed(item) or composer.changed(labelText)
                    it = composer.rememberedValue()
                    if (changedSemantics || it === empty) {
                        it = r5_2(selected, labelText, item)
                        composer.updateRememberedValue(it)
                    }
                    val semanticsModifier = j3.o_2.a(layerModifier, false, it as Function1<Any?, Any?>)
                    val measurePolicy = g0.n_2.d(b2.d_2.a, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = b2.a_2.c(semanticsModifier, composer)
                    val nodeConstructor = b3.g_2.b
                    // Emits the layout node that hosts the content
                    composer.startReusableNode()
                    // composer.inserting selects between building a node with nodeConstructor and reusing
                    // the existing one.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setKeyHash = b3.g_2.j
                    // The key hash is written on creation or when the stored value differs from
                    // it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    m1.h_2.r(materializedModifier, b3.g_2.d, composer)
                    // Only bits 0xe of changed are passed on to content.
                    content.invoke(composer, changed and 0xe)
                    // This runs after content, so content is emitted inside the node begun above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
