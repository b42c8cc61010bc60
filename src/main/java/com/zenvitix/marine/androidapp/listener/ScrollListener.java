/*
 * Callbacks for a fling, with its vertical velocity, and for scroll changes of a ViewGroup.
 */
package com.zenvitix.marine.androidapp.listener;

import android.view.ViewGroup;

public interface ScrollListener {
    void onFling(int velocityY);

    void onScrollChanged(ViewGroup animatableView, int scrollY, int y, int deltaX, int deltaY);
}
