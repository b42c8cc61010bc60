package app.layout;

import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import z2.p0_2;
import z2.q0_2;
import z2.r0_2;

import app.view.t1_2;

/**
 * Modes 0 to 6 run identical code and differ only in the tag given to FlingContinuation. Every
 * other mode takes the inline root-layout path.
 */
public final class MeasurePolicyImpl implements p0_2 {
    public final int mode;
    public final MutableState primaryState;
    /**
     * Must be a j4.s in modes 0 to 6 and a j4.t_2 in any other mode, or the cast in j throws.
     */
    public final Object measurer;
    public final j4.k_2 scope;
    public final MutableState secondaryState;

    public MeasurePolicyImpl(MutableState primaryState, Object measurer, j4.k_2 scope, MutableState secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.measurer = measurer;
        this.scope = scope;
        this.secondaryState = secondaryState;
    }

    @Override
    public final q0_2 j(r0_2 measureScope, List list, long constraints) {
        switch (this.mode) {
            case 0: {
                LinkedHashMap map = new LinkedHashMap();
                // The value is discarded. primaryState is read before measuring and secondaryState
                // after it, and every branch keeps that order.
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                // The size is a packed long: the high 32 bits become the first dimension and the
                // low 32 bits the second. For example, 300 and 200 pack to (300L << 32) | 200, and
                // the shift and mask recover 300 and 200.
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 0));
            }
            case 1: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 1));
            }
            case 2: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 2));
            }
            case 3: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 3));
            }
            case 4: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 4));
            }
            case 5: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 5));
            }
            case 6: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = ((j4.s) this.measurer).f(constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.S((int) (size >> 32), (int) (size & 4294967295L), zt.v_2.a, new FlingContinuation((j4.s) this.measurer, list, map, 6));
            }
            default: {
                MutableState mutableState = this.primaryState;
                MutableState mutableState2 = this.secondaryState;
                mutableState.getValue();
                j4.t_2 layoutMeasurer = (j4.t_2) this.measurer;
                d4.m_2 layoutDirection = measureScope.getLayoutDirection();
                r4.f_2 root = layoutMeasurer.a;
                j4.u_2 state = layoutMeasurer.e;
                long packedSize;
                // With no children, none of the root setup runs. The size comes straight from the
                // two constraint values used below as minWidth and minHeight.
                if (list.isEmpty()) {
                    packedSize = jh.b_2.e(d4.a_2.j(constraints), d4.a_2.i(constraints));
                } else {
                    // Width dimension: fixed when bounded, otherwise wrap content with the minimum width.
                    o4.f_2 width;
                    if (d4.a_2.f(constraints)) {
                        width = o4.f_2.b(d4.a_2.h(constraints));
                    } else {
                        width = o4.f_2.d();
                        int minWidth = d4.a_2.j(constraints);
                        // A negative minimum is skipped, leaving the wrap-content default in
                        // place. Height below follows the same rule.
                        if (minWidth >= 0) {
                            width.a = minWidth;
                        }
                    }
                    o4.b_2 rootReference = state.f;
                    rootReference.d0 = width;
                    // Height dimension: fixed when bounded, otherwise wrap content with the minimum height.
                    o4.f_2 height;
                    if (d4.a_2.e(constraints)) {
                        height = o4.f_2.b(d4.a_2.g(constraints));
                    } else {
                        height = o4.f_2.d();
                        int minHeight = d4.a_2.i(constraints);
                        if (minHeight >= 0) {
                            height.a = minHeight;
                        }
                    }
                    rootReference.e0 = height;
                    rootReference.d0.a(root, 0);
                    rootReference.e0.a(root, 1);
                    state.l = constraints;
                    // Any layout direction other than Rtl is treated as left-to-right.
                    state.b = !(layoutDirection == d4.m_2.Rtl);
                    // These three collections are emptied on every measure, so nothing from the
                    // previous pass is reused.
                    layoutMeasurer.b.clear();
                    layoutMeasurer.c.clear();
                    layoutMeasurer.d.clear();
                    j4.k_2 layoutScope = this.scope;
                    // The scope is rebuilt only when d(list) reports true. Otherwise the existing
                    // state is kept and only t1_2.g runs.
                    if (layoutScope.d(list)) {
                        state.h();
                        layoutScope.f.clear();
                        z1.t_2 observer = layoutScope.c;
                        j4.j_2 onChanged = layoutScope.e;
                        bv.l block = new bv.l(list, layoutScope, state);
                        observer.d(Unit.INSTANCE, onChanged, block);
                        // The flag is cleared only after the observed block has run.
                        layoutScope.d = false;
                        t1_2.g(state, list);
                        state.a(root);
                    } else {
                        t1_2.g(state, list);
                    }
                    root.T(d4.a_2.h(constraints));
                    root.O(d4.a_2.g(constraints));
                    root.w0.I(root);
                    // root and container are both layoutMeasurer.a, so b0 receives the 257 stored
                    // here.
                    root.I0 = 257;
                    // This is a static field, so every instance shares it and each measure
                    // overwrites it.
                    k4.c_2.q = root.d0(512);
                    r4.f_2 container = layoutMeasurer.a;
                    container.b0(container.I0, 0, 0, 0, 0, 0, 0);
                    packedSize = jh.b_2.e(root.s(), root.m());
                }
                mutableState2.getValue();
                return measureScope.S((int) (packedSize >> 32), (int) (packedSize & 4294967295L), zt.v_2.a, new b2.y_2(12, layoutMeasurer, list));
            }
        }
    }
}
