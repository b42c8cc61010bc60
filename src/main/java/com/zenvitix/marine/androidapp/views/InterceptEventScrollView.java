/*
 * A ScrollView whose touch interception can be turned off through setCanScroll. On every scroll
 * change it checks whether the last child's bottom lines up with the visible bottom and logs when
 * it does.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import listeners.ListNode;

public class InterceptEventScrollView extends ScrollView {
    public boolean canScroll = true;

    public InterceptEventScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InterceptEventScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListNode getOnScrollEventListener() {
        return null;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        View view = getChildAt(getChildCount() - 1);
        // diff is zero at the bottom: with child top 0, child bottom 1500, view height 1000 and
        // scrollY 500, diff is 1500 − 1500 = 0.
        int diff = (view.getBottom() - (view.getTop() + getHeight() + getScrollY()));
        if (diff == 0) {
            Log.d("InterceptEventScroll","bottom has been reached");
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }


    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setOnScrollEventListener(ListNode node) {

    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture with the children, so this view never takes over a
        // drag while canScroll is false.
        if(!canScroll) return false;
        return super.onInterceptTouchEvent(ev);
    }
}
