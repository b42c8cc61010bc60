/*
 * Chart marker that shows the highlighted tide point as time and height, e.g. "13:30 - 1.23m",
 * placed centred above the point.
 */
package com.zenvitix.marine.androidapp.views;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.zenvitix.marine.androidapp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class TideChartMarkerView extends MarkerView {

    private MPPointF mOffset;
    private TextView tvContent;

    public TideChartMarkerView(Context context, int layoutResource){
        super(context, layoutResource);
        // this markerview only displays a textview
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // X is hours with a decimal fraction. Locale.ENGLISH fixes '.' as the separator so the
        // split works: 13.5 formats to "13.50", giving "13" and "50", and 7.25 gives "07" and
        // "25".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.applyPattern("00.00");
        String decimalFormatted = decimalFormat.format(e.getX());
        String[] time = decimalFormatted.split("\\.");
        String hours = time[0];
        // The hundredths become minutes padded to two digits: 50 gives round(30.0) = "30", 25
        // gives "15", and 05 gives 3, shown as "03".
        String minutes = String.valueOf(Math.round(60* Float.valueOf(time[1])/100)).length() == 1 ? "0"+String.valueOf(Math.round(60* Float.valueOf(time[1])/100)) : String.valueOf(Math.round(60* Float.valueOf(time[1])/100));
        String hourFormatted = hours+":"+minutes;

        DecimalFormat decimalFormat2 = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat2.applyPattern("0.00");
        // Y is the height rounded to two places, so 1.234 becomes "1.23"; splitting and rejoining
        // keeps that text.
        String decimalFormatted2 = decimalFormat2.format(e.getY());
        String[] elevation = decimalFormatted2.split("\\.");
        String elevationFormatted = elevation[0]+"."+elevation[1];
        tvContent.setText(hourFormatted + " - " + elevationFormatted +"m");
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Computed from the measured size on the first call and reused afterwards, so later size
        // changes don't move it.
        if(mOffset == null) {
            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }
}
