/*
 * Provides a ScrollView that can be locked and unlocked through setCanScroll. While it is
 * scrollable, computeScroll clamps the vertical offset to the range 0 to maxScrollY, and each
 * layout recomputes that limit from the first child's height minus the view's own height. While it
 * is locked, flings, touch interception and touch handling are refused, and child pressed state is
 * not delayed. The listener accessors keep nothing.
 */
package com.zenvitix.marine.androidapp.views;

import touch.TouchEventListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.zenvitix.marine.androidapp.listener.ScrollListener;

public class BulletinScrollView extends ScrollView {
    /**
     * Starts true in the constructor. setCanScroll switches it, and every touch, fling and clamp
     * check reads it.
     */
    public boolean canScroll;
    /**
     * Holds the farthest offset the content can travel. For example, a 1500 px child inside a 600
     * px view gives 900.
     */
    public int maxScrollY;

    public BulletinScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.canScroll = true;
    }

    @Override // android.view.View
    public final void computeScroll() {
        super.computeScroll();
        // The clamp runs after the superclass has advanced any running scroll animation. An offset
        // of -20 is snapped to 0, and one of 950 with a limit of 900 is snapped to 900.
        if (this.canScroll) {
            int scrollY = getScrollY();
            if (scrollY < 0) {
                scrollTo(getScrollX(), 0);
            } else if (scrollY > this.maxScrollY) {
                scrollTo(getScrollX(), this.maxScrollY);
            }
        }
    }

    @Override // android.widget.ScrollView
    public final void fling(int velocityY) {
        // While the view is locked, a fling velocity is dropped, so no momentum scroll starts.
        if (this.canScroll) {
            super.fling(velocityY);
        }
    }

    @Override // android.widget.ScrollView
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While scrolling is disabled, drags are not taken from the children.
        return this.canScroll && super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.widget.ScrollView
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // While scrolling is disabled, touch drags do not move the view.
        return this.canScroll && super.onTouchEvent(motionEvent);
    }

    public TouchEventListener getTouchEventListener() {
        return null;
    }

    @Override // android.widget.ScrollView, android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            // The limit is refreshed on every layout, so it follows changes in the content height.
            this.maxScrollY = getChildAt(0).getHeight() - getHeight();
        } else {
            this.maxScrollY = 0;
        }
    }

    @Override // android.view.View
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setScrollListener(ScrollListener scrollListener) {
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
    }

    /**
     * When scrolling is locked, no press can turn into a scroll, so children show their pressed
     * state at once instead of waiting.
     */
    @Override // android.view.ViewGroup
    public final boolean shouldDelayChildPressedState() {
        return this.canScroll;
    }
}
