/*
 * Binds a one-argument callback to a stored map entity so it can run later as a no-argument Kotlin
 * function.
 */
package app.ui.actions;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import map.entity.MapEntity;

public final class BoundInvoker implements Function0 {
    public final MapEntity action;
    public final Function1 argument;
    public final int kind;

    public BoundInvoker(Function1 argument, MapEntity entity, int kind) {
        this.argument = argument;
        this.action = entity;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind passes the stored entity to the callback; the callback's result is dropped
        // and Unit is returned.
        switch (kind) {
            case 0:
                this.argument.invoke(this.action);
                break;
            default:
                this.argument.invoke(this.action);
                break;
        }
        return Unit.INSTANCE;
    }
}
