package com.github.rongi.rotate_layout.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for RotateLayout of the rotate-layout library (com.github.rongi:rotate-layout, not on
 * Maven Central), written for this app: a ViewGroup that shows its single child turned by "angle"
 * degrees (counter-clockwise; layout attribute app:angle or setAngle). It measures to the rotated
 * child's bounds and maps touches back onto the child.
 */
public class RotateLayout extends ViewGroup {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private int angle;
    private final Matrix touchMatrix = new Matrix();
    private final float[] touchPoint = new float[2];

    public RotateLayout(Context context) {
        this(context, null);
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        angle = attrs == null ? 0 : attrs.getAttributeIntValue(APP_NS, "angle", 0);
        setWillNotDraw(false);
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        if (this.angle != angle) {
            this.angle = angle;
            requestLayout();
            invalidate();
        }
    }

    public View getView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getView();
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int quarter = ((angle % 360) + 360) % 360;
        boolean swapped = quarter == 90 || quarter == 270;
        if (swapped) {
            measureChild(child, heightMeasureSpec, widthMeasureSpec);
        } else {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        double radians = Math.toRadians(angle);
        double cos = Math.abs(Math.cos(radians));
        double sin = Math.abs(Math.sin(radians));
        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();
        int width = (int) Math.ceil(childWidth * cos + childHeight * sin);
        int height = (int) Math.ceil(childWidth * sin + childHeight * cos);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getView();
        if (child == null) {
            return;
        }
        // The child keeps its own size and is centred; drawing turns it about the centre.
        int width = r - l;
        int height = b - t;
        int left = (width - child.getMeasuredWidth()) / 2;
        int top = (height - child.getMeasuredHeight()) / 2;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-angle, getWidth() / 2f, getHeight() / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Undo the drawing rotation so the child sees the touch where it drew that point.
        touchPoint[0] = event.getX();
        touchPoint[1] = event.getY();
        touchMatrix.setRotate(angle, getWidth() / 2f, getHeight() / 2f);
        touchMatrix.mapPoints(touchPoint);
        float x = event.getX();
        float y = event.getY();
        event.setLocation(touchPoint[0], touchPoint[1]);
        boolean handled = super.dispatchTouchEvent(event);
        event.setLocation(x, y);
        return handled;
    }
}
