/*
 * Before each draw pass of its view, writes into a Compose MutableState whether the root window
 * insets report inset type mask 8 as visible, so composables that read the state follow that
 * visibility.
 */
package app.search;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class VisibilityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final MutableState visibleState;

    public VisibilityPreDrawListener(View view, MutableState mutableState) {
        this.view = view;
        this.visibleState = mutableState;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        WindowInsetsCompat rootWindowInsets = ViewCompat.getRootWindowInsets(this.view);
        // Null insets, as for a view not attached to a window, give false.
        this.visibleState.setValue(Boolean.valueOf(rootWindowInsets != null && rootWindowInsets.isVisible(8)));
        // Returning true lets the draw go ahead.
        return true;
    }
}
