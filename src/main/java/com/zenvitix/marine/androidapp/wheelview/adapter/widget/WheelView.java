/*
 * Makes a three-row picker out of a ListView. It pads one row above and below, so any row can sit
 * in the middle band. When scrolling goes idle, snapToNearest smooth-scrolls the closest row into
 * the band; once a row sits exactly there, it calls selectPosition. selectPosition records
 * currentPosition, redraws and notifies the listener once per change. setSelection reaches
 * selectPosition through a post, and dispatchDraw paints the band and lines for the chosen skin.
 */
package com.zenvitix.marine.androidapp.wheelview.adapter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.zenvitix.marine.androidapp.wheelview.adapter.BaseWheelAdapter;

import java.util.List;

/**
 * A vertical picker: a ListView showing WHEEL_SIZE rows, whose middle row is the selection. When a
 * scroll comes to rest the nearest row is scrolled into the middle and reported to the listener.
 */
public class WheelView extends ListView {

    public enum Skin { Common, Holo, None }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object item);
    }

    private static final int WHEEL_SIZE = 3;
    /** Row height of a WheelItem, in dp. */
    private static final int ITEM_HEIGHT_DP = 45;

    private int itemHeight;
    /**
     * Stays -1 until a row is selected, and is reset for each new adapter, so the first selection
     * is always reported.
     */
    private int currentPosition = -1;
    private Skin skin = Skin.None;
    private BaseWheelAdapter adapter;
    private OnWheelItemSelectedListener onWheelItemSelectedListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bandPaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels with rounding, e.g. density 2 gives 45 * 2 + 0.5 = 90.5, truncated
        // to 90.
        itemHeight = (int) (ITEM_HEIGHT_DP * density + 0.5f);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);
        setCacheColorHint(Color.TRANSPARENT);
        // The rows above and below the middle one are padding, so the first and last items can
        // reach the middle.
        setClipToPadding(false);
        // WHEEL_SIZE / 2 is 1 in integer division, so exactly one row of padding goes on each
        // side.
        int pad = itemHeight * (WHEEL_SIZE / 2);
        setPadding(getPaddingLeft(), pad, getPaddingRight(), pad);
        linePaint.setStrokeWidth(Math.max(1f, density));
        bandPaint.setStyle(Paint.Style.FILL);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snapToNearest();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Any height that is not exact becomes three rows, e.g. 270 px at density 2.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * WHEEL_SIZE, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Moves the row nearest to the middle into the middle, or reports it when it is there. */
    private void snapToNearest() {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // The top of the middle band is the top padding, in view coordinates.
        int middleTop = getPaddingTop();
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            int distance = Math.abs(getChildAt(i).getTop() - middleTop);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        int position = getFirstVisiblePosition() + best;
        // A row that is off by even one pixel is scrolled so its top meets the padding; when that
        // scroll goes idle, this runs again and finds a distance of 0.
        if (bestDistance > 0) {
            smoothScrollToPositionFromTop(position, 0, 150);
        } else {
            selectPosition(position);
        }
    }

    private void selectPosition(int position) {
        // Ignores out-of-range positions and repeats of the current one, so the listener hears
        // each change once.
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == currentPosition) {
            return;
        }
        currentPosition = position;
        invalidate();
        if (onWheelItemSelectedListener != null) {
            onWheelItemSelectedListener.onItemSelected(position, adapter.getItem(position));
        }
    }

    public void setWheelAdapter(BaseWheelAdapter adapter) {
        this.adapter = adapter;
        currentPosition = -1;
        setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List data) {
        if (adapter == null) {
            // Null data becomes an empty list inside the adapter's setData.
            throw new IllegalStateException("setWheelAdapter must be called before setWheelData");
        }
        adapter.setData(data);
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    /** Puts the row at position into the middle; the listener hears of it once laid out. */
    @Override
    public void setSelection(final int position) {
        super.setSelection(position);
        // Posted so the check runs after the layout pass that super.setSelection requests.
        post(new Runnable() {
            @Override
            public void run() {
                selectPosition(position);
            }
        });
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.onWheelItemSelectedListener = listener;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The band spans one row below the top padding. It is filled before the rows are drawn so
        // they lie over it, while the lines are drawn after the rows, over them; Skin.None adds
        // neither.
        int top = getPaddingTop() + getScrollY();
        int bottom = top + itemHeight;
        if (skin == Skin.Common) {
            bandPaint.setColor(0x22000000);
            canvas.drawRect(0, top, getWidth(), bottom, bandPaint);
        }
        super.dispatchDraw(canvas);
        if (skin == Skin.Holo || skin == Skin.Common) {
            linePaint.setColor(skin == Skin.Holo ? 0xFF83CDE6 : 0xFFB0B0B0);
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
        }
    }
}
