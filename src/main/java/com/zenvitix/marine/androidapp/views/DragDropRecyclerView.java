/*
 * A RecyclerView that lets the user drag one item to a new slot: once setItemSelected has armed a
 * drag, the next press lifts the touched child into a bitmap painted over the list and hides the
 * real child. Touches reach handleMotionEvent through an item touch listener. Each move shifts the
 * hover bounds, swaps the dragged item with the child under the finger through the adapter's
 * swapElements, and scrolls when the hover reaches an edge. A Handler keeps posting scroll
 * messages so edge scrolling continues while the finger rests. Lifting the finger animates the
 * bitmap into the item's slot, while a cancel restores it at once; the item is tracked by stable
 * id, so the adapter must be a DragAndDropAdapter.
 */
package com.zenvitix.marine.androidapp.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DragDropRecyclerView extends RecyclerView {

    private static final String TAG = DragDropRecyclerView.class.getSimpleName();

    /**
     * Message codes for the handler: MESSAGE_SCROLL repeats an edge scroll step and
     * MESSAGE_CAN_RECEIVE reopens the throttle. MESSAGE_DELAY shares the value 1 but is used as a
     * delay in milliseconds, not as a code.
     */
    private static final int MESSAGE_SCROLL = 1;
    private static final int MESSAGE_DELAY = 1;
    private static final int MESSAGE_CAN_RECEIVE = 2;
    private static final int INVALID_ID = -1;
    private static final int INVALID_POINTER_ID = -1;

    /**
     * Holds one of the MODE_DRAG_ constants and picks which axes the hover cell follows; any other
     * value leaves the hover cell where it was lifted.
     */
    private int mDragMode;

    public static final int MODE_DRAG_HORIZONTAL = 0;
    public static final int MODE_DRAG_VERTICAL = 1;
    public static final int MODE_DRAG_VERTICAL_HORIZONTAL = 2;
    private static final int SMOOTH_SCROLL_AMOUNT_AT_EDGE = 70;

    /**
     * Pixels moved per edge scroll step, set in init from the constant divided by screen density.
     */
    private int smoothScrollAmountAtEdge;
    /**
     * Id of the pointer that started the drag; while it is INVALID_POINTER_ID, move events are
     * ignored.
     */
    private int activePointerId = INVALID_POINTER_ID;

    /**
     * Stable id of the dragged item, used to find its view again after swaps and recycling; -1
     * (INVALID_ID) when nothing is dragged.
     */
    private long mobileItemId = -1;

    /**
     * Where the hover bitmap was lifted from, including shadow margins, and where it is now; each
     * move places the current rect relative to the original one.
     */
    private Rect hoverCellOriginalBounds;
    private Rect hoverCellCurrentBounds;

    /**
     * Snapshot of the dragged child that dispatchDraw paints over the list; null when no drag is
     * shown.
     */
    private BitmapDrawable hoverCell;

    /**
     * Last finger position in this view's coordinates, used by handleCellSwitch to find the child
     * under the finger; -1 outside a drag.
     */
    private int lastEventY = -1;

    private int lastEventX = -1;

    /**
     * Finger position when the drag began; every move is measured from it.
     */
    private int downX = -1;
    private int downY = -1;
    private int totalOffsetY;
    private int totalOffsetX;

    /**
     * Set by setItemSelected; a press lifts a cell only while this is true.
     */
    private boolean dragButtonTouched = false;

    /**
     * True from lifting a cell until the drop or cancel; while it holds, moves are intercepted and
     * the handler keeps scrolling.
     */
    private boolean cellIsMobile = false;

    /**
     * Set when the finger lifts while the list is still scrolling, so the drop is held back until
     * touchEventsEnded runs again.
     */
    private boolean usWaitingForScrollFinish;
    private Drawable mTopShadowDrawable;
    private Drawable mBottomShadowDrawable;
    private int mTopShadowHeight = 0;
    private int mBottomShadowHeight = 0;
    private Handler mScrollHandler;

    /**
     * Throttle for MESSAGE_SCROLL: false for MESSAGE_DELAY ms after a scroll step, and scroll
     * messages arriving meanwhile are dropped.
     */
    private boolean mHandlerCanReceiveAnotherMessage = true;

    /**
     * Animates the hover drawable's bounds by moving each edge linearly, e.g. left 0 to 100 at
     * fraction 0.25 gives 25.
     */
    private static final TypeEvaluator<Rect> sBoundEvaluator = new TypeEvaluator<Rect>() {
        public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
            return new Rect(interpolate(startValue.left, endValue.left, fraction),
                    interpolate(startValue.top, endValue.top, fraction),
                    interpolate(startValue.right, endValue.right, fraction),
                    interpolate(startValue.bottom, endValue.bottom, fraction));
        }

        public int interpolate(int start, int end, float fraction) {
            // The int cast truncates toward zero, so 0 to 9 at fraction 0.5 gives 4 rather than
            // 4.5.
            return (int)(start + fraction * (end - start));
        }
    };

    public DragDropRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public DragDropRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragDropRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Setup shared by all constructors: edge step, default vertical mode, touch listener and
     * scroll handler. With density 2.0 the step is 70 / 2 = 35 px.
     */
    public void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;

        smoothScrollAmountAtEdge = (int) (SMOOTH_SCROLL_AMOUNT_AT_EDGE / density);
        mDragMode = MODE_DRAG_VERTICAL;

        // Detects the press that starts a drag; its callbacks do nothing unless setItemSelected
        // was called first.
        final GestureDetector longPressGestureDetector =
            new GestureDetector(
                context,
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        if (dragButtonTouched) {
                            downX = (int) e.getX();
                            downY = (int) e.getY();

                            activePointerId = e.getPointerId(0);
                            totalOffsetY = 0;
                            totalOffsetX = 0;
                            View downView = findChildViewUnder(downX, downY);

                            // No child under the press, e.g. a gap between items, so no drag
                            // starts.
                            if (downView == null) {
                                return false;
                            }

                            mobileItemId = getChildItemId(downView);

                            hoverCell = getAndAddHoverView(downView);

                            // Hidden so that only the hover copy shows while it moves.
                            downView.setVisibility(View.INVISIBLE);

                            cellIsMobile = true;

                            return false;
                        } else {
                            return false;
                        }
                    }

                    @Override
                    public void onShowPress(MotionEvent e) {
                        if (dragButtonTouched) {
                            downX = (int) e.getX();
                            downY = (int) e.getY();

                            activePointerId = e.getPointerId(0);
                            totalOffsetY = 0;
                            totalOffsetX = 0;
                            View downView = findChildViewUnder(downX, downY);

                            if (downView == null) {
                                return;
                            }

                            mobileItemId = getChildItemId(downView);

                            hoverCell = getAndAddHoverView(downView);

                            downView.setVisibility(View.INVISIBLE);

                            cellIsMobile = true;
                        }
                    }
                });

        // Routes touches: the down goes to the gesture detector, and once a cell is lifted
        // ACTION_MOVE is intercepted so later events arrive in onTouchEvent and handleMotionEvent.
        final OnItemTouchListener itemTouchListener =
            new OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    if (longPressGestureDetector.onTouchEvent(e)) {
                        return true;
                    } else {
                        switch (e.getAction()) {
                            case MotionEvent.ACTION_MOVE:
                                return cellIsMobile;
                            default:
                                return false;
                        }
                    }
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                    handleMotionEvent(e);
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
            };
        addOnItemTouchListener(itemTouchListener);

        // Runs on the looper of the thread that builds the view. Each MESSAGE_SCROLL swaps and
        // scrolls once more, and handleMobileCellScroll posts the next message while the hover
        // stays at an edge, so scrolling goes on without finger movement. The flag lets at most
        // one step through per MESSAGE_DELAY ms, since moves post scroll messages too.
        mScrollHandler =
            new Handler(
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        if (msg.what == MESSAGE_SCROLL) {
                            if (mHandlerCanReceiveAnotherMessage && cellIsMobile) {
                                mHandlerCanReceiveAnotherMessage = false;
                                mScrollHandler.sendEmptyMessageDelayed(MESSAGE_CAN_RECEIVE, MESSAGE_DELAY);
                                handleCellSwitch();
                                handleMobileCellScroll();
                            }
                        } else if (msg.what == MESSAGE_CAN_RECEIVE) {
                            mHandlerCanReceiveAnotherMessage = true;
                        }
                        return false;
                    }
                });
    }

    /**
     * Handles events once they are intercepted: a move places the hover cell, then swaps and
     * scrolls; up, cancel or lifting the drag pointer end the drag.
     */
    private void handleMotionEvent(MotionEvent event) {
        Log.d(TAG, String.format("handleMotionEvent %s", event));
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (activePointerId == INVALID_POINTER_ID) {
                    break;
                }

                // Reads coordinates for the pointer that started the drag by its current index,
                // since indexes shift as fingers come and go.
                int pointerIndex = event.findPointerIndex(activePointerId);

                lastEventY = (int) event.getY(pointerIndex);
                lastEventX = (int) event.getX(pointerIndex);
                int deltaY = lastEventY - downY;
                int deltaX = lastEventX - downX;

                // Vertical example: original top 190, down at y 300 and now at y 360 give deltaY
                // 60, so the hover top moves to 250 and left stays put.
                if (cellIsMobile && dragButtonTouched) {

                    if (mDragMode == MODE_DRAG_VERTICAL) {
                        hoverCellCurrentBounds.offsetTo(
                            hoverCellOriginalBounds.left, hoverCellOriginalBounds.top + deltaY + totalOffsetY);
                    } else if (mDragMode == MODE_DRAG_HORIZONTAL) {
                        hoverCellCurrentBounds.offsetTo(
                            hoverCellOriginalBounds.left + deltaX + totalOffsetX,
                            hoverCellOriginalBounds.top);
                    } else if (mDragMode == MODE_DRAG_VERTICAL_HORIZONTAL) {
                        hoverCellCurrentBounds.offsetTo(
                            hoverCellOriginalBounds.left + deltaX + totalOffsetX,
                            hoverCellOriginalBounds.top + deltaY + totalOffsetY);
                    }

                    hoverCell.setBounds(hoverCellCurrentBounds);

                    // Makes dispatchDraw repaint the hover cell at its new bounds.
                    invalidate();
                    handleCellSwitch();

                    handleMobileCellScroll();
                }
                break;
            case MotionEvent.ACTION_UP:
                touchEventsEnded();

                break;
            case MotionEvent.ACTION_CANCEL:
                touchEventsCancelled();

                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer index is stored in the action's upper bits; only lifting the pointer
                // that owns the drag ends it.
                int pointerIndex2 =
                        (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex2);
                if (pointerId == activePointerId) {
                    touchEventsEnded();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the hover drawable and sets both bound rects. Shadows add to the height, and a top
     * shadow moves the top up so the child's pixels stay in place: a child at top 200, height 100,
     * with a 10 px top and 8 px bottom shadow gives top 190, bottom 308.
     */
    private BitmapDrawable getAndAddHoverView(View v) {

        int w = v.getWidth();
        int h = v.getHeight();
        if (mTopShadowDrawable != null) {
            h += mTopShadowHeight;
        }
        if (mBottomShadowDrawable != null) {
            h += mBottomShadowHeight;
        }
        int top = v.getTop();
        if (mTopShadowDrawable != null) {
            top -= mTopShadowHeight;
        }
        int left = v.getLeft();

        Bitmap b = getBitmapWithBorder(v);

        BitmapDrawable drawable = new BitmapDrawable(getResources(), b);

        hoverCellOriginalBounds = new Rect(left, top, left + w, top + h);
        hoverCellCurrentBounds = new Rect(hoverCellOriginalBounds);

        drawable.setBounds(hoverCellCurrentBounds);

        return drawable;
    }

    /**
     * Renders the child and, when shadow drawables are set, pastes it into a taller bitmap: top
     * shadow at y 0, child at y mTopShadowHeight, bottom shadow under the child. The height
     * matches what getAndAddHoverView reserves.
     */
    private Bitmap getBitmapWithBorder(View v) {
        Bitmap bitmapFromView = getBitmapFromView(v);
        Bitmap bitmap = bitmapFromView;
        Canvas can;
        if (mTopShadowDrawable != null && mBottomShadowDrawable != null) {
            Bitmap borderedBitmap =
                Bitmap.createBitmap(
                        bitmap.getWidth(),
                        bitmap.getHeight() + mTopShadowHeight + mBottomShadowHeight,
                        Bitmap.Config.ARGB_8888);
            can = new Canvas(borderedBitmap);
            bitmap = borderedBitmap;
        } else if (mTopShadowDrawable != null) {
            Bitmap borderedBitmap =
                Bitmap.createBitmap(
                        bitmap.getWidth(), bitmap.getHeight() + mTopShadowHeight, Bitmap.Config.ARGB_8888);
            can = new Canvas(borderedBitmap);
            bitmap = borderedBitmap;
        } else if (mBottomShadowDrawable != null) {
            Bitmap borderedBitmap =
                Bitmap.createBitmap(
                        bitmap.getWidth(),
                        bitmap.getHeight() + mBottomShadowHeight,
                        Bitmap.Config.ARGB_8888);
            can = new Canvas(borderedBitmap);
            bitmap = borderedBitmap;
        } else {
            can = new Canvas(bitmap);
        }

        // Each shadow is first drawn into its own bitmap at the child's full width, then copied
        // into place.
        if (mTopShadowDrawable != null) {
            Bitmap shadowBitmap =
                Bitmap.createBitmap(bitmapFromView.getWidth(), mTopShadowHeight, Bitmap.Config.ARGB_8888);
            Canvas shadowCanvas = new Canvas(shadowBitmap);
            mTopShadowDrawable.setBounds(0, 0, shadowCanvas.getWidth(), shadowCanvas.getHeight());
            mTopShadowDrawable.draw(shadowCanvas);
            can.drawBitmap(shadowBitmap, 0, 0, null);
            can.drawBitmap(
                bitmapFromView,
                0,
                0 + mTopShadowHeight,
                null);
        } else {
            can.drawBitmap(bitmapFromView, 0, 0, null);
        }

        if (mBottomShadowDrawable != null) {
            Bitmap shadowBitmap =
                Bitmap.createBitmap(bitmapFromView.getWidth(), mBottomShadowHeight, Bitmap.Config.ARGB_8888);
            Canvas shadowCanvas = new Canvas(shadowBitmap);
            mBottomShadowDrawable.setBounds(0, 0, shadowCanvas.getWidth(), shadowCanvas.getHeight());
            mBottomShadowDrawable.draw(shadowCanvas);
            // The bottom shadow starts right under the child, e.g. at 10 + 100 = 110 for a 100 px
            // child below a 10 px top shadow.
            can.drawBitmap(shadowBitmap, 0, 0 + bitmapFromView.getHeight() + mTopShadowHeight, null);
        }

        return bitmap;
    }

    /**
     * Draws the view as it looks now into a new ARGB_8888 bitmap of its size; a zero width or
     * height makes createBitmap throw.
     */
    private Bitmap getBitmapFromView(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Paints the hover cell after the children so it sits on top of them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // An adapter passes if it is a DragAndDropAdapter and has stable ids. The dragged item is
        // tracked by id because its position changes on every swap. A null adapter is dereferenced
        // here and throws.
        if (!(adapter instanceof DragAndDropAdapter) || !adapter.hasStableIds()) {
            throw new IllegalStateException(
                "ReorderRecyclerView only works with ReorderAdapter and must have stable ids!");
        }
        super.setAdapter(adapter);
    }

    /**
     * Swaps the dragged item with the child under the finger. The dragged view is found by stable
     * id because swaps move it; if that item has no view, e.g. scrolled out and recycled, or
     * nothing is under the finger, nothing changes. Over the dragged view itself both positions
     * are equal.
     */
    private void handleCellSwitch() {
        RecyclerView.ViewHolder mobileViewHolder = findViewHolderForItemId(mobileItemId);
        final View mobileView = mobileViewHolder != null ? mobileViewHolder.itemView : null;

        if (mobileView == null) {
            return;
        }

        final View targetView = findChildViewUnder(lastEventX, lastEventY);

        if (targetView != null) {
            final int originalItem = getChildPosition(mobileView);
            final int targetItem = getChildPosition(targetView);

            swapElements(originalItem, targetItem);

            return;
        }
    }

    /**
     * The adapter reorders its data, then the whole list is rebound; the dragged item keeps its
     * id, so the next handleCellSwitch finds it at its new position.
     */
    private void swapElements(int indexOne, int indexTwo) {
        Log.i(TAG, String.format("Swapping %d with %d", indexOne, indexTwo));

        DragAndDropAdapter hostAdapter = (DragAndDropAdapter) getAdapter();
        hostAdapter.swapElements(indexOne, indexTwo);
        hostAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes a drop. Touch state is reset first; if the list is still scrolling, the hover cell
     * stays and usWaitingForScrollFinish is set, so a later call completes it. Otherwise the hover
     * drawable animates to the item's current slot, and only at the end is the real view shown and
     * hoverCell cleared. Without a view holder for the item it returns before touching any state.
     */
    private void touchEventsEnded() {
        final RecyclerView.ViewHolder mobileViewHolder = findViewHolderForItemId(mobileItemId);

        if (mobileViewHolder == null) {
            return;
        }

        final View mobileView = mobileViewHolder.itemView;
        if (cellIsMobile || usWaitingForScrollFinish) {
            cellIsMobile = false;
            usWaitingForScrollFinish = false;
            dragButtonTouched = false;
            activePointerId = INVALID_POINTER_ID;
            downX = -1;
            downY = -1;
            lastEventX = -1;
            lastEventY = -1;

            if (getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                usWaitingForScrollFinish = true;
                return;
            }

            // The target is the slot the item holds after any swaps; the size is kept.
            hoverCellCurrentBounds.offsetTo(mobileView.getLeft(), mobileView.getTop());
            // Given a single value, the animator reads the start from the drawable's current
            // bounds through its bounds property.
            ObjectAnimator hoverViewAnimator =
                ObjectAnimator.ofObject(hoverCell, "bounds", sBoundEvaluator, hoverCellCurrentBounds);
            hoverViewAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        invalidate();
                    }
                });
            hoverViewAnimator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mobileItemId = INVALID_ID;
                        mobileView.setVisibility(View.VISIBLE);
                        hoverCell = null;
                        // The view stays disabled from the start of the animation until here.
                        setEnabled(true);
                        invalidate();
                    }
                });
            hoverViewAnimator.start();
        } else {
            // No drag was active, so this only clears the touch state.
            touchEventsCancelled();
        }
    }

    /**
     * Ends a drag without animation: the real view is shown again at once, the hover cell dropped,
     * then all touch state reset. Returns early, leaving state as it was, when the dragged item
     * has no view holder.
     */
    private void touchEventsCancelled() {
        RecyclerView.ViewHolder mobileViewHolder = findViewHolderForItemId(mobileItemId);

        if (mobileViewHolder == null) {
            return;
        }

        final View mobileView = mobileViewHolder.itemView;
        if (cellIsMobile) {
            mobileItemId = INVALID_ID;
            mobileView.setVisibility(View.VISIBLE);
            hoverCell = null;
            invalidate();
        }
        cellIsMobile = false;
        dragButtonTouched = false;
        activePointerId = INVALID_POINTER_ID;
        downX = -1;
        downY = -1;
        lastEventX = -1;
        lastEventY = -1;
    }

    private void handleMobileCellScroll() {
        handleMobileCellScroll(hoverCellCurrentBounds);
    }

    /**
     * Scrolls one step when the rect touches an edge and more content lies that way, then posts
     * MESSAGE_SCROLL so the step repeats; returns whether it scrolled. Example: height 1000, rect
     * 950 to 1050, offset 300, extent 1000, range 2000 gives 1300 < 2000, so it scrolls down.
     * Vertical is tried before horizontal, one step per call.
     */
    public boolean handleMobileCellScroll(Rect r) {
        if (getLayoutManager().canScrollVertically() && r != null) {
            int offset = computeVerticalScrollOffset();
            int height = getHeight();
            int extent = computeVerticalScrollExtent();
            int range = computeVerticalScrollRange();
            int hoverViewTop = r.top;
            int hoverHeight = r.height();

            // Top edge: scrolls up only while the list is scrolled away from its start (offset >
            // 0).
            if (hoverViewTop <= 0 && offset > 0) {
                Log.d(TAG, String.format("scrolling vertically by %d", -smoothScrollAmountAtEdge));
                scrollBy(0, -smoothScrollAmountAtEdge);
                mScrollHandler.sendEmptyMessageDelayed(MESSAGE_SCROLL, MESSAGE_DELAY);
                return true;
            }

            if (hoverViewTop + hoverHeight >= height && (offset + extent) < range) {
                Log.d(TAG, String.format("scrolling vertically by %d", smoothScrollAmountAtEdge));
                scrollBy(0, smoothScrollAmountAtEdge);
                mScrollHandler.sendEmptyMessageDelayed(MESSAGE_SCROLL, MESSAGE_DELAY);
                return true;
            }
        }

        // Same test on the x axis, using the rect's left edge and width.
        if (getLayoutManager().canScrollHorizontally()) {
            int offset = computeHorizontalScrollOffset();
            int width = getWidth();
            int extent = computeHorizontalScrollExtent();
            int range = computeHorizontalScrollRange();
            int hoverViewTop = r.left;
            int hoverWidth = r.width();

            if (hoverViewTop <= 0 && offset > 0) {
                Log.d(TAG, String.format("scrolling horizontally by %d", -smoothScrollAmountAtEdge));
                scrollBy(-smoothScrollAmountAtEdge, 0);
                mScrollHandler.sendEmptyMessageDelayed(MESSAGE_SCROLL, MESSAGE_DELAY);
                return true;
            }

            if (hoverViewTop + hoverWidth >= width && (offset + extent) < range) {
                Log.d(TAG, String.format("scrolling horizontally by %d", smoothScrollAmountAtEdge));
                scrollBy(smoothScrollAmountAtEdge, 0);
                mScrollHandler.sendEmptyMessageDelayed(MESSAGE_SCROLL, MESSAGE_DELAY);
                return true;
            }
        }

        return false;
    }

    /**
     * Lets the host drop the dragged item as if the finger had lifted.
     */
    public void setItemDropped() {
        dragButtonTouched = false;
        touchEventsEnded();
    }

    public int getDragMode() {
        return mDragMode;
    }

    /**
     * Shadow painted under the hover bitmap, with its height in pixels; it applies from the next
     * cell lifted, since bitmap and bounds are built then.
     */
    public void setBottomShadowDrwable(Drawable drawable, int shadowHeight) {
        mBottomShadowDrawable = drawable;
        mBottomShadowHeight = shadowHeight;
    }

    /**
     * Takes a MODE_DRAG_ constant; read on every move, so it also affects a drag in progress.
     */
    public void setDragMode(int dragMode) {
        mDragMode = dragMode;
    }

    /**
     * Arms the next press, or a press held still, to start a drag; cleared when the drag ends or
     * is cancelled.
     */
    public void setItemSelected() {
        dragButtonTouched = true;
    }

    /**
     * Shadow painted above the hover bitmap, with its height in pixels; it also shifts the hover
     * bounds up by that height.
     */
    public void setTopShadowDrwable(Drawable drawable, int shadowHeight) {
        mTopShadowDrawable = drawable;
        mTopShadowHeight = shadowHeight;
    }

    /**
     * Adapter base the view requires, since setAdapter rejects others. swapElements gets two
     * adapter positions from handleCellSwitch and is followed by notifyDataSetChanged, so it only
     * reorders the data; stable ids must follow their items.
     */
    public abstract static class DragAndDropAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

        public interface DragAndDropEventListener {
            void onItemsSwapped(int indexOne, int indexTwo);

            void onItemSelected();

            void onItemDropped();
        }

        public abstract void swapElements(int indexOne, int indexTwo);
    }
}
