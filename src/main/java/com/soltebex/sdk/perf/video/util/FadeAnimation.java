/*
 * A one-second Animation that fades a view toward or away from a fixed alpha. The fadingOut flag,
 * set before startAnimation, decides the direction: start() fades out, while CompletionListener
 * clears the flag to fade in.
 */
package com.soltebex.sdk.perf.video.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FadeAnimation extends Animation {
    public final VideoEndCardLayout controlLayer;
    public final View view;
    public final float targetAlpha;
    public boolean fadingOut;

    public FadeAnimation(VideoEndCardLayout controlLayer, View view, float targetAlpha) {
        super();
        this.controlLayer = controlLayer;
        this.setDuration(1000L);
        this.view = view;
        this.targetAlpha = targetAlpha;
    }

    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Frames change alpha only while the end card still has a fade view, so once reset nulls
        // it the animation runs with no visible effect.
        if (this.controlLayer.fadeView != null) {

            if (!this.fadingOut) {
                // With targetAlpha 0.6 at interpolatedTime 0.5, both a fade-in and a fade-out give
                // 0.3; at time 1 they end at 0.6 and 0.
                this.view.setAlpha(this.targetAlpha * interpolatedTime);
            } else {
                this.view.setAlpha(this.targetAlpha - this.targetAlpha * interpolatedTime);
            }
        }

    }

    public final void start() {
        this.fadingOut = true;
        this.view.startAnimation(this);
    }
}
