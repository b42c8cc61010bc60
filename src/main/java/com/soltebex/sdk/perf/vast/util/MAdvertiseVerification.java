package com.soltebex.sdk.perf.vast.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The viewability verification of a VAST ad, carried by MNGVastConfiguration. Its callers only
 * pass it along (no field of it is read in the build), so it holds nothing and parcels as empty.
 */
public final class MAdvertiseVerification implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<MAdvertiseVerification> CREATOR = new Parcelable.Creator<MAdvertiseVerification>() {
        @Override
        public MAdvertiseVerification createFromParcel(Parcel in) {
            return new MAdvertiseVerification();
        }

        @Override
        public MAdvertiseVerification[] newArray(int size) {
            return new MAdvertiseVerification[size];
        }
    };
}
