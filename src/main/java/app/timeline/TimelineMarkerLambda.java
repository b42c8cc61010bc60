/*
 * Replays one ComposeHelpers.ColoredTimeAxis call for Compose with the captured time, spacing,
 * count, rows, position, label, width and height whenever it is invoked with a composer. The
 * incoming flags are read, but the call gets flags derived from the index field.
 */
package app.timeline;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.helpers.ComposeHelpers;

import kotlin.Unit;

public final class TimelineMarkerLambda implements Function2 {
    public final LocalDateTime time;
    public final float spacing;
    public final int count;
    public final int rows;
    public final int position;
    public final String label;
    public final float width;
    public final float height;
    public final int index;

    public TimelineMarkerLambda(LocalDateTime time, float spacing, int count,
                                 int rows, int position, String label,
                                 float width, float height, int index) {
        this.time = time;
        this.spacing = spacing;
        this.count = count;
        this.rows = rows;
        this.position = position;
        this.label = label;
        this.width = width;
        this.height = height;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // OR with 1 always sets the lowest bit before updateChangedFlags: index 48 becomes 49, and
        // index 49 stays 49.
        int k = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.index | 1);
        ComposeHelpers.ColoredTimeAxis(time, spacing, count, rows, position,
                label, width, height, c, k);
        return Unit.INSTANCE;
    }
}
