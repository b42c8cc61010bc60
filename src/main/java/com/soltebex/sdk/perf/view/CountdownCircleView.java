/*
 * Draws a fixed-size round close control that shows a countdown ring first and becomes clickable
 * afterwards. startCountdown sets max to the duration and starts a ProgressCountDownTimer. The
 * timer feeds elapsed time in through advanceProgress every 50 ms and calls finishCountdown at the
 * end. While counting, onDraw draws a progress arc and a remaining arc from the top, and
 * performClick suppresses clicks. Afterwards, onDraw draws the close bitmap or a drawn circled
 * cross.
 */
package com.soltebex.sdk.perf.view;

import app.ui.TaskRunnable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;

import com.soltebex.sdk.perf.rewardedvideo.ProxyCallback;
import com.soltebex.sdk.perf.util.DisplayUtils;

public final class CountdownCircleView extends View {
    /**
     * Holds elapsed milliseconds during a countdown. setProgress clamps it to max but not below
     * zero.
     */
    public int progress = 0;
    /**
     * Starts at 100 and becomes the duration in ms. setMax ignores values of 0 or less.
     */
    public int max = 100;
    /**
     * In Android's clockwise angle system, 270 degrees is twelve o'clock, so both arcs start at
     * the top.
     */
    public final int startAngle = 270;
    public final int padding;
    public Bitmap closeIcon;
    /**
     * True only when no icon source was given. When it is false and no countdown is running,
     * onDraw draws nothing.
     */
    public boolean iconMode;
    /**
     * Computed on the first icon draw and reused afterwards; this relies on the fixed size from
     * onMeasure.
     */
    public RectF iconBounds;
    /**
     * Switches onDraw between the ring and the idle icon, and makes performClick swallow clicks.
     */
    public boolean countingDown;
    public final float strokeWidth;
    public final int size;
    public final Paint ringPaint;
    public final Paint iconRingPaint;
    public final Paint backgroundPaint;
    public final Paint iconBackgroundPaint;
    public final Paint fillPaint;
    public final Paint crossPaint;
    public final RectF circleBounds;
    public final TextPaint textPaint;
    public final Paint progressPaint;
    public final Paint remainingPaint;
    public final RectF progressBounds;
    public Handler handler;

    /**
     * Integer division floors the remaining seconds, then 1 is added. With max 5000, 3800 ms left
     * shows 4, exactly 3000 ms left also shows 4, and 0 ms left shows 1.
     */
    private String getText() {
        return "" + ((this.max - this.progress) / 1000 + 1);
    }

    private int getProgress() {
        return this.progress;
    }

    private int getMax() {
        return this.max;
    }

    /**
     * Uses float division: progress 2500 of max 5000 gives 0.5 × 360 = 180 degrees. Integer
     * division would give 0 for any progress below max.
     */
    private float getProgressAngle() {
        return (float) this.getProgress() / (float)this.max * 360.0f;
    }

    /**
     * Static entry points that ProgressCountDownTimer uses to reach the private setters.
     */
    public static void finishCountdown(CountdownCircleView view) {
        view.setCountingDown(false);
    }

    public static void advanceProgress(CountdownCircleView view, int progress) {
        view.setProgress(progress);
    }

    /**
     * The view becomes clickable whatever value is passed; clicks during the countdown are blocked
     * in performClick instead.
     */
    private void setCountingDown(boolean counting) {
        this.setClickable(true);
        this.countingDown = counting;
        this.invalidate();
    }

