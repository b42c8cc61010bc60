package app.search;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;

import insets.ViewCompatStore;
import insets.WindowInsetsHelper;
import insets.WindowInsetsSnapshot;

import java.util.WeakHashMap;

public final class VisibilityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final MutableState visibleState;

    public VisibilityPreDrawListener(View view, MutableState mutableState) {
        this.view = view;
        this.visibleState = mutableState;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // Reading the static field initializes the registry class first.
        WeakHashMap views = ViewCompatStore.views;
        WindowInsetsSnapshot rootWindowInsets = WindowInsetsHelper.getRootWindowInsets(this.view);
        // Insets type mask 8 is queried; null root insets count as not visible.
        this.visibleState.setValue(Boolean.valueOf(rootWindowInsets != null && rootWindowInsets.impl.isVisible(8)));
        // Returning true lets the current frame go on drawing.
        return true;
    }
}
