package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.zenvitix.marine.androidapp.interfaces.EndlessScrollListener;

/**
 * Nested scroll view that passes each scroll change to its listener, which can then tell when the
 * bottom of the content comes into view and load more. Waits beside EndlessScrollListener
 * (interfaces), which it needs and which needs it.
 */
public class EndlessScrollView extends NestedScrollView {

    private EndlessScrollListener scrollViewListener = null;

    public EndlessScrollView(Context context) {
        super(context);
    }

    public EndlessScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(EndlessScrollListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