    /**
     * Clamping keeps a late tick from sweeping past a full circle.
     */
    private void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > this.getMax()) {
            this.progress = this.getMax();
        }

        this.invalidate();
    }

    private void setMax(int max) {
        if (max > 0) {
            this.max = max;
            this.invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When not counting down, there are three cases: nothing is drawn if iconMode is false,
        // the bitmap is drawn if one exists, and otherwise the cross is drawn.
        if (!this.countingDown) {
            if (!this.iconMode) {
                return;
            }
            if (this.closeIcon != null) {
                // The inset is two stroke widths plus padding on each side. With padding 9 dp and
                // stroke 2 dp that is 13 dp, leaving 19 dp of a 45 dp side for the icon.
                if (this.iconBounds == null) {
                    float iconInset = this.strokeWidth * 2.0F + (float)this.padding;
                    this.iconBounds = new RectF();
                    this.iconBounds.set(iconInset, iconInset, (float)this.getWidth() - iconInset, (float)this.getHeight() - iconInset);
                }

                canvas.drawBitmap(this.closeIcon, null, this.iconBounds, null);
                return;
            }

            // No icon available: draw a circled cross
            float left = (float)this.padding;
            float right = (float)this.getWidth() - (float)this.padding;
            float bottom = (float)this.getHeight() - (float)this.padding;
            RectF bounds = this.circleBounds;
            bounds.set(left, left, right, bottom);
            this.getWidth();
            // The disc's radius is half the width minus the padding and half a stroke. This makes
            // it reach the inner edge of the ring stroked along the padded bounds.
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getHeight() / 2.0F, (float)(this.getWidth() / 2 - this.padding) - this.strokeWidth / 2.0F, this.iconBackgroundPaint);
            canvas.drawArc(bounds, 0.0F, 360.0F, false, this.iconRingPaint);
            // The diagonals start two stroke widths inside the padded bounds, so they stay clear
            // of the ring.
            float crossInset = this.strokeWidth * 2.0F + left;
            canvas.drawLine(crossInset, crossInset, (float)this.getWidth() - crossInset, (float)this.getHeight() - crossInset, this.crossPaint);
            canvas.drawLine((float)this.getWidth() - crossInset, crossInset, crossInset, (float)this.getHeight() - crossInset, this.crossPaint);
            return;
        }

        // Both arcs share the padded bounds. At 90 degrees elapsed, the progress arc covers 270 to
        // 360 and the remaining arc covers the other 270 degrees.
        float left = (float)this.padding;
        float right = (float)this.getWidth() - (float)this.padding;
        float bottom = (float)this.getHeight() - (float)this.padding;
        RectF bounds = this.progressBounds;
        bounds.set(left, left, right, bottom);
        float start = (float)this.startAngle;
        canvas.drawArc(bounds, start, this.getProgressAngle(), false, this.progressPaint);
        canvas.drawArc(bounds, start + this.getProgressAngle(), 360.0F - this.getProgressAngle(), false, this.remainingPaint);
        this.textPaint.descent();
        this.textPaint.ascent();
    }

    /**
     * setMax runs first so the angle uses the new duration. A duration of 0 or less keeps the old
     * max, but the timer still starts.
     */
    public final void startCountdown(int durationMs, ProxyCallback callback) {
        this.setMax(durationMs);
        this.setCountingDown(true);
        ProgressCountDownTimer timer = new ProgressCountDownTimer(this, (long)durationMs, durationMs, callback);
        timer.start();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = this.size;
        // MeasureSpec.EXACTLY: the view is always size by size, whatever the
        // parent offers.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * While counting down, this returns true without firing the listener, so the click counts as
     * handled. Afterwards it performs the normal click and returns false.
     */
    @Override
    public final boolean performClick() {
        if (!this.countingDown) {
            super.performClick();
        }

        return this.countingDown;
    }

    /**
     * A null iconSource selects the drawn cross at once. Otherwise a main-looper handler is
     * created before a background thread starts with the source, and iconMode stays false.
     */
    public CountdownCircleView(Context context, String iconSource) {
        super(context);
        int ringColor = Color.argb(150, 204, 204, 204);
        int backgroundColor = Color.argb(200, 0, 0, 0);
        int iconBackgroundColor = Color.argb(200, 0, 0, 0);
        int fillColor = Color.rgb(255, 255, 255);
        int iconColor = Color.rgb(255, 255, 255);
        int progressColor = Color.rgb(255, 255, 255);
        int remainingColor = Color.rgb(0, 0, 0);
        int textColor = Color.rgb(66, 145, 241);
        this.circleBounds = new RectF();
        this.progressBounds = new RectF();
        // Padding, text size, stroke width and side length are given in dp and converted for this
        // display.
        this.padding = (int)DisplayUtils.dpToPx(9.0F, this.getContext());
        this.setPadding(this.padding, this.padding, this.padding, this.padding);
        float textSize = DisplayUtils.dpToPx(12, this.getContext());
        this.strokeWidth = DisplayUtils.dpToPx(2, this.getContext());
        this.size = (int)DisplayUtils.dpToPx(45, this.getContext());
        if (iconSource == null) {
            this.iconMode = true;
        } else {
            this.handler = new Handler(Looper.getMainLooper());
            (new Thread(new TaskRunnable(11, this, iconSource))).start();
        }

        this.setBackgroundColor(Color.TRANSPARENT);
        this.ringPaint = new Paint();
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setColor(ringColor);
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStrokeWidth(this.strokeWidth);
        this.iconRingPaint = new Paint();
        this.iconRingPaint.setStyle(Paint.Style.STROKE);
        this.iconRingPaint.setColor(iconColor);
        this.iconRingPaint.setAntiAlias(true);
        this.iconRingPaint.setStrokeWidth(this.strokeWidth);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(backgroundColor);
        this.backgroundPaint.setAntiAlias(true);
        this.iconBackgroundPaint = new Paint();
        this.iconBackgroundPaint.setColor(iconBackgroundColor);
        this.iconBackgroundPaint.setAntiAlias(true);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(ringColor);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(this.strokeWidth / 2.0F);
        this.fillPaint.setColor(fillColor);
        this.crossPaint = new Paint();
        this.crossPaint.setColor(ringColor);
        this.crossPaint.setAntiAlias(true);
        this.crossPaint.setStyle(Paint.Style.FILL);
        this.crossPaint.setStrokeWidth(this.strokeWidth);
        this.crossPaint.setColor(iconColor);
        this.textPaint = new TextPaint();
        this.textPaint.setColor(textColor);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setAntiAlias(true);
        this.progressPaint = new Paint();
        this.progressPaint.setColor(progressColor);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.remainingPaint = new Paint();
        this.remainingPaint.setColor(remainingColor);
        this.remainingPaint.setStyle(Paint.Style.STROKE);
        this.remainingPaint.setAntiAlias(true);
        this.remainingPaint.setStrokeWidth(this.strokeWidth);
    }
}
