/*
 * Returns one of the splash activity's view-model pieces when called, chosen by a variant number:
 * 0 gives the default factory, 1 gives the store, and any other value gives the default creation
 * extras.
 */
package app.splash;

import com.zenvitix.marine.androidapp.ui.splashscreen.SplashScreenActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSource implements Function0 {
    public final int switching_field;
    public final SplashScreenActivity activity;

    public ActivityViewModelSource(SplashScreenActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
