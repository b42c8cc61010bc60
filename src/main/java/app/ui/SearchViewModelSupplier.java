/*
 * Supplies one of three SearchActivity view-model pieces, picked by kind: 0 returns the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.ui;

import com.zenvitix.marine.androidapp.activities.SearchActivity;

import kotlin.jvm.functions.Function0;

public final class SearchViewModelSupplier implements Function0 {
    public final int kind;
    public final SearchActivity host;

    public SearchViewModelSupplier(SearchActivity activity, int kind) {
        this.kind = kind;
        this.host = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: return this.host.getDefaultViewModelProviderFactory();
            case 1: return this.host.getViewModelStore();
            default: return this.host.getDefaultViewModelCreationExtras();
        }
    }
}
