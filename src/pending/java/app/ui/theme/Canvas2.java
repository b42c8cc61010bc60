/*
 * Defines a drawing surface as one interface: transform, translate, scale and rotate calls, save
 * and restore, clipping, and shape, path and image drawing with a Paint2. Most drawing calls take
 * a Paint2 as their last argument.
 */
package app.ui.theme;

import geometry.Rect2;

public interface Canvas2 {
    void transform(float[] arg0);

    void translate(float arg0, float arg1);

    void scale(float arg0, float arg1);

    void rotate(float arg0);

    void save();

    void restore();

    void saveLayer(Rect2 arg0, Paint2 arg1);

    void clipRect(float arg0, float arg1, float arg2, float arg3, int arg4);

    void clipPath(LayoutNode arg0);

    void drawLine(long arg0, long arg1, Paint2 arg2);

    void drawImage(Image arg0, long arg1, long arg2, long arg3, Paint2 arg4);

    void drawImageRect(Image arg0, Paint2 arg1);

    /**
     * Clips to a Rect2 by passing its left, top, right and bottom edges in that order, always with
     * 1 as the final argument.
     */
    static void clipRect(Canvas2 canvas, Rect2 rect) {
        canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom, 1);
    }

    void drawRoundRect(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5, Paint2 arg6);

    void drawCircle(float arg0, long arg1, Paint2 arg2);

    void drawOval(float arg0, float arg1, float arg2, float arg3, Paint2 arg4);

    void drawArc(float arg0, float arg1, float arg2, float arg3, float arg4, float arg5, boolean arg6, Paint2 arg7);

    void drawPath(LayoutNode arg0, Paint2 arg1);

    void enableZ();

    void disableZ();
}
