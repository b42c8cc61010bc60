package app.layout;

import app.events.ActiveEvent;
import app.events.InactiveEvent;

import app.map.settings.GeolocationSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Runs entirely within one invokeSuspend and never returns the suspended marker.
 */
public final class StateUpdateCoroutine extends fu.i_2 implements Function2 {
    public final boolean enabled;
    public final boolean granted;
    public final GeolocationSettings settings;
    public final boolean active;
    public final Function1 onEvent;

    public StateUpdateCoroutine(boolean enabled, boolean granted, GeolocationSettings geolocationSettings, boolean active, Function1 onEvent, du.e_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.granted = granted;
        this.settings = geolocationSettings;
        this.active = active;
        this.onEvent = onEvent;
    }

    @Override
    public final du.e_2 create(Object obj, du.e_2 continuation) {
        return new StateUpdateCoroutine(this.enabled, this.granted, this.settings, this.active, this.onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy bound to the given continuation and runs it straight away.
        return ((StateUpdateCoroutine) create((CoroutineScope) obj, (du.e_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        eu.a_2 coroutineSingletons = eu.a_2.COROUTINE_SUSPENDED;
        yt.s.c(obj);
        // Nothing is emitted unless both enabled and granted are true.
        if (this.enabled && this.granted) {
            // Throws NullPointerException when settings is null, but only once both flags are
            // true.
            this.settings.getClass();
            // active maps to ActiveEvent and inactive to InactiveEvent.
            this.onEvent.invoke(!this.active ? InactiveEvent.INSTANCE : ActiveEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
