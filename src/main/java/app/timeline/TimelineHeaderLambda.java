/*
 * Replays one ComposeHelpers.TimeAxis call for Compose with the captured time, spacing, columns,
 * rows, position and label each time it is invoked with a composer. It always passes flags
 * computed by updateChangedFlags from 49 rather than the incoming value.
 */
package app.timeline;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.helpers.ComposeHelpers;

import kotlin.Unit;

public final class TimelineHeaderLambda implements Function2 {
    public final LocalDateTime time;
    public final float spacing;
    public final int columns;
    public final int rows;
    public final int position;
    public final String label;

    /**
     * changed is not stored; the final fields fix the values for every replay.
     */
    public TimelineHeaderLambda(LocalDateTime time, float spacing, int columns,
                                 int rows, int position, String label, int changed) {
        this.time = time;
        this.spacing = spacing;
        this.columns = columns;
        this.rows = rows;
        this.position = position;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        int k = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        ComposeHelpers.TimeAxis(time, spacing, columns, rows, position, label, c, k);
        return Unit.INSTANCE;
    }
}
