/*
 * Sends one screen-view event for the home screen through ScreenTracker, using the stored context.
 * The kind picks between two event variants. create copies the tracker, the context and the kind
 * into a fresh instance bound to the caller's continuation. invoke builds that instance and runs
 * invokeSuspend right away. The body has no suspension point, so the event is sent inside the
 * invoke call before Unit is returned.
 */
package app.compose;

import android.content.Context;

import analytics.ScreenEvent;
import analytics.ScreenTracker;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

// Tracks the home screen view; kind 0 tracks the edition variant.
public final class HomeTrackingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the variant whose third event argument is "edition". create maps every nonzero
     * value to 1, which runs the same default branch.
     */
    public final int kind;
    public final ScreenTracker $analytics;
    public final Context $context;

    public HomeTrackingCoroutine(ScreenTracker screenTracker, Context context, Continuation continuation, int kind) {
        // Arity 2 matches invoke's (scope, continuation) arguments.
        super(2, continuation);
        this.kind = kind;
        this.$analytics = screenTracker;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new HomeTrackingCoroutine(this.$analytics, this.$context, continuation, 0);
            default:
                return new HomeTrackingCoroutine(this.$analytics, this.$context, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.kind) {
            case 0:
                ((HomeTrackingCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((HomeTrackingCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any event is sent.
                ResultKt.throwOnFailure(obj);
                // Only the name and the third argument differ from the default branch. The
                // remaining fields are null apart from "classique" and an empty map.
                this.$analytics.trackScreen(new ScreenEvent("Home (\u00e9dition)", "home", "edition", null, null, null, null, "classique", kotlin.collections.MapsKt.emptyMap()), this.$context);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                this.$analytics.trackScreen(new ScreenEvent("Home", "home", null, null, null, null, null, "classique", kotlin.collections.MapsKt.emptyMap()), this.$context);
                return Unit.INSTANCE;
        }
    }
}
