package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.zenvitix.marine.androidapp.listener.OnScrollChangedListener;
import com.zenvitix.marine.androidapp.listener.ScrollListener;

/**
 * A HorizontalScrollView with no over-scroll bounce or edge glow, which reports its scroll
 * changes (and flings, to the ScrollListener) so that another view can follow it.
 */
public class HorizontalScrollViewWithoutBounce extends HorizontalScrollView {

    private ScrollListener scrollListener;
    private OnScrollChangedListener onScrollChangedListener;

    public HorizontalScrollViewWithoutBounce(Context context) {
        super(context);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public HorizontalScrollViewWithoutBounce(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public HorizontalScrollViewWithoutBounce(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, t, oldl, oldt);
        }
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public void fling(int velocityX) {
        super.fling(velocityX);
        if (scrollListener != null) {
            scrollListener.onFling(velocityX);
        }
    }

    /**
     * True when the content can not scroll further to the right (its right edge is shown).
     */
    public boolean hasReachRight() {
        return !canScrollHorizontally(1);
    }

    /**
     * True when the content can not scroll further to the left (its left edge is shown).
     */
    public boolean hasReachLeft() {
        return !canScrollHorizontally(-1);
    }
}
