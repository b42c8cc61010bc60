/*
 * Packs a callback and a Forecast2 into a no-argument action that passes part of the forecast's
 * location to the callback. Variant 0 passes the location's coordinate. Any other variant passes a
 * new TideEntry built from the location's type, id, name and under-name.
 */
package app.feed.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import weather.Forecast2;
import weather.Location2;
import weather.TideEntry;

public final class ForwardingAction implements Function0 {
    // Selects what is passed on to the callback.
    public final int variant;
    public final Function1 callback;
    /**
     * The location is read on each invoke, not when the action is built, so later changes to the
     * forecast's location are seen.
     */
    public final Forecast2 source;

    public ForwardingAction(int i, Function1 function1, Forecast2 forecast2) {
        this.variant = i;
        this.callback = function1;
        this.source = forecast2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.source.getLocation().getCoordinate());
                break;
            case 1:
                Location2 location2 = this.source.getLocation();
                this.callback.invoke(new TideEntry(location2.getType(), location2.getId(), location2.getName(), location2.getUnderName()));
                break;
            default:
                Location2 location22 = this.source.getLocation();
                this.callback.invoke(new TideEntry(location22.getType(), location22.getId(), location22.getName(), location22.getUnderName()));
                break;
        }
        return Unit.INSTANCE;
    }
}
