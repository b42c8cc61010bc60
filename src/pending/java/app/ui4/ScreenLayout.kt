package app.ui4

import androidx.compose.runtime.Composer

class ScreenLayout(
    @JvmField val topContent: Function2<Any?, Any?, Any?>?,
    @JvmField val bottomContent: Function2<Any?, Any?, Any?>?,
    @JvmField val floatingContent: Function2<Any?, Any?, Any?>?,
    @JvmField val backgroundColor: Long,
    @JvmField val dialogState: Long,
    @JvmField val overlay: Long,
    @JvmField val sheetState: Long,
    @JvmField val hasVehicleDialog: u1.m_2,
) : Function2<Any?, Any?, Any?> {

    /**
     * This lays out up to three optional slots and then a final box. A null slot draws nothing but
     * still opens and closes a group.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        if (composer.O(changed and 1, (changed and 3) != 2)) {
            val columnModifier = g0.c_2.x(b2.q_2.a, h1.k_2.e)
            val columnPolicy = g0.u_2.a(g0.h_2.c, b2.d_2.D, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = b2.a_2.c(columnModifier, composer)
            val factory = b3.g_2.b
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = b3.g_2.g
            m1.h_2.r(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = b3.g_2.f
            m1.h_2.r(localMap, setLocalMap, composer)
            val setCompositeKeyHash = b3.g_2.j
            if (composer.S || composer.L() != compositeKeyHash) {
                a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = b3.g_2.d
            m1.h_2.r(materialized, setModifier, composer)

            val top = topContent
            if (top == null) {
                // Each slot's X key differs by one between the null and non-null branches. The
                // p(false) after it closes either one, so the groups stay balanced.
                composer.X(346092326)
            } else {
                composer.X(346092327)
                m1.h_2.a(
                    h1.u0_2.a.a(i2.v_2(backgroundColor)),
                    u1.n_2.c(-1128150638, h1.e_2(0, top), composer),
                    composer,
                    56
                )
            }
            composer.p(false)

            val bottom = bottomContent
            if (bottom == null) {
                composer.X(346396529)
            } else {
                composer.X(346396530)
                val textStyle = h1.q7_2.a(k1.n_2.f, composer)
                // top, not bottom, is passed as state, so ContentLambda id 0 aligns with D when
                // there is no top slot and with E otherwise.
                val bottomLambda = u1.n_2.c(71284337, ContentLambda(0, top, bottom), composer)
                j1.f_2.b(dialogState, textStyle, bottomLambda, composer, 384)
            }
            composer.p(false)

            val floating = floatingContent
            if (floating == null) {
                composer.X(347174009)
            } else {
                composer.X(347174010)
                val textStyle = h1.q7_2.a(k1.n_2.h, composer)
                val floatingLambda = u1.n_2.c(705583346, h1.e_2(1, floating), composer)
                j1.f_2.b(overlay, textStyle, floatingLambda, composer, 384)
            }
            composer.p(false)

            val endAlignment = b2.d_2.F
            val alignModifier = g0.u0_2(endAlignment)
            val boxPolicy = g0.n_2.d(b2.d_2.a, false)
            val boxKeyHash = composer.T.hashCode()
            val boxLocalMap = composer.l()
            val boxMaterialized = b2.a_2.c(alignModifier, composer)
            // The inner box reuses factory and the setters taken for the outer node.
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            m1.h_2.r(boxPolicy, setMeasurePolicy, composer)
            m1.h_2.r(boxLocalMap, setLocalMap, composer)
            if (composer.S || composer.L() != boxKeyHash) {
                a0.v_2.s(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            m1.h_2.r(boxMaterialized, setModifier, composer)
            val buttonStyle = h1.q7_2.a(k1.n_2.b, composer)
            j1.f_2.b(sheetState, buttonStyle, hasVehicleDialog, composer, 0)
            // The first p(true) closes the box and the second closes the outer node opened above.
            composer.p(true)
            composer.p(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
