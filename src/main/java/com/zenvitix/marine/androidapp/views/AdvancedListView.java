/*
 * Draws a pinned section header over a ListView. The list registers itself as its own scroll
 * listener and keeps any outside listener in a field, then forwards both scroll callbacks to it.
 * When the adapter is a PinnedHeaderAdapter, the list measures and lays out one header view by
 * hand, although that view is not a child. onLayout and onScroll ask the adapter for the state at
 * the first visible row, then place, fade and flag the header. dispatchDraw paints the header
 * last, so it lies on top of the rows.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with a pinned section header: when its adapter is a PinnedHeaderAdapter, the header
 * of the section at the top is drawn over the list, and is pushed up by the next section's header.
 */
public class AdvancedListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Adapter of sectioned rows that supplies the pinned header and says, per position, whether it
     * is hidden (0), shown (1) or being pushed up by the next section (2).
     */
    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        View getPinnedHeaderView(ViewGroup parent);

        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private PinnedHeaderAdapter pinnedHeaderAdapter;
    private View headerView;
    /**
     * Set only by configureHeaderView and read by dispatchDraw; while false, the header is not
     * drawn at all.
     */
    private boolean headerVisible;
    /**
     * headerWidth and headerHeight are cached from the last onMeasure and used for layout and for
     * the push-up arithmetic.
     */
    private int headerWidth;
    private int headerHeight;
    private OnScrollListener onScrollListener;

    public AdvancedListView(Context context) {
        super(context);
        // Calls super, because the overridden setOnScrollListener only stores the listener;
        // calling it would never register this view with the ListView.
        super.setOnScrollListener(this);
    }

    public AdvancedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public AdvancedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter clears the header, and headerVisible is reset so an old header is not
        // drawn. requestLayout gets the new header measured and placed.
        if (adapter instanceof PinnedHeaderAdapter) {
            pinnedHeaderAdapter = (PinnedHeaderAdapter) adapter;
            headerView = pinnedHeaderAdapter.getPinnedHeaderView(this);
        } else {
            pinnedHeaderAdapter = null;
            headerView = null;
        }
        headerVisible = false;
        requestLayout();
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Does not call super, so the ListView keeps this view as its listener; the outside
        // listener gets the calls forwarded from onScroll and onScrollStateChanged.
        this.onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child, so it is measured here with the list's own specs.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerWidth = headerView.getMeasuredWidth();
            headerHeight = headerView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerWidth, headerHeight);
            // Subtracts the ListView's header rows to get an adapter position, e.g. first visible
            // 5 with 2 header rows gives 3.
            configureHeaderView(getFirstVisiblePosition() - getHeaderViewsCount());
        }
    }

    private void configureHeaderView(int position) {
        if (headerView == null || pinnedHeaderAdapter == null) {
            return;
        }
        switch (pinnedHeaderAdapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                pinnedHeaderAdapter.configurePinnedHeader(headerView, position, MAX_ALPHA);
                // Re-lays out only when the header has moved, to avoid a layout on every scroll.
                if (headerView.getTop() != 0) {
                    headerView.layout(0, 0, headerWidth, headerHeight);
                }
                headerVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                if (firstView == null) {
                    break;
                }
                // The last row of a section is leaving: the header follows its bottom edge and
                // fades as it goes.
                int bottom = firstView.getBottom();
                int y;
                int alpha;
                // Example: headerHeight 40 and bottom 30 give y = -10 and alpha = 255 * 30 / 40 =
                // 191 in integer division, so the header spans -10 to 30.
                if (bottom < headerHeight) {
                    y = bottom - headerHeight;
                    alpha = MAX_ALPHA * (headerHeight + y) / headerHeight;
                } else {
                    y = 0;
                    alpha = MAX_ALPHA;
                }
                pinnedHeaderAdapter.configurePinnedHeader(headerView, position, alpha);
                if (headerView.getTop() != y) {
                    headerView.layout(0, y, headerWidth, headerHeight + y);
                }
                headerVisible = true;
                break;
            default:
                // PINNED_HEADER_GONE, or any unrecognised state, hides the header.
                headerVisible = false;
                break;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // Drawn after the rows, so the header covers them.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem - getHeaderViewsCount());
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }
}
