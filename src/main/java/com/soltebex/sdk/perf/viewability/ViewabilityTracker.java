package com.soltebex.sdk.perf.viewability;

import android.view.View;

/**
 * Hears an ad view being shown or hidden, so that its Open Measurement registration can follow (written from
 * media.render.ViewTrackingHandler, the first commit's implementation; the first commit holds no declaration).
 */
public interface ViewabilityTracker {
    void onViewShown(View view);

    void onViewHidden(View view);
}
