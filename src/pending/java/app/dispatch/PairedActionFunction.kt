/*
 * Bundles two captured objects, an int value and a kind into one Function1. Kind 0 places child
 * through z2.g1_2.s at an offset clamped by value, and kind 1 scans slot groups in observer.a,
 * handling entries whose stored token in c differs from value. Any other kind measures through
 * o0.n0_2.k, passes the result to scrollerPosition.b and places child at the negated, rounded
 * position. Each branch casts p1 to its own type.
 */
package app.dispatch

/** Function that dispatches on [kind] over two captured objects and an int [value]. */
class PairedActionFunction(
    @JvmField val first: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {

    /**
     * Sets kind to 2, which invoke handles in its else branch.
     */
    constructor(first: o0.o1_2, second: z2.h1_2, value: Int) : this(first, value, 2, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scrollable = first as a0.o2_2
                val child = second as z2.h1_2
                val drawScope = p1 as z2.g1_2
                // max is at least 0, and dx is minus the smaller of max and value. Example: max 50
                // and value 80 give dx = -50. G decides whether that offset is applied to y or to
                // x.
                val max = scrollable.F.f().coerceAtLeast(0)
                val dx = -max.coerceAtMost(value)
                val x = if (scrollable.G) 0 else dx
                val y = if (scrollable.G) dx else 0

                // drawScope.a is true only while s runs and is set back to false right afterwards.
                drawScope.a = true
                z2.g1_2.s(drawScope, child, x, y)
                drawScope.a = false
                return Unit
            }
            1 -> {
                val snapshotStateObserver = first as m1.h1_2
                val observer = second as v.f0_2
                val onCommit = p1 as m1.r_2
                // If any of these three checks fails, the branch returns at once and nothing is
                // scanned.
                if ((snapshotStateObserver.e != value) || (observer != snapshotStateObserver.f) || (onCommit !is m1.v_2)) {
                    return Unit
                }
                // Walk the occupied slots of the map and handle entries whose token differs from value.
                val m = observer
                val state = m.a
                val length = state.size - 2
                if (length >= 0) {
                    var idx = 0
                    while (true) {
                        var slot = state[idx]
                        val special = (slot.inv() shl 7) and slot and -9187201950435737472L
                        if (special != -9187201950435737472L) {
                            val bitCount = 8 - ((idx - length).inv() ushr 31)
                            for (bit in 0 until bitCount) {
                                if ((slot and 0xffL) < 128L) {
                                    // This maps a group and a byte to an entry index. Example: idx
                                    // 2 with bit 5 gives 21.
                                    val i = (idx shl 3) + bit
                                    val key = m.b[i]
                                    var skip = m.c[i] == value
                                    if (!skip) {
                                        pu.a_2.V(onCommit.g, key, snapshotStateObserver)
                                        if (key is m1.d0_2) {
                                            val state = key
                                            if (!onCommit.g.c(state)) {
                                                pu.a_2.X(onCommit.o, state)
                                            }
                                            val observer = snapshotStateObserver.g
                                            if (observer != null) {
                                                observer.k(key)
                                            }
                                        }
                                    }
                                    if (!skip) {
                                        // Entries whose token equals value are kept, and every
                                        // other occupied entry is removed with m.f after it is
                                        // handled.
                                        m.f(i)
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (bitCount != 8) break
                        }
                        if (idx == length) break
                        idx++
                    }
                }
                return Unit
            }
            else -> {
                val node2 = first as o0.o1_2
                val child = second as z2.h1_2
                val drawScope = p1 as z2.g1_2
                val scrollerPosition = node2.a
                val layoutResult = node2.d.invoke() as o0.i1_2?
                val placeable =
                    o0.n0_2.k(
                        drawScope, node2.b,
                        node2.c,
                        layoutResult?.a, false,
                        child.a
                    )
                scrollerPosition.b(
                    c0.w1_2.Vertical,
                    placeable,
                    value,
                    child.b
                )
                // The child is placed at x 0, with y set to the negated position rounded to an
                // int.
                return z2.g1_2.p(
                    drawScope,
                    child,
                    0,
                    Math.round(-scrollerPosition.a()),
                )
            }
        }
    }
}
