/*
 * Provides two composable bodies tied to one reactivate flag. The one-argument constructor gives
 * variant 1, which shows the activate or reactivate web-subscription label. The two-argument
 * constructor gives variant 0, which passes the flag on to o.
 */
package app.splash;

import com.zenvitix.marine.androidapp.R;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.compose.ComposeBridge;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SubscriptionButtonLambda implements Function2 {
    public final int switching_field;
    public final boolean reactivate;

    public SubscriptionButtonLambda(boolean reactivate) {
        this.switching_field = 1;
        this.reactivate = reactivate;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The flags come from updateChangedFlags(1); the incoming integer is read but not
                // used.
                androidx.leanback.transition.d_2.o(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.reactivate);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p0;
                int it = (Integer) p1;
                if ((it & 3) != 2 || !composer.getSkipping()) {
                    // true picks the reactivate text and false picks the activate text.
                    int resource = this.reactivate ? R.string.account_my_subscriptions_reactivate_web : R.string.account_my_subscriptions_activate_web;
                    ComposeBridge.text(StringResources_androidKt.stringResource(resource, composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The int argument is not read; any value selects variant 0.
     */
    public SubscriptionButtonLambda(boolean reactivate, int i) {
        this.switching_field = 0;
        this.reactivate = reactivate;
    }
}
