/*
 * Hands out one piece of the activity's view-model setup on each call. Kind 0 returns the default
 * factory, kind 1 the ViewModelStore, and any other kind the default creation extras, read from
 * the activity at call time.
 */
package app.map;

import com.zenvitix.marine.androidapp.ui.map.InteractiveMapActivity;

import kotlin.jvm.functions.Function0;

public final class MapViewModelProvider implements Function0 {
    public final int kind;
    public final InteractiveMapActivity activity;

    public MapViewModelProvider(InteractiveMapActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        InteractiveMapActivity activity = this.activity;
        int i = this.kind;
        if (i == 0) {
            return activity.getDefaultViewModelProviderFactory();
        }
        if (i == 1) {
            return activity.getViewModelStore();
        }
        return activity.getDefaultViewModelCreationExtras();
    }
}
