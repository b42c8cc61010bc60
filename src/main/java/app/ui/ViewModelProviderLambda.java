/*
 * Supplies one of HomeActivity's view model pieces on demand, chosen by id: 0 gives the default
 * factory, 1 the store, and any other id the default creation extras.
 */
package app.ui;

import com.zenvitix.marine.androidapp.activities.HomeActivity;

import kotlin.jvm.functions.Function0;

public final class ViewModelProviderLambda implements Function0 {
    public final int id;
    public final HomeActivity activity;

    public ViewModelProviderLambda(HomeActivity homeActivity, int i) {
        this.id = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            // Any id other than 0 or 1 lands here, so an unexpected id yields creation extras
            // rather than failing.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
