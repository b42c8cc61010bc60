/*
 * Provides a NestedScrollView that paints a pinned copy of a descendant tagged "sticky" at its top
 * while the content scrolls underneath. collectStickyViews gathers the tagged views whenever a
 * view is added and again on every layout. updateStuckView runs on each scroll and layout to
 * choose the stuck view and how far the next sticky view pushes it up. dispatchDraw then draws
 * that view over the content with an optional shadow, and the two touch overrides shift events
 * that land on the copy so they reach the real view in the scrolled content. Tags containing
 * "-hastransparancy" hide the real view while it is stuck, and tags containing "-nonconstant" post
 * stuckRunnable.
 */
package com.zenvitix.marine.androidapp.views;

import runnables.StickyScrollRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.zenvitix.marine.androidapp.R;

import java.util.ArrayList;
import java.util.Iterator;

public class StickyScrollView extends NestedScrollView {
    /**
     * Mirrors setClipToPadding. onLayout forces it to true unless clipToPaddingSet shows the value
     * was set explicitly.
     */
    public boolean clipToPadding;
    public boolean clipToPaddingSet;
    public boolean sendDownPending;
    /**
     * Stays null unless the stuckShadowDrawable attribute names a resource. When present, it is
     * painted just below the stuck copy, shadowHeight pixels tall.
     */
    public Drawable shadowDrawable;
    public int shadowHeight;
    public View stuckView;
    /**
     * Always zero or negative. It is how many pixels the stuck copy is pushed above the top edge
     * by the next sticky view arriving beneath it.
     */
    public float stuckOffset = 0.0f;
    /**
     * Posted when a view with a "-nonconstant" tag becomes stuck, and removed again in
     * releaseStuckView.
     */
    public final StickyScrollRunnable stuckRunnable = new StickyScrollRunnable(this, 6);
    /**
     * The stuck view's left edge in the first child's coordinates, used as the horizontal
     * translation when drawing the copy.
     */
    public int stuckLeft = 0;
    /**
     * True while the current gesture started on the stuck copy, so its coordinates must be shifted
     * onto the real view.
     */
    public boolean touchOnStuckView = false;
    /**
     * Can hold the same view twice after repeated addView calls until the next layout clears and
     * rebuilds it. updateStuckView tolerates this because a duplicate compares equal to itself.
     */
    public final ArrayList<View> stickyViews = new ArrayList<>();

    /**
     * Adds each ancestor's left to the view's own left until it reaches the direct child of this
     * scroll view, whose own offset is not added. For example, left 10 inside a parent at left 30
     * gives 40.
     */
    public final int getLeftForView(View view) {
        int left = view.getLeft();
        while (view != null && view.getParent() != null && view.getParent() != getChildAt(0)) {
            View parent = (View) view.getParent();
            if (parent != null) {
                left += parent.getLeft();
            }
            view = parent;
        }
        return left;
    }

    /**
     * Works like getLeftForView but starts from the view's right edge and still adds the
     * ancestors' left offsets. For example, right 110 inside a parent at left 30 gives 140.
     */
    public final int getRightForView(View view) {
        int right = view.getRight();
        while (view != null && view.getParent() != null && view.getParent() != getChildAt(0)) {
            View parent = (View) view.getParent();
            if (parent != null) {
                right += parent.getLeft();
            }
            view = parent;
        }
        return right;
    }

    public final int getTopForView(View view) {
        int top = view.getTop();
        // If an ancestor is not a View, the cast fails. The error is logged and the sum gathered
        // so far is returned.
        try {
            while (view != null && view.getParent() != null && view.getParent() != getChildAt(0)) {
                View parent = (View) view.getParent();
                if (parent != null) {
                    top += parent.getTop();
                }
                view = parent;
            }
        } catch (Exception e) {
            Log.e("com.zenvitix.marine.androidapp.views.StickyScrollView", "getTopForViewRelativeOnlyChild: " + e.toString());
        }
        return top;
    }

    /**
     * Requires a non-null stuckView because its tag is read straight away. It makes the real view
     * visible again and stops the posted runnable.
     */
    public final void releaseStuckView() {
        if (String.valueOf(this.stuckView.getTag()).contains("-hastransparancy")) {
            this.stuckView.setAlpha(1.0f);
        }
        this.stuckView = null;
        removeCallbacks(this.stuckRunnable);
    }

