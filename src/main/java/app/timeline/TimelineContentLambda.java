/*
 * Replays one AlertDateFormatter.TimelineContent call for Compose. The constructor captures the
 * modifier, timeline, provider, visibility flag, date-time, timestamp and content lambda. Each
 * invoke with a composer and change flags repeats the call with those same values. The call's
 * flags are always computed by updateChangedFlags from 1, not taken from the incoming argument.
 */
package app.timeline;

import androidx.compose.ui.Modifier;

import java.time.LocalDateTime;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import app.work.AlertDateFormatter;

import com.eldetra.component.map.data.network.model.parameters.Provider;
import com.eldetra.component.map.data.network.model.parameters.Timeline;

import kotlin.Unit;

public final class TimelineContentLambda implements Function2 {
    public final Modifier source;
    public final Timeline timeline;
    public final Provider provider;
    public final boolean visible;
    public final LocalDateTime time;
    public final long timestamp;
    public final Function3 content;

    /**
     * The trailing changed argument is not kept; all fields are final, so every replay uses the
     * values given here.
     */
    public TimelineContentLambda(Modifier source, Timeline timeline,
                                  Provider provider, boolean visible,
                                  LocalDateTime time, long timestamp,
                                  Function3 content, int changed) {
        this.source = source;
        this.timeline = timeline;
        this.provider = provider;
        this.visible = visible;
        this.time = time;
        this.timestamp = timestamp;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        int j = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AlertDateFormatter.TimelineContent(source, timeline, provider,
                visible, time, timestamp, content, c, j);
        return Unit.INSTANCE;
    }
}
