/*
 * Draw callback with two uses, picked by the type passed at construction. With type 0, each drawn
 * frame makes the tracker recheck viewability. With any other type, it adds one to the onDrawCount
 * field of an AppStartTrace target through reflection.
 */
package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class ViewabilityDrawListener implements ViewTreeObserver.OnDrawListener {
    public final Object target;
    public final int type;

    public ViewabilityDrawListener(Object target, int type) {
        this.type = type; // 0 - viewability tracker, otherwise app start trace
        this.target = target;
    }

    @Override
    public void onDraw() {
        switch (type) {
            case 0:
                ((ViewabilityTracker) target).checkViewability();
                return;
            default:
                // Reflection errors are swallowed, so if the field is missing the count simply
                // stays unchanged.
                try { java.lang.reflect.Field count = AppStartTrace.class.getDeclaredField("onDrawCount"); count.setAccessible(true); count.setInt(target, count.getInt(target) + 1); } catch (ReflectiveOperationException ignored) {}
        }
    }
}
