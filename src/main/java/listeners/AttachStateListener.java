package listeners;

import android.view.View;

import com.soltebex.sdk.perf.viewability.MAdvertiseViewability.ViewabilityTracker;

/**
 * Attach-state listener of the ad engine's views. Kind 2 watches a ViewabilityTracker's view:
 * attaching or detaching the view changes what is on screen, so the tracker checks its visibility
 * again (a detached view is not shown, which stops the tracker's timer).
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public AttachStateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (kind == 2) {
            ((ViewabilityTracker) target).checkViewability();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (kind == 2) {
            ((ViewabilityTracker) target).checkViewability();
        }
    }
}
