package com.google.android.material.search;

import android.view.View;

/**
 * Reaches material's SearchView clear button (package-private) for app.ui.CoordinateInputWatcher's
 * last mode, the SearchView text watcher that R8 merged there.
 */
public final class SearchViewClearButton {
    private SearchViewClearButton() {
    }

    public static View of(SearchView searchView) {
        return searchView.clearButton;
    }
}
