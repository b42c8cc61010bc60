/*
 * One viewability sample taken by the tracker: the visible rectangle size, the visible percentage,
 * the combined alpha, a timestamp in milliseconds and whether the sample met the thresholds.
 */
package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import android.util.Pair;

public final class ViewabilityRecord {
    public boolean visible;
    public float alpha;
    public int percent;
    public long time;
    public Pair size;

    @Override
    public final String toString() {
        return "{" +
                "size=" + size +
                ", percent=" + percent +
                ", alpha=" + alpha +
                '}';
    }
}
