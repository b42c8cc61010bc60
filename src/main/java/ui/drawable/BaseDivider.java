/*
 * Drawable that paints a white rectangle from the origin to the width and height given at
 * construction, ignoring the drawable's bounds. Subclasses replace draw but reuse these sizes.
 */
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import ui.config.DrawableConfig;

public class BaseDivider extends Drawable {
    public final Paint backgroundPaint;
    public final DrawableConfig config;
    public final int height;
    public final int width;

    public BaseDivider(int width, int height, DrawableConfig cfg) {
        this.width = width;
        this.height = height;
        this.config = cfg;
        this.backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(0f, 0f, width, height, backgroundPaint);
    }

    /**
     * Alpha and color filter requests are ignored, so the white fill is drawn unchanged.
     */
    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
    }

    @Override
    public final int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
