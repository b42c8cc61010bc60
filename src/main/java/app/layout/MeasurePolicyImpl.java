/*
 * Implements the measure step of a constraint-based composable. j asks performMeasure for a size
 * from the incoming constraints, the layout direction, the constraint set scope and the
 * measurables, then hands measureScope.layout a placement block. The same LinkedHashMap goes to
 * performMeasure and to the placement, so each call creates its own map and passes that one
 * instance to both. Reading primaryState before measuring and secondaryState after it makes both
 * snapshot reads of this measure pass, so a change to either causes a remeasure.
 */
package app.layout;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer2;

import kotlin.Unit;

import app.compose.MeasurePolicyBridge;

/**
 * Modes 0 to 6 run identical code and differ only in the tag given to FlingContinuation. Every
 * other mode measures and lays out through the library's Measurer2, as its root measure policy does.
 */
public final class MeasurePolicyImpl extends MeasurePolicyBridge {
    /**
     * Values 0 to 6 are forwarded as the FlingContinuation tag. Any other value places through an
     * inline lambda instead.
     */
    public final int mode;
    /**
     * Only read, never written here. The read matters for snapshot tracking, and the value is
     * discarded.
     */
    public final MutableState primaryState;
    /**
     * Must be a Measurer2, or the cast in j throws.
     */
    public final Object measurer;
    /**
     * Constraint set scope passed to each performMeasure call.
     */
    public final ConstraintSetForInlineDsl scope;
    /**
     * Read after measuring, for the same tracking reason as primaryState.
     */
    public final MutableState secondaryState;

    public MeasurePolicyImpl(MutableState primaryState, Object measurer, ConstraintSetForInlineDsl scope, MutableState secondaryState, int mode) {
        this.mode = mode;
        this.primaryState = primaryState;
        this.measurer = measurer;
        this.scope = scope;
        this.secondaryState = secondaryState;
    }

    @Override
    public final MeasureResult j(MeasureScope measureScope, List list, long constraints) {
        switch (this.mode) {
            case 0: {
                // A fresh map for each measure pass. The same instance goes to performMeasure and
                // to the FlingContinuation that later places the children.
                LinkedHashMap map = new LinkedHashMap();
                // The value is discarded; the read registers this state with the measure pass.
                this.primaryState.getValue();
                // The result packs the width into the high 32 bits and the height into the low 32
                // bits. For example, width 300 and height 200 give (300L << 32) | 200, which the
                // shift and mask below split back into 300 and 200.
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                // No alignment lines are reported (empty map). Placement is delegated to a
                // FlingContinuation built with the same measurer, list and map.
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 0));
            }
            case 1: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 1));
            }
            case 2: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 2));
            }
            case 3: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 3));
            }
            case 4: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 4));
            }
            case 5: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 5));
            }
            case 6: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                long size = performMeasure((Measurer2) this.measurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), Collections.emptyMap(), new FlingContinuation((Measurer2) this.measurer, list, map, 6));
            }
            default: {
                LinkedHashMap map = new LinkedHashMap();
                this.primaryState.getValue();
                // Kept in a local so that the placement lambda captures the Measurer2 itself
                // rather than this.
                Measurer2 layoutMeasurer = (Measurer2) this.measurer;
                long packedSize = performMeasure(layoutMeasurer, constraints, measureScope.getLayoutDirection(), this.scope, list, map);
                this.secondaryState.getValue();
                return measureScope.layout((int) (packedSize >> 32), (int) (packedSize & 4294967295L), Collections.emptyMap(), placementScope -> {
                    // Runs later, during placement, using the map given to this call's
                    // performMeasure.
                    layoutMeasurer.performLayout(placementScope, list, map);
                    return Unit.INSTANCE;
                });
            }
        }
    }
}
