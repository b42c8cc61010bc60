// Stand-in for the AppNexus SDK's banner transition animator (views.AnimatedAdView, the name app.ui.TaskRunnable imports;
// the AppNexus SDK is served by no registry): the members kind 24 calls after a transition.
package views;

import android.content.Context;
import android.widget.ViewAnimator;

/** Animates the change from one ad view to the next; [release] ends the clipping it turned off for the animation. */
public class AnimatedAdView extends ViewAnimator {
    public AnimatedAdView(Context context) {
        super(context);
    }

    public void release() {
        setClipChildren(true);
    }
}
