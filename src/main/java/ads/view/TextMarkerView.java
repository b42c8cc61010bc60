/*
 * Chart marker whose draw offset is computed lazily and cached, placing the marker centred above
 * the highlighted point.
 */
package ads.view;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.mikephil.charting.components.MarkerView;

import com.github.mikephil.charting.utils.MPPointF;

public final class TextMarkerView extends MarkerView {
    public TextView label;
    public MPPointF offset;

    @Override
    public MPPointF getOffset() {
        if (this.offset == null) {
            // This runs on the first call only. For example, a width of 101 gives an x offset of
            // -50 by integer division, and the y offset lifts the marker by its full height.
            this.offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return this.offset;
    }

    public TextMarkerView(FragmentActivity host, int resource) {
        super(host, resource);
    }
}
