package app.compose.generated

import androidx.compose.runtime.Composer

import com.eldetra.component.map.data.network.model.parameters.Parameter
import content.ContentLambda
import parameterlist.ListRows
import parameterselect.ParameterClickLambda
import weather.ForecastModel2
import weather.SlotStyle

/** Composable lambdas sharing one class; [arity] selects which body runs. */
class ParameterListLambda(
    @JvmField val capturedState: Any?,
    @JvmField val arity: Int,
    @JvmField val capturedSamples: Any?,
    @JvmField val capturedTimes: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * The arity fixed at construction picks the branch, and each branch casts the captured fields
     * to different types. A mismatched arity fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (arity) {
        0 -> {
            val composer = p1 as Composer
            // The else body is bypassed only when the low two bits of the second argument equal 2
            // and composer.skipping also returns true. For example, 6 and 3 = 2.
            if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (capturedState as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(
                    (capturedSamples as ForecastModel2).legend,
                    capturedTimes as SlotStyle,
                    composer,
                    0,
                )
            }
            Unit
        }
        1 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val thirdContent = capturedTimes as u1.m_2
            val secondContent = capturedSamples as u1.m_2
            val firstContent = capturedState as u1.m_2
            // Passes bit 0 of changed, and whether its low two bits differ from 2. For changed = 2
            // the second argument is false.
            if ((((changed and 3) != 2) || !composer.skipping)) {
                val modifier = g0.e2_2.d(b2.q_2.a, 1.0f)
                // Non-short-circuit `or` calls composer.f for all three contents on every pass, so
                // the call sequence never varies with the result.
                val argsChanged = composer.changed(firstContent) or composer.changed(secondContent) or composer.changed(thirdContent)
                var layoutContent = composer.rememberedValue()
                // The stored ContentLambda is reused unless one of the three contents changed or
                // the stored value is Composer.Empty.
                if (argsChanged || layoutContent === Composer.Empty) {
                    layoutContent = ContentLambda(firstContent, 12, secondContent, thirdContent)
                    composer.updateRememberedValue(layoutContent)
                }
                z2.x_2.b(modifier, layoutContent as Function2<Any?, Any?, Any?>, composer, 6, 0)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        2 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((((changed and 3) != 2) || !composer.skipping)) {
                val state = capturedState as y.s1_2
                val stateElement = h1.n4_2(state, 1)
                val modifier = b2.a_2.a(b2.q_2.a, stateElement)
                val content = capturedSamples as u1.m_2
                val contentScope = capturedTimes as h1.f7_2
                val measurePolicy = g0.n_2.d(b2.d_2.a, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = b2.a_2.c(modifier, composer)
                val factory = b3.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                val setKeyHash = b3.g_2.j
                // The key hash is written when composer.inserting is true, or when composer.rememberedValue() returns
                // something other than the current hash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                m1.h_2.r(materialized, b3.g_2.d, composer)
                content.invoke(contentScope, composer, 6)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            if ((((changed and 3) != 2) || !composer.skipping)) {
                val selected = capturedSamples as List<*>
                val onToggle = capturedTimes as Function1<Any?, Any?>
                val measurePolicy = g0.u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val modifier = b2.a_2.c(b2.q_2.a, composer)
                val factory = b3.g_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                m1.h_2.r(localMap, b3.g_2.f, composer)
                m1.h_2.l(composer, compositeKeyHash, b3.g_2.j)
                m1.h_2.o(composer, b3.g_2.k)
                m1.h_2.r(modifier, b3.g_2.d, composer)
                composer.startReplaceGroup(-437591780)
                for (item in capturedState as Iterable<*>) {
                    val parameter = item as Parameter
                    // Matching uses Parameter equality. A parameter listed twice in capturedState
                    // yields two rows, both marked selected if it is in the list.
                    val isSelected = selected.contains(parameter)
                    // Each row keeps its own stored click lambda. It is rebuilt only when onToggle
                    // or that row's parameter changed, or nothing usable is stored yet.
                    val argsChanged = composer.changed(onToggle) or composer.changedInstance(parameter)
                    var onClick = composer.rememberedValue()
                    if (argsChanged || onClick === Composer.Empty) {
                        onClick = ParameterClickLambda(onToggle, parameter, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    ListRows.ParameterRow(parameter, isSelected, onClick as Function1<Any?, Any?>, composer, 0)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
