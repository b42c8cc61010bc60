/*
 * A tracker tied to a fixed playback offset (milliseconds when readLinear builds it). It sorts by
 * that offset and parcels the tracker fields followed by the offset.
 */
package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

public class MNGAbsoluteProgress extends MNGTracker implements Comparable, Parcelable {
    public int offset;

    public MNGAbsoluteProgress(String trackingUrl, int offset) {
        super(trackingUrl);
        this.offset = offset;
    }

    @Override
    public int compareTo(Object o) {
        MNGAbsoluteProgress progress = (MNGAbsoluteProgress) o;
        // Sorts ascending by offset. Offsets 5000 and 2000 give 3000, so the 2000 tracker comes
        // first when MNGVastConfiguration.merge sorts.
        return offset - progress.offset;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the MNGTracker fields, matching the read order of the Parcel constructor.
        dest.writeInt(this.offset);
    }

    public MNGAbsoluteProgress(Parcel in) {
        super(in);
        this.offset = in.readInt();
    }

    public static final Parcelable.Creator<MNGAbsoluteProgress> CREATOR = new android.support.v4.media.AdParcelableCreator(13);

}
