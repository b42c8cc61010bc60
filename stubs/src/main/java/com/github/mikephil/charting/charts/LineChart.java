package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack, not Maven Central).
 * A small line chart: grid background, one path per data set (straight or smoothed, optionally
 * filled), x labels from the axis formatter at each granularity step, y labels for the enabled
 * axes, and the marker over the value nearest to a touch. Every set is scaled on the left axis.
 */
public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF content = new RectF();
    private LineData data;
    private MarkerView marker;
    private boolean drawGridBackground = false;
    private Highlight highlight;
    private Entry highlightedEntry;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(dp(10));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public LineData getData() {
        return data;
    }

    /** Sets the data and clears the selected value; call invalidate() to redraw. */
    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
    }

    private float xMin() {
        return xAxis.getAxisMinimum(data.getXMin());
    }

    private float xMax() {
        float max = xAxis.getAxisMaximum(data.getXMax());
        return max > xMin() ? max : xMin() + 1f;
    }

    private float yMin() {
        return axisLeft.getAxisMinimum(data.getYMin());
    }

    private float yMax() {
        float max = axisLeft.getAxisMaximum(data.getYMax());
        return max > yMin() ? max : yMin() + 1f;
    }

    private float px(float x) {
        return content.left + (x - xMin()) / (xMax() - xMin()) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin()) / (yMax() - yMin()) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        content.set(axisLeft.isEnabled() ? dp(32) : dp(8), dp(8),
                getWidth() - (axisRight.isEnabled() ? dp(32) : dp(8)), getHeight() - dp(40));
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        if (data == null || data.getDataSets().isEmpty() || content.width() <= 0 || content.height() <= 0) {
            canvas.drawText("No chart data available.", content.left, content.centerY(), textPaint);
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawXLabels(canvas);
        drawYLabels(canvas, axisLeft, content.left - dp(4), Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, content.right + dp(4), Paint.Align.LEFT);
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - dp(4), getHeight() - dp(4), textPaint);
        }
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            float y = content.top + dp(12);
            for (LineDataSet set : data.getDataSets()) {
                if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
                canvas.drawText(set.getLabel(), content.left + dp(4), y, textPaint);
                y += dp(12);
            }
        }
        if (marker != null && highlightedEntry != null) {
            marker.refreshContent(highlightedEntry, highlight);
            marker.draw(canvas, px(highlightedEntry.getX()), py(highlightedEntry.getY()));
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> values = set.getValues();
        if (values.isEmpty()) return;
        Path line = new Path();
        Entry first = values.get(0);
        line.moveTo(px(first.getX()), py(first.getY()));
        for (int i = 1; i < values.size(); i++) {
            Entry prev = values.get(i - 1);
            Entry cur = values.get(i);
            float x0 = px(prev.getX()), y0 = py(prev.getY()), x1 = px(cur.getX()), y1 = py(cur.getY());
            // Both bezier modes draw the same curve here, with flat control points halfway between
            // neighbours, whereas MPAndroidChart's CUBIC_BEZIER shapes each segment from the
            // neighbouring points and the set's cubic intensity.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float mid = (x1 - x0) / 2f;
                line.cubicTo(x0 + mid, y0, x1 - mid, y1, x1, y1);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(x1, y0);
                line.lineTo(x1, y1);
            } else {
                line.lineTo(x1, y1);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            Entry last = values.get(values.size() - 1);
            fill.lineTo(px(last.getX()), content.bottom);
            fill.lineTo(px(first.getX()), content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, paint);
        for (Entry e : values) {
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2), paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - dp(6), textPaint);
            }
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
        float y = top ? content.top - dp(2) : content.bottom + dp(12);
        // One label is drawn at every granularity step across the range, however many that makes,
        // whereas MPAndroidChart spaces its labels by the axis label count and uses granularity
        // only as the smallest step.
        for (float v = (float) Math.ceil(xMin() / step) * step; v <= xMax(); v += step) {
            float x = px(v);
            int saveId = canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            textPaint.setTextAlign(xAxis.getLabelRotationAngle() < 0 ? Paint.Align.RIGHT : Paint.Align.CENTER);
            canvas.drawText(xAxis.getFormattedLabel(v), x, y, textPaint);
            canvas.restoreToCount(saveId);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        textPaint.setTextAlign(align);
        // This stub always draws five evenly spaced y labels, whereas MPAndroidChart takes the
        // count from the axis label count.
        for (int i = 0; i <= 4; i++) {
            float v = yMin() + (yMax() - yMin()) * i / 4f;
            canvas.drawText(axis.getFormattedLabel(v), x, py(v), textPaint);
        }
    }

    /** A touch selects the entry nearest to it on x and redraws the marker over it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches here only select an entry, whereas MPAndroidChart's line chart also drags and
        // pinch-zooms by default.
        if (data == null || content.width() <= 0) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Entry nearest = null;
            int nearestSet = -1;
            List<LineDataSet> sets = data.getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                for (Entry e : sets.get(s).getValues()) {
                    if (nearest == null || Math.abs(px(e.getX()) - event.getX()) < Math.abs(px(nearest.getX()) - event.getX())) {
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            if (nearest != null) {
                highlightedEntry = nearest;
                highlight = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
