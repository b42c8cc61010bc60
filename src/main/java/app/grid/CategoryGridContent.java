/*
 * Builds the spot category grid: invoking it with a LazyGridScope adds one cell per entry, and
 * every cell is drawn by the same CategoryItemContent. The constructor's references reach that
 * content unchanged, with entries passed in two of its argument positions, so all cells share the
 * one visibility flag, view, index set and both callbacks.
 */
package app.grid;

import android.view.View;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.ui.categories.CategoryItemContent;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import spot.SpotCategoryItem;

/**
 * Content of the spot categories grid: one cell per entry, each drawn by CategoryItemContent; cells
 * report their first visibility when trackVisibility is set, and a click passes the entry on.
 */
public final class CategoryGridContent implements Function1<LazyGridScope, Unit> {
    private final List<SpotCategoryItem> entries;
    private final boolean trackVisibility;
    private final View view;
    /**
     * This same set instance is handed to every cell's content.
     */
    private final Set<Integer> seenIndices;
    private final Function1<SpotCategoryItem, Unit> onCategoryVisible;
    private final Function1<SpotCategoryItem, Unit> onCategoryClicked;

    public CategoryGridContent(List<SpotCategoryItem> entries, boolean trackVisibility, View view, Set<Integer> seenIndices,
                               Function1<SpotCategoryItem, Unit> onCategoryVisible, Function1<SpotCategoryItem, Unit> onCategoryClicked) {
        this.entries = entries;
        this.trackVisibility = trackVisibility;
        this.view = view;
        this.seenIndices = seenIndices;
        this.onCategoryVisible = onCategoryVisible;
        this.onCategoryClicked = onCategoryClicked;
    }

    @Override
    public Unit invoke(LazyGridScope scope) {
        // An empty entries list adds no cells. Items get no key, and every index has the null
        // content type. The lambda is cast to Function4 to fit the item content slot, which takes
        // the scope, the index, the composer and the changed flags.
        scope.items(entries.size(), null, null, index -> null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-1087443580, true,
                new CategoryItemContent(entries, trackVisibility, view, entries, seenIndices, onCategoryVisible, onCategoryClicked)));
        return Unit.INSTANCE;
    }
}
