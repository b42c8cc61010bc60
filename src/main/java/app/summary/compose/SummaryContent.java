/*
 * Deferred composable call that stores the arguments for
 * MapOverlayComposablesKt.ProviderParamsOverlay and replays them, in constructor order, each time
 * it is invoked with a Composer.
 */
package app.summary.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.map.settings.MapLocation;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class SummaryContent implements Function2 {
    public final Modifier colors;
    public final MapLocation period;
    public final ArrayList entries;
    public final long timestamp;
    public final List items;
    public final Map labels;
    public final Map details;
    public final Map values;
    public final boolean expanded;

    /**
     * Argument order matches the later call: modifier, expanded flag, list, three maps, timestamp,
     * location and entries. Keep both in step when adding a parameter.
     */
    public SummaryContent(Modifier edgeEffectCompat, boolean z, List list, Map map, Map map2, Map map3, long j, MapLocation mapLocation, ArrayList arrayList, int i) {
        this.colors = edgeEffectCompat;
        this.expanded = z;
        this.items = list;
        this.labels = map;
        this.details = map2;
        this.values = map3;
        this.timestamp = j;
        this.period = mapLocation;
        this.entries = arrayList;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer it = (Composer) $composer;
        ((Integer) $changed).intValue();
        // The caller's change mask is unboxed but not used; a fixed value goes through
        // updateChangedFlags instead.
        MapOverlayComposablesKt.ProviderParamsOverlay(this.colors, this.expanded, this.items, this.labels, this.details, this.values, this.timestamp, this.period, this.entries, it, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
