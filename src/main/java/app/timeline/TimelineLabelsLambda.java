/*
 * Replays one ComposeHelpers.TimelineBar call for Compose with the fifteen captured values, from
 * time through onSelect, each time it is invoked with a composer. It always passes flags computed
 * by updateChangedFlags from 49 and a trailing 0 instead of the incoming flags.
 */
package app.timeline;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.helpers.ComposeHelpers;

import kotlin.Unit;

public final class TimelineLabelsLambda implements Function2 {
    public final LocalDateTime time;
    public final float spacing;
    public final int columns;
    public final int rows;
    public final int position;
    public final String label;
    public final int count;
    public final String format;
    public final int granularity;
    public final long duration;
    public final long startTime;
    public final float offset;
    public final float width;
    public final androidx.compose.ui.unit.Dp measure;
    public final Function1 onSelect;

    /**
     * changed is not stored; every other argument becomes a final field.
     */
    public TimelineLabelsLambda(LocalDateTime time, float spacing, int columns, int rows,
                                 int position, String label, int count, String format,
                                 int granularity, long duration, long startTime, float offset,
                                 float width, androidx.compose.ui.unit.Dp measure, Function1 onSelect, int changed) {
        this.time = time;
        this.spacing = spacing;
        this.columns = columns;
        this.rows = rows;
        this.position = position;
        this.label = label;
        this.count = count;
        this.format = format;
        this.granularity = granularity;
        this.duration = duration;
        this.startTime = startTime;
        this.offset = offset;
        this.width = width;
        this.measure = measure;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        int j = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
        // This is a different TimelineBar overload from the one TimelineItemsLambda calls, chosen
        // by these argument types. Values go positionally in constructor order, so reordering
        // fields or parameters would shift which parameter each value lands in.
        ComposeHelpers.TimelineBar(time, spacing, columns, rows,
                position, label, count, format,
                granularity, duration, startTime, offset,
                width, measure, onSelect, c, j, 0);
        return Unit.INSTANCE;
    }
}
