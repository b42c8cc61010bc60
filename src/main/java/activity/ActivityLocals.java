/*
 * Creates one static composition local, sharedConfig, once at class load; its default factory is a
 * ClickLambdaLarge built with 19.
 */
package activity;

import app.dispatch.ClickLambdaLarge;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ActivityLocals {
    public static final StaticProvidableCompositionLocal sharedConfig;

    static {
        ClickLambdaLarge clickLambda = new ClickLambdaLarge(19);
        sharedConfig = new StaticProvidableCompositionLocal(clickLambda);
    }
}
