/*
 * Coroutine body that reports the geolocation state to onEvent. Only when enabled and granted are
 * both true does it send ActiveEvent (if active) or InactiveEvent (otherwise); if either is false
 * it does nothing. create copies the captured values into a fresh instance bound to the new
 * continuation, and invoke runs that copy at once. The body never suspends, so it completes in its
 * first invokeSuspend.
 */
package app.layout;

import app.events.ActiveEvent;
import app.events.InactiveEvent;

import app.map.settings.GeolocationSettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StateUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean granted;
    public final GeolocationSettings settings;
    public final boolean active;
    public final Function1 onEvent;

    public StateUpdateCoroutine(boolean enabled, boolean granted, GeolocationSettings geolocationSettings, boolean active, Function1 onEvent, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.granted = granted;
        this.settings = geolocationSettings;
        this.active = active;
        this.onEvent = onEvent;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A new instance for each launch, so the captured values are never shared with the
        // continuation of an earlier run.
        return new StateUpdateCoroutine(this.enabled, this.granted, this.settings, this.active, this.onEvent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateUpdateCoroutine) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.enabled && this.granted) {
            // Throws NullPointerException when settings is null, before onEvent is reached.
            this.settings.getClass();
            this.onEvent.invoke(!this.active ? InactiveEvent.INSTANCE : ActiveEvent.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
