package io.fenteno.views.subscriptions;

import android.view.View;
import android.view.WindowInsets;

import com.zenvitix.marine.androidapp.views.CenterTitleToolbar;

/**
 * Window-insets listener shared under one class; the int picks the behaviour. Kind 2 is the one
 * CenterTitleToolbar installs: it keeps the toolbar's title offset in step with the top system
 * inset, then lets the view apply the insets as usual.
 */
public final class ToolbarInsetsListener implements View.OnApplyWindowInsetsListener {
    private final Object target;
    private final int kind;

    public ToolbarInsetsListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        if (kind == 2 && target instanceof CenterTitleToolbar) {
            ((CenterTitleToolbar) target).titleOffset = insets.getSystemWindowInsetTop();
        }
        return view.onApplyWindowInsets(insets);
    }
}
