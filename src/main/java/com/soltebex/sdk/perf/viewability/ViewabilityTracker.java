package com.soltebex.sdk.perf.viewability;

import android.view.View;

/**
 * Hears an ad view being shown or hidden, so that its Open Measurement registration can follow (implemented by
 * media.render.ViewTrackingHandler).
 */
public interface ViewabilityTracker {
    void onViewShown(View view);

    void onViewHidden(View view);
}
