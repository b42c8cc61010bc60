package runnables;

import android.view.View;

/**
 * Runnable shared under one class; the int picks the behaviour. Kind 6 is the one StickyScrollView
 * posts while its stuck view's content is tagged "-nonconstant": it redraws the scroll view and
 * posts itself again about once a frame, until the scroll view removes it.
 */
public final class StickyScrollRunnable implements Runnable {
    private static final long FRAME_MS = 16L;

    private final Object target;
    private final int kind;

    public StickyScrollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6 && target instanceof View) {
            View view = (View) target;
            view.invalidate();
            view.postDelayed(this, FRAME_MS);
        }
    }
}
