/*
 * Re-runs SearchActivity.sectionTitle with the stored scope, title and two colors when Compose
 * invokes it, and returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import com.zenvitix.marine.androidapp.activities.SearchActivity;

import kotlin.jvm.functions.Function2;

public final class SearchNavigator implements Function2 {
    public final SearchActivity activity;
    public final androidx.compose.foundation.layout.BoxScope scope;
    public final String title;
    public final long color;
    public final long backgroundColor;
    /**
     * The original changed bits. The Integer passed to invoke is checked for type, but its value
     * is not used.
     */
    public final int changed;

    public SearchNavigator(SearchActivity searchActivity, androidx.compose.foundation.layout.BoxScope scope, String title, long color, long backgroundColor, int changed) {
        this.activity = searchActivity;
        this.scope = scope;
        this.title = title;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int stability = SearchActivity.STABILITY;
        // changed 0 becomes 1 and 1 stays 1; the updated result is what sectionTitle receives.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        activity.sectionTitle(scope, this.title, color, backgroundColor, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
