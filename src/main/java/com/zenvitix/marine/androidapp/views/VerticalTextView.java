/*
 * Draws a TextView turned a quarter turn counter-clockwise, by swapping the measure axes and
 * rotating the canvas before drawing the text layout.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text runs bottom to top (turned 90 degrees counter-clockwise), e.g. a chart's
 * y-axis label. Width and height are swapped when measuring.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passes the specs swapped, so the text is measured as if it were horizontal, within the
        // rotated box.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Swaps the result back, e.g. text measuring 200 × 40 ends up 40 wide and 200 tall.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        // Moves the origin to the bottom-left corner and rotates, so that x runs upward; the
        // padding offsets then apply in that rotated frame.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
