package ads.view;

import android.widget.TextView;

import androidx.fragment.app.p0_2;

import charts.ChartMarkerView;

import chartutils.DefaultValueFormatter;

public final class TextMarkerView extends ChartMarkerView {
    public TextView label;
    public DefaultValueFormatter offset;

    @Override
    public DefaultValueFormatter getOffset() {
        // Computed once: it centres the marker on the point and lifts it fully above. Later size
        // changes are not picked up.
        if (this.offset == null) {
            this.offset = new DefaultValueFormatter(-(getWidth() / 2), -getHeight());
        }
        return this.offset;
    }

    public TextMarkerView(p0_2 host, int resource) {
        super(host, resource);
    }
}
