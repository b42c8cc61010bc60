/*
 * A text view painted over a filled circle with a ring. draw paints a stroke-coloured disc, then a
 * smaller solid disc inset by strokeWidth, then the text. Colours come from strings parsed by
 * Color.parseColor, and the ring width comes in dp.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class CircleTextView extends TextView {

    public int solidColor;
    public float strokeWidth;
    public int strokeColor;

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void draw(Canvas canvas) {

        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int w = this.getWidth();
        int h = this.getHeight();

        // The longer side sets the diameter: a 120×80 view gives size 120 and radius 60, and the
        // view is then asked to take that square size.
        int size = (w > h) ? w : h;
        int radius = size / 2;

        setHeight(size);
        setWidth(size);

        float center = size / 2.0F;

        canvas.drawCircle(center, center, radius, strokePaint);
        // The inner disc's radius is smaller by strokeWidth, so only the outer band of the first
        // disc stays visible as the ring.
        canvas.drawCircle(center, center, radius - strokeWidth, solidPaint);

        // The text is drawn last so it sits above both circles.
        super.draw(canvas);
    }

    public void setSolidColor(String color) {
        this.solidColor = Color.parseColor(color);
    }

    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // This converts dp to pixels: 2 dp at density 3.0 gives 6 px.
        this.strokeWidth = dp*scale;
    }

    public void setStrokeColor(String color) {
        this.strokeColor = Color.parseColor(color);
    }
}
