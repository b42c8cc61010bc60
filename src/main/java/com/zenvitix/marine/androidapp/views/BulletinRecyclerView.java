/*
 * Extends RecyclerView with the two standard inflation constructors. getScrollListener always
 * returns null and setScrollListener keeps nothing, so no listener is ever held or called. The
 * layout and scroll overrides both run the RecyclerView behaviour first.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitix.marine.androidapp.listener.ScrollListener;

public class BulletinRecyclerView extends RecyclerView {
    /**
     * Used when the view is inflated from XML without a default style attribute.
     */
    public BulletinRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ScrollListener getScrollListener() {
        return null;
    }

    /**
     * The superclass lays out and positions the children before anything else in this override
     * runs.
     */
    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).getX();
            getChildAt(getChildCount() - 1).getWidth();
            getWidth();
        }
    }

    /**
     * Declared final, so subclasses cannot change how scroll changes reach RecyclerView.
     */
    @Override // android.view.View
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
    }

    public void setScrollListener(ScrollListener scrollListener) {
    }

    /**
     * Lets the inflater or a subclass supply a default style attribute.
     */
    public BulletinRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
