/*
 * A frame around a ViewPager that lets neighbouring pages show and take touches outside the
 * pager's own bounds. onFinishInflate takes the first child as the pager and registers this
 * container as its page listener. Touches on the container are shifted by the gap between the
 * container's centre and the down point, then passed to the pager. While the pager is dragging or
 * settling, each scroll callback redraws the container so the pages outside the pager repaint.
 */
package com.zenvitix.marine.androidapp.views.pager;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;


/**
 * CustomView to use Transformers of ViewPager with the right offset
 */

public class PagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;

    public boolean isDragging = false;

    public final Point centerPoint = new Point();
    public final Point touchDownPoint = new Point();

    public PagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With clipping off, neighbouring pages can draw past the pager's edges inside this frame.
        setClipChildren(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The centre, in container coordinates, is the point that touch gestures are shifted
        // toward.
        centerPoint.x = w / 2;
        centerPoint.y = h / 2;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public final void onFinishInflate() {
        try {
            viewPager = (ViewPager) getChildAt(0);
            // register this container as a page change listener of the pager
            viewPager.addOnPageChangeListener(this);
        } catch (Exception e) {
            // Any failure, whether there is no child or the child is not a ViewPager, ends in this
            // one message.
            throw new IllegalStateException("The root child of PagerContainer must be a ViewPager");
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownPoint.x = (int) ev.getX();
            touchDownPoint.y = (int) ev.getY();
        } else {
            // The down event itself is not shifted, but later events are. In a 400×200 container
            // with a down at (100, 50), a move at (120, 50) is offset by (100, 50) and reaches the
            // pager at (220, 100).
            ev.offsetLocation(
                    (float) centerPoint.x - touchDownPoint.x,
                    (float) centerPoint.y - touchDownPoint.y);
        }

        return viewPager.dispatchTouchEvent(ev);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (isDragging) {
            invalidate();
        }
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
        // isDragging stays true through both the dragging and settling states, so redraws continue
        // until the pager is idle.
        isDragging = arg0 != ViewPager.SCROLL_STATE_IDLE;
    }

    @Override
    public final void onPageSelected(int arg0) {

    }
}
