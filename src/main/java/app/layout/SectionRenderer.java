/*
 * Defers a call to MapUtils.GeolocationState with the captured availability, permission and
 * activity flags, the geolocation settings and the event sink until Compose supplies a Composer.
 * As in the other renderers here, the changed word has its low bit forced on before
 * updateChangedFlags, and the Integer argument is ignored.
 */
package app.layout;

import androidx.compose.runtime.Composer;
import app.map.settings.GeolocationSettings;
import app.map.ui.MapUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SectionRenderer implements Function2 {
    public final boolean available;
    public final boolean granted;
    public final boolean active;
    public final GeolocationSettings geolocation;
    public final Function1 onEvent;
    /**
     * For example, 2 is passed on as 3.
     */
    public final int changed;

    public SectionRenderer(boolean available, boolean granted, boolean active, GeolocationSettings geolocationSettings, Function1 onEvent, int changed) {
        this.available = available;
        this.granted = granted;
        this.active = active;
        this.geolocation = geolocationSettings;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MapUtils.GeolocationState(this.available, this.granted, this.active, this.geolocation, this.onEvent, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
