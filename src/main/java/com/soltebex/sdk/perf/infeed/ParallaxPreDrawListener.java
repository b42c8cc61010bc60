/*
 * Pre-draw hook on a view tree that repositions children just before each frame is drawn. Mode 0
 * treats its group as an InfeedAdView and keeps each child centred in a height taken from a
 * screen-size array, or the view's own measured height, below a top margin. That position is
 * shifted by how far the ad sits from a root view, giving a parallax effect. Any other mode treats
 * the group as a CoordinatorLayout and notifies the dependents of every child. Both modes return
 * true, so drawing always proceeds.
 */
package com.soltebex.sdk.perf.infeed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.soltebex.global.MNGConstants;

public final class ParallaxPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;
    public final ViewGroup group;

    public ParallaxPreDrawListener(ViewGroup viewGroup, int i) {
        this.mode = i;
        this.group = viewGroup;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                InfeedAdView infeedAdView = (InfeedAdView) this.group;
                int childCount = infeedAdView.getChildCount();
                // Keeps each child centred in the visible area below the top margin while the view scrolls
                for (int i = 0; i < childCount; i++) {
                    View childAt = infeedAdView.getChildAt(i);
                    int measuredHeight = childAt.getMeasuredHeight();
                    int[] location = new int[2];
                    infeedAdView.getLocationOnScreen(location);
                    int[] rootLocation = new int[2];
                    com.bumptech.glide.d_2.o(infeedAdView.getContext()).getLocationOnScreen(rootLocation);
                    int[] screenSize = com.bumptech.glide.d_2.p(infeedAdView.getContext());
                    int parentRootHeight = infeedAdView.getMeasuredHeight();
                    if (screenSize != null) {
                        parentRootHeight = screenSize[1];
                    }
                    int margin = MNGConstants.MARGIN_TOP_PARALEX;
                    // offset is how far the ad's top sits below the root's top plus the margin; it
                    // grows as the ad moves down the screen.
                    int offset = location[1] - (rootLocation[1] + margin);
                    // The division is integer division, done before the conversion to float.
                    // Example: height 2000, margin 100, child 600 and offset 300 give (2000 - 100
                    // - 600) / 2 - 300 = 650 - 300 = 350.
                    float targetY = (parentRootHeight - margin - measuredHeight) / 2 - offset;
                    // Compared before setY, so only a real move triggers invalidate on a WebView
                    // child.
                    boolean changed = childAt.getY() != targetY;
                    childAt.setY(targetY);
                    if (childAt instanceof WebView) {
                        if (changed) {
                            childAt.invalidate();
                        }
                    }
                }
                return true;
            default:
                // The cast is unconditional, so any mode other than 0 requires a CoordinatorLayout
                // group.
                for (int i = 0; i < this.group.getChildCount(); i++) ((CoordinatorLayout) this.group).dispatchDependentViewsChanged(this.group.getChildAt(i));
                return true;
        }
    }
}
