/*
 * Forwards the end of an animation to an AnimatedAdView. It holds that callback and the AdWebView
 * only weakly, so the animation keeps neither alive.
 */
package adview;

import android.view.animation.Animation;

import app.ui.TaskRunnable;

import java.lang.ref.WeakReference;

import views.AnimatedAdView;

public final class WeakAnimationListener implements Animation.AnimationListener {
    public final WeakReference viewRef;
    public final WeakReference listenerRef;

    public WeakAnimationListener(AdWebView view, AnimatedAdView listener) {
        viewRef = new WeakReference(view);
        listenerRef = new WeakReference(listener);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AdWebView animatedAndWebView = (AdWebView) viewRef.get();
        AnimatedAdView targetCallback = (AnimatedAdView) listenerRef.get();

        // The listener detaches itself first, so it acts at most once per animation. If either
        // referent has been collected, nothing is posted.
        animation.setAnimationListener(null);

        if (animatedAndWebView != null && targetCallback != null) {
            Runnable r = new TaskRunnable(targetCallback,24,animatedAndWebView,false);

            animatedAndWebView.getView().getHandler().post(r);
        }
    }
}
