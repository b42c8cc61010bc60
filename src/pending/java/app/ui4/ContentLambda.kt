package app.ui4

import androidx.compose.runtime.Composer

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
        when (id) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // Ids 0 to 8 run the body only when O accepts bit 0 of changed and whether its low
                // two bits differ from 2. For example, changed = 6 gives 0 and false. Otherwise R
                // runs instead.
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val paddedModifier = b2.a_2.let { g0.c_2.x(b2.q_2.a, h1.k_2.g) }
                    val contentAlignment: b2.g_2 =
                        if (state as Function2<Any?, Any?, Any?>? == null) b2.d_2.D else b2.d_2.E
                    val modifier = paddedModifier.e(g0.u0_2(contentAlignment))
                    val innerContent = content as Function2<Any?, Any?, Any?>
                    val measurePolicy = g0.n_2.d(b2.d_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(modifier, composer)
                    val factory = b3.g_2.b
                    // p(true) at the end closes what b0 opens here, so the two stay paired around
                    // the child content. This b0, k or l0, r, content, p(true) order repeats in
                    // every node branch below.
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeKeyHash = b3.g_2.j
                    // The hash is written on the S path, or when L() holds a different value. An
                    // unchanged hash is skipped.
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    innerContent.invoke(composer, 0)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val minWidth = h1.v_2.c
                    val minHeight = h1.v_2.d
                    // state must be a g0.s1_2 here, and content a three-argument function, or the
                    // casts throw.
                    val modifier = g0.c_2.x(g0.e2_2.a(b2.q_2.a, minWidth, minHeight), state as g0.s1_2)
                    val arrangement: e6.h_2 = g0.h_2.e
                    val alignment: b2.h_2 = b2.d_2.p
                    val rowContent = content as Function3<Any?, Any?, Any?, Any?>
                    val measurePolicy = g0.y1_2.a(arrangement, alignment, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(modifier, composer)
                    val factory = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeKeyHash = b3.g_2.j
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    rowContent.invoke(g0.c2_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    h1.w6_2.a((state as h1.o7_2).j, content as u1.m_2, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val boxContent = state as u1.m_2
                    // This is the reverse of id 8: state holds the content and content holds the
                    // scope.
                    val boxScope = content as h1.f4_2
                    val measurePolicy = g0.n_2.d(b2.d_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(b2.q_2.a, composer)
                    val factory = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeKeyHash = b3.g_2.j
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    boxContent.invoke(boxScope, composer, 6)
                    composer.p(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val itemContent = state as u1.m_2
                    // content may be null by its declared type, but item!! throws
                    // NullPointerException when it is.
                    val item = content as h1.t5_2?
                    itemContent.invoke(item!!, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    (state as u1.m_2).invoke(content as ArrayList<*>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val holder = state as m1.w0_2
                    var remembered = composer.L()
                    // The callback is built once, when L() returns m1.l.a. holder is not compared,
                    // so the first holder stays in use.
                    if (remembered == m1.l.a) {
                        remembered = ap.h_2(holder, 20)
                        composer.i0(remembered)
                    }
                    val callback = remembered as Function1<Any?, Any?>
                    val modifier = z2.x_2.o(b2.q_2.a, callback)
                    val boxContent = content as u1.m_2
                    val measurePolicy = g0.n_2.d(b2.d_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(modifier, composer)
                    val factory = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeKeyHash = b3.g_2.j
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    // The node is closed through a_2.o with boxContent rather than a direct
                    // p(true).
                    com.google.android.gms.internal.play_billing.a_2.o(0, boxContent, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val label = state as String
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    val labelChanged = composer.f(label)
                    var remembered = composer.L()
                    // This is rebuilt when label changed or nothing is stored yet, so the
                    // properties always follow the current label.
                    if (labelChanged || remembered == m1.l.a) {
                        remembered = a0.m1_2(label, 11)
                        composer.i0(remembered)
                    }
                    val properties = remembered as Function1<Any?, Any?>
                    val modifier = j3.o_2.a(b2.q_2.a, false, properties)
                    val boxContent = content as u1.m_2
                    val measurePolicy = g0.n_2.d(b2.d_2.a, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = b2.a_2.c(modifier, composer)
                    val factory = b3.g_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.l0()
                    }
                    m1.h_2.r(measurePolicy, b3.g_2.g, composer)
                    m1.h_2.r(localMap, b3.g_2.f, composer)
                    val setCompositeKeyHash = b3.g_2.j
                    if (composer.S || composer.L() != compositeKeyHash) {
                        a0.v_2.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    m1.h_2.r(materialized, b3.g_2.d, composer)
                    com.google.android.gms.internal.play_billing.a_2.o(0, boxContent, composer, true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.O(changed and 1, (changed and 3) != 2)) {
                    (state as Function3<Any?, Any?, Any?, Any?>).invoke(content as j1.s0_2, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val index = (p1 as Number).toInt()
                // Here p1 is an index, not a composer, and this branch does no composition at all.
                val provider = p2 as Provider
                // Stores the provider chosen for the parameter at this index.
                (content as lr.q_2).j.put(index, provider)
            }
            10 -> {
                val composer = p1 as Composer
                // R runs only when the low two bits equal 2 and A() is true. For example, changed
                // = 6 with A() false still runs the body.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (state as q8.l).g.invoke(content as p8.j_2, composer, 0)
                }
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    cc.g_2.i(state as y1.b_2, content as u1.m_2, composer, 0)
                }
            }
            12 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val entry = state as p8.j_2
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // entry.b must be a q8.h_2 and content an x.i_2, or the casts throw.
                    val destination = entry.b
                    (destination as q8.h_2).f.invoke(content as x.i_2, entry, composer, 0)
                }
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val onEdit = content as Function0<Any?>
                // An empty list draws nothing and calls neither R nor X.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (!(state as List<*>).isEmpty()) {
                    // Each X in this branch is closed by the p(false) after it, whether or not the
                    // remembered value is rebuilt.
                    composer.X(560258738)
                    val onEditChanged = composer.f(onEdit)
                    var remembered = composer.L()
                    // This is rebuilt when onEdit changes, so the click always calls the current
                    // callback.
                    if (onEditChanged || remembered == m1.l.a) {
                        remembered = yo.b_2(1, onEdit)
                        composer.i0(remembered)
                    }
                    val onClick = remembered as Function0<Any?>
                    composer.p(false)
                    val modifier = a0.w_2.k(b2.q_2.a, onClick)
                    val label = lv.d_2.P(R.string.home_favorites_edit, composer)
                    composer.X(-1816442436)
                    val colors = composer.j(rs.a_2.a) as ln.b_2
                    composer.p(false)
                    val textColor = colors.b().a()
                    composer.X(1931536693)
                    val typography = composer.j(rs.e_2.a) as rs.d_2
                    composer.p(false)
                    // Only label, modifier, textColor and typography.c vary here; the other
                    // arguments are passed as fixed values.
                    h1.w6_2.b(
                        label,
                        modifier,
                        textColor,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        typography.c,
                        composer,
                        0,
                        0,
                        65528
                    )
                }
            }
        }
        return Unit
    }
}
