package androidx.appcompat.widget;

/**
 * Reaches appcompat's SearchView text-change handling (package-private) for app.ui.CoordinateInputWatcher's
 * mode 1, the SearchView query watcher that R8 merged there.
 */
public final class SearchViewTextChange {
    private SearchViewTextChange() {
    }

    public static void onTextChanged(SearchView searchView, CharSequence text) {
        searchView.onTextChanged(text);
    }
}
