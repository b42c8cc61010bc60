/*
 * Fills the fixed rectangle with fillPaint, then draws two full-width horizontal lines unless
 * lineCount is 0.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;

import ui.config.DrawableConfig;

public final class LineDivider extends BaseDivider {
    /**
     * Neither paint is set by the constructor; both must be assigned before draw runs.
     */
    public Paint fillPaint, linePaint;
    public int lineCount;
    public int thickness;

    public LineDivider(int width, int height, DrawableConfig cfg) {
        super(width, height, cfg);
    }

    @Override
    public final void draw(Canvas canvas) {
        var t = thickness;
        var w = width;

        canvas.drawRect(0, 0, w, height, fillPaint);
        var lc = lineCount;

        if (0 != lc) {
            // For thickness 4 and lineCount 2, the lines fall at y 4 and y 6.
            canvas.drawLine(0, lc * (t / 2f), w, lc * (t / 2f), linePaint);
            canvas.drawLine(0, lc * (t / 2f + 1), w, lc * (t / 2f + 1), linePaint);
        }
    }
}
