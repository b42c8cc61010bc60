package com.zenvitix.marine.androidapp.views.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

/**
 * Frame around a carousel ViewPager whose neighbouring pages show beside the current one. A tap
 * on a page is reported with the page's position; with overlap enabled the page in the middle is
 * raised above its neighbours so that they slide under it.
 */
public class CarousalPagerContainer extends FrameLayout implements ViewPager.OnPageChangeListener {

    public interface PageItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final float RAISED_ELEVATION = 20.0f;

    private ViewPager viewPager;
    private PageItemClickListener pageItemClickListener;
    private boolean overlapEnabled;
    private final GestureDetector tapDetector;

    public CarousalPagerContainer(Context context) {
        this(context, null);
    }

    public CarousalPagerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarousalPagerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The neighbouring pages are drawn outside the pager's own bounds.
        setClipChildren(false);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return onTap(e.getX(), e.getY());
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewPager) {
                viewPager = (ViewPager) getChildAt(i);
                viewPager.addOnPageChangeListener(this);
                break;
            }
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setPageItemClickListener(PageItemClickListener pageItemClickListener) {
        this.pageItemClickListener = pageItemClickListener;
    }

    public void setOverlapEnabled(boolean overlapEnabled) {
        this.overlapEnabled = overlapEnabled;
        if (overlapEnabled) {
            raiseMiddlePage();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches beside the pager (on a neighbouring page) still move the pager.
        if (viewPager == null) {
            return super.onTouchEvent(ev);
        }
        MotionEvent shifted = MotionEvent.obtain(ev);
        shifted.offsetLocation(-viewPager.getLeft(), -viewPager.getTop());
        boolean handled = viewPager.dispatchTouchEvent(shifted);
        shifted.recycle();
        return handled;
    }

    private boolean onTap(float x, float y) {
        if (viewPager == null || pageItemClickListener == null) {
            return false;
        }
        View page = pageAt(x - viewPager.getLeft() + viewPager.getScrollX(), y - viewPager.getTop());
        if (page == null) {
            return false;
        }
        pageItemClickListener.onItemClick(page, positionOf(page));
        return true;
    }

    /** The page under the point, in the pager's content coordinates. */
    private View pageAt(float x, float y) {
        for (int i = viewPager.getChildCount() - 1; i >= 0; i--) {
            View child = viewPager.getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    /** The adapter position of a page, from its distance to the current page's slot. */
    private int positionOf(View page) {
        int pageWidth = page.getWidth() + viewPager.getPageMargin();
        int current = viewPager.getCurrentItem();
        if (pageWidth <= 0) {
            return current;
        }
        int currentLeft = viewPager.getScrollX() + viewPager.getPaddingLeft();
        return current + Math.round((page.getLeft() - currentLeft) / (float) pageWidth);
    }

    /** Raises the page nearest to the middle of the pager and lowers the others. */
    private void raiseMiddlePage() {
        if (viewPager == null || viewPager.getChildCount() == 0) {
            return;
        }
        float middle = viewPager.getScrollX() + viewPager.getWidth() / 2f;
        View nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - middle);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = child;
            }
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewCompat.setElevation(child, child == nearest ? RAISED_ELEVATION : 0f);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (overlapEnabled) {
            raiseMiddlePage();
        }
        // Neighbouring pages drawn outside the pager follow the scroll.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (overlapEnabled) {
            raiseMiddlePage();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