    // Sticks the lowest sticky view that has reached the top; the next one below it pushes it up.
    public final void updateStuckView() {
        Iterator<View> it = this.stickyViews.iterator();
        View viewThatShouldStick = null;
        View approachingView = null;
        while (it.hasNext()) {
            View view = it.next();
            // Gives the view's distance below the visible top edge, with the top padding added
            // only when padding is not clipped. For example, top 500 and scrollY 520 with clipping
            // gives -20, which counts as reached.
            int viewTop = (getTopForView(view) - getScrollY()) + (this.clipToPadding ? 0 : getPaddingTop());
            if (viewTop <= 0) {
                // Among reached views, the one with the largest offset, the one nearest the top,
                // wins.
                if (viewThatShouldStick == null || viewTop > (getTopForView(viewThatShouldStick) - getScrollY()) + (this.clipToPadding ? 0 : getPaddingTop())) {
                    viewThatShouldStick = view;
                }
            } else if (approachingView == null || viewTop < (getTopForView(approachingView) - getScrollY()) + (this.clipToPadding ? 0 : getPaddingTop())) {
                approachingView = view;
            }
        }
        if (viewThatShouldStick != null) {
            // For example, an approaching view 40 px below the top with a 60 px stuck view gives
            // min(0, -20) = -20, so the copy slides up 20 px. An approaching view at 80 px gives
            // 0.
            this.stuckOffset = approachingView == null ? 0.0f : Math.min(0, (getTopForView(approachingView) - getScrollY()) + (this.clipToPadding ? 0 : getPaddingTop()) - viewThatShouldStick.getHeight());
            // When the same view is still stuck, only the offset changes. Returning here avoids
            // re-hiding the view and re-posting the runnable.
            if (viewThatShouldStick == this.stuckView) {
                return;
            }
            View previousStuckView = this.stuckView;
            if (previousStuckView != null) {
                releaseStuckView();
            }
            this.stuckLeft = getLeftForView(viewThatShouldStick);
            this.stuckView = viewThatShouldStick;
            if (String.valueOf(viewThatShouldStick.getTag()).contains("-hastransparancy")) {
                this.stuckView.setAlpha(0.0f);
            }
            Object tag = this.stuckView.getTag();
            // Here the tag must be a String for the runnable to be posted, unlike the
            // String.valueOf checks used elsewhere.
            if ((tag instanceof String) && ((String) tag).contains("-nonconstant")) {
                post(this.stuckRunnable);
            }
        } else if (this.stuckView != null) {
            releaseStuckView();
        }
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        // Each addView overload collects sticky views from the new subtree right after the
        // superclass attaches it.
        super.addView(view, index, layoutParams);
        collectStickyViews(view);
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int index) {
        super.addView(view, index);
        collectStickyViews(view);
    }

    @Override // android.view.ViewGroup
    public final void addView(View view) {
        super.addView(view);
        collectStickyViews(view);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (this.stuckView != null) {
            canvas.save();
            // The canvas is in scrolled coordinates, so adding scrollY keeps the copy at the
            // visible top. The offset moves it up as the next sticky view pushes it.
            canvas.translate(getPaddingLeft() + ((float) this.stuckLeft), this.stuckOffset + ((float) getScrollY()) + (this.clipToPadding ? getPaddingTop() : 0));
            // The first clip spans the view plus its shadow and one extra pixel. With clipping,
            // its top starts at -stuckOffset, so the part pushed above the padding edge is hidden.
            canvas.clipRect(0.0f, this.clipToPadding ? -this.stuckOffset : 0.0f, getWidth() - this.stuckLeft, this.stuckView.getHeight() + this.shadowHeight + 1);
            Drawable drawable = this.shadowDrawable;
            if (drawable != null) {
                drawable.setBounds(0, this.stuckView.getHeight(), this.stuckView.getWidth(), this.stuckView.getHeight() + this.shadowHeight);
                this.shadowDrawable.draw(canvas);
            }
            // Narrowing the clip to the view's own height after the shadow is painted keeps the
            // view from drawing over its shadow.
            canvas.clipRect(0.0f, this.clipToPadding ? -this.stuckOffset : 0.0f, getWidth(), this.stuckView.getHeight());
            if (String.valueOf(this.stuckView.getTag()).contains("-hastransparancy")) {
                // The real view is hidden with alpha 0, so it is made opaque only while its copy
                // is drawn, then hidden again.
                this.stuckView.setAlpha(1.0f);
                this.stuckView.draw(canvas);
                this.stuckView.setAlpha(0.0f);
            } else {
                this.stuckView.draw(canvas);
            }
            canvas.restore();
        }
    }

