/*
 * Holds the thresholds an ad response gives for viewability: minimum visible width and height in
 * pixels, a minimum visible percentage from 0 to 100, a minimum combined alpha, and a period in
 * seconds the view must stay visible before an impression is requested.
 */
package com.soltebex.sdk.perf.viewability.MAdvertiseViewability;

import android.os.Parcel;
import android.os.Parcelable;

public class MAdvertiseViewabilitySettings implements Parcelable {
    public int width;
    public int height;
    public int percent;
    public float period;
    public float alpha;

    public MAdvertiseViewabilitySettings() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{" +
                "width=" + width +
                ", height=" + height +
                ", percent=" + percent +
                ", period=" + period +
                ", alpha=" + alpha +
                '}';
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order, and the creator must read them back in that same
        // order or values land in the wrong fields.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.percent);
        dest.writeFloat(this.period);
        dest.writeFloat(this.alpha);
    }

    public static final Creator<MAdvertiseViewabilitySettings> CREATOR = new android.support.v4.media.AdParcelableCreator(21);
}
