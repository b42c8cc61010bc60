package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by JitPack, not Maven Central).
 * The data sets of a line chart and the bounds of all their entries.
 */
public class LineData {
    private final List<LineDataSet> dataSets = new ArrayList<>();

    public LineData() {
    }

    public void addDataSet(LineDataSet dataSet) {
        if (dataSet != null) dataSets.add(dataSet);
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
    }

    /** Smallest x of all entries, 0 when there is none. */
    public float getXMin() {
        return bound(true, false);
    }

    /** Largest x of all entries, 0 when there is none. */
    public float getXMax() {
        return bound(true, true);
    }

    /** Smallest y of all entries, 0 when there is none. */
    public float getYMin() {
        return bound(false, false);
    }

    /** Largest y of all entries, 0 when there is none. */
    public float getYMax() {
        return bound(false, true);
    }

    private float bound(boolean onX, boolean max) {
        boolean any = false;
        float result = 0f;
        for (LineDataSet set : dataSets) {
            for (Entry e : set.getValues()) {
                float v = onX ? e.getX() : e.getY();
                if (!any || (max ? v > result : v < result)) {
                    result = v;
                    any = true;
                }
            }
        }
        return result;
    }
}
