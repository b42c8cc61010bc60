/*
 * Holds one tracking URL with flags for whether it may fire more than once and whether it has
 * fired. It parcels these for itself and for its progress subclasses.
 */
package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

public class MNGTracker implements Parcelable {
    public String trackingUrl;
    public boolean isRepeatable;
    public boolean hasTracked;

    public MNGTracker(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "MNGTracker{" +
                "mTrackingUrl='" + trackingUrl + '\'' +
                ", mTracked=" + hasTracked +
                ", mIsRepeatable=" + isRepeatable +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trackingUrl);
        // hasTracked is written before isRepeatable, the reverse of declaration order. The Parcel
        // constructor reads them in this same order, and subclasses append their own fields after.
        dest.writeByte(this.hasTracked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRepeatable ? (byte) 1 : (byte) 0);
    }

    public MNGTracker(Parcel in) {
        this.trackingUrl = in.readString();
        this.hasTracked = in.readByte() != 0;
        this.isRepeatable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MNGTracker> CREATOR = new android.support.v4.media.AdParcelableCreator(18);
}
