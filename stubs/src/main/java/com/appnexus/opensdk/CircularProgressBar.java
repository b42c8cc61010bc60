package com.appnexus.opensdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for the AppNexus (Xandr) Mobile SDK's circular countdown (com.appnexus.opensdk; not served by Maven
 * Central): a ring drawn with [progressColor] over [ringColor] for the progress, with a short title in its centre.
 */
public class CircularProgressBar extends ProgressBar {
    public int progressColor = Color.WHITE;
    public int ringColor = Color.GRAY;
    private String title = "";
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        titlePaint.setTextAlign(Paint.Align.CENTER);
        applyColors();
    }

    /** Takes up [progressColor] and [ringColor] after they change. */
    public void applyColors() {
        ringPaint.setColor(ringColor);
        progressPaint.setColor(progressColor);
        titlePaint.setColor(progressColor);
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = Math.max(2f, getWidth() / 15f);
        ringPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        titlePaint.setTextSize(getHeight() / 2.5f);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        int max = getMax() > 0 ? getMax() : 100;
        canvas.drawArc(bounds, -90, 360f * getProgress() / max, false, progressPaint);
        canvas.drawText(title, getWidth() / 2f, getHeight() / 2f - (titlePaint.descent() + titlePaint.ascent()) / 2f, titlePaint);
    }
}
