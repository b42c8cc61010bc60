package app.bulletin.ui;

import kotlin.jvm.functions.Function2;

import app.coroutine3.p_2;

import yt.j0_2;

public final class ComposableSkipLambda implements Function2 {

    /**
     * The lambda keeps no state, so this single shared instance serves every caller.
     */
    public static final ComposableSkipLambda INSTANCE = new ComposableSkipLambda();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        p_2 composer = (p_2) composerObj;
        // Skips the group when nothing changed and skipping is allowed.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        }
        return j0_2.a;
    }
}
