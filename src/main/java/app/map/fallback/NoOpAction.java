/*
 * Stateless Function0 that only returns Unit.INSTANCE, so the single static instance can be
 * shared.
 */
package app.map.fallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NoOpAction implements Function0 {
    public static final NoOpAction instance = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
