/*
 * Fills the fixed rectangle first. When lineCount is not 0, it then draws a highlight band edged
 * by two lines, top and bottom gradient drawables each lineCount pixels tall, and vertical edge
 * lines at both sides.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;

import ui.config.DrawableConfig;

public final class ShadowDivider extends BaseDivider {
    public static final int[] gradientColors = {0xFF111111, 0xAAAAAA, 0xAAAAAA};

    /**
     * The constructor sets none of these; fillPaint is needed on every draw, and the rest as soon
     * as lineCount is not 0.
     */
    public Paint fillPaint, linePaint, edgePaint, highlightPaint;
    public GradientDrawable topShadow, bottomShadow;
    public int lineCount;
    public int thickness;

    public ShadowDivider(int width, int height, DrawableConfig cfg) {
        super(width, height, cfg);
    }

    @Override
    public final void draw(Canvas canvas) {
        var top = topShadow;
        var bottom = bottomShadow;
        var t = thickness;
        var right = width;
        var bposition = height;

        canvas.drawRect(0, 0, right, bposition, fillPaint);
        var upper = lineCount;

        if (0 != upper) {
            // For thickness 4 and lineCount 3, the band spans y 6 to 9, the top shadow y 0 to 3,
            // and the bottom shadow the last 3 pixels.
            var caret = upper * (t / 2f);

            canvas.drawRect(0, caret, right, upper * (t / 2f + 1), highlightPaint);
            canvas.drawLine(0, caret, right, caret, linePaint);
            canvas.drawLine(0, upper * (t / 2f + 1), right, upper * (t / 2f + 1), linePaint);
            top.setBounds(0, 0, right, upper);
            top.draw(canvas);
            bottom.setBounds(0, bposition - upper, right, bposition);
            bottom.draw(canvas);
            canvas.drawLine(0, 0, 0, bposition, edgePaint);
            canvas.drawLine(right, 0, right, bposition, edgePaint);
        }
    }
}
