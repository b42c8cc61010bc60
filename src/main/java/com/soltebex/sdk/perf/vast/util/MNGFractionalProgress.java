/*
 * A tracker tied to a fraction of playback, such as the 0.25 or 0.75 that readLinear assigns. It
 * sorts by fraction and parcels the tracker fields followed by the fraction.
 */
package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

public class MNGFractionalProgress extends MNGTracker implements Comparable, Parcelable {
    public float fraction;

    public MNGFractionalProgress(String trackingUrl, float fraction) {
        super(trackingUrl);
        this.fraction = fraction;
    }

    @Override
    public int compareTo(Object o) {
        MNGFractionalProgress fraction = (MNGFractionalProgress) o;
        // Double.compare gives ascending order, so 0.25 sorts before 0.75 when merge sorts
        // fractionTrackers.
        return Double.compare(this.fraction, fraction.fraction);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MNGFractionalProgress{" +
                "mFraction=" + fraction +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the superclass fields to match the Parcel constructor's read order.
        dest.writeFloat(this.fraction);
    }

    public MNGFractionalProgress(Parcel in) {
        super(in);
        this.fraction = in.readFloat();
    }

    public static final Parcelable.Creator<MNGFractionalProgress> CREATOR = new android.support.v4.media.AdParcelableCreator(15);
}