    @Override // android.view.ViewGroup
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Whether a gesture targets the overlay is decided at its start
        // and is dropped once no view is stuck.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchOnStuckView = true;
        }
        if (this.touchOnStuckView) {
            boolean touchInside = false;
            boolean hasStuckView = this.stuckView != null;
            this.touchOnStuckView = hasStuckView;
            if (hasStuckView) {
                // A hit lies above the copy's bottom edge, moved up by the offset, and between the
                // view's left and right edges.
                if (motionEvent.getY() <= this.stuckView.getHeight() + this.stuckOffset && motionEvent.getX() >= getLeftForView(this.stuckView) && motionEvent.getX() <= getRightForView(this.stuckView)) {
                    touchInside = true;
                }
                this.touchOnStuckView = touchInside;
            }
        } else if (this.stuckView == null) {
            this.touchOnStuckView = false;
        }
        if (this.touchOnStuckView) {
            // For example, a tap at y 10 with scrollY 600, offset 0 and view top 500 is moved to
            // -90. The superclass then adds scrollY, giving 510, which is 10 px into the real
            // view.
            motionEvent.offsetLocation(0.0f, (getScrollY() + this.stuckOffset - getTopForView(this.stuckView)) * (-1.0f));
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!this.clipToPaddingSet) {
            this.clipToPadding = true;
        }
        View view = this.stuckView;
        if (view != null) {
            // The old view is released before the list is rebuilt, so its alpha is restored and
            // its runnable removed even if it is no longer sticky.
            releaseStuckView();
        }
        this.stickyViews.clear();
        collectStickyViews(getChildAt(0));
        updateStuckView();
        invalidate();
    }

    @Override // android.view.View
    public final void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        // Every scroll change re-evaluates which view is stuck and by how much it is pushed.
        updateStuckView();
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.touchOnStuckView) {
            // Undoes the shift applied in dispatchTouchEvent, so the scroll handling sees the
            // finger's on-screen position.
            motionEvent.offsetLocation(0.0f, (this.stuckOffset + getScrollY()) - getTopForView(this.stuckView));
        }
        // Once a gesture ends, the next non-DOWN event is
        // preceded by a synthetic DOWN, so the scroll handling starts a fresh gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.sendDownPending = false;
        }
        if (this.sendDownPending) {
            MotionEvent downEvent = MotionEvent.obtain(motionEvent);
            downEvent.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(downEvent);
            downEvent.recycle();
            this.sendDownPending = false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.sendDownPending = true;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int width, int height) {
        super.addView(view, width, height);
        collectStickyViews(view);
    }

    public StickyScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Starting true means the first gesture that reaches onTouchEvent without a DOWN gets a
        // synthetic DOWN first.
        this.sendDownPending = true;
        this.clipToPaddingSet = false;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.StickyScrollView, defStyleAttr, 0);
        // The default shadow is 10 dp rounded to whole pixels. For example, density 2.0 gives
        // 20.5, which truncates to 20 px. The attribute read below overrides it when set.
        this.shadowHeight = (int) ((context.getResources().getDisplayMetrics().density * 10.0f) + 0.5f);
        this.shadowHeight = typedArray.getDimensionPixelSize(R.styleable.StickyScrollView_stuckShadowHeight, this.shadowHeight);
        // A value of -1 means no drawable attribute was given, so shadowDrawable stays null.
        int resourceId = typedArray.getResourceId(R.styleable.StickyScrollView_stuckShadowDrawable, -1);
        if (resourceId != -1) {
            this.shadowDrawable = context.getResources().getDrawable(resourceId);
        }
        typedArray.recycle();
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, layoutParams);
        collectStickyViews(view);
    }

    @Override // android.view.ViewGroup
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        this.clipToPadding = clipToPadding;
        // Recording the explicit call stops onLayout from forcing clipToPadding to true.
        this.clipToPaddingSet = true;
    }

    public void setShadowHeight(int height) {
        this.shadowHeight = height;
    }

    /**
     * A lone view must carry a null or String tag, because the tag is cast. Inside a group, a
     * child whose tag contains "sticky" is added and its subtree is not searched, while any other
     * group child is searched recursively. A null tag becomes "null" through String.valueOf and
     * never matches.
     */
    public final void collectStickyViews(View view) {
        if (!(view instanceof ViewGroup)) {
            String tag = (String) view.getTag();
            if (tag == null || !tag.contains("sticky")) {
                return;
            }
            this.stickyViews.add(view);
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (String.valueOf(viewGroup.getChildAt(i).getTag()).contains("sticky")) {
                this.stickyViews.add(viewGroup.getChildAt(i));
            } else if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                collectStickyViews(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * Supplies the platform scrollViewStyle as the default style, so XML inflation picks up the
     * theme's scroll view styling.
     */
    public StickyScrollView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.scrollViewStyle);
    }
}
