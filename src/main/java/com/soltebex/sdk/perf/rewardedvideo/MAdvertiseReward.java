/*
 * Holds a reward as an amount and a currency, both strings, and lets it travel in an Android
 * Parcel. writeToParcel writes amount and then currency, so the shared CREATOR must read them back
 * in that order.
 */
package com.soltebex.sdk.perf.rewardedvideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple POJO describing a reward.
 */
public class MAdvertiseReward implements Parcelable {

    public String amount;
    public String currency;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(currency);
    }

    @Override
    public final String toString() {
        return new StringBuilder("{Amount=").append(amount).append(", Currency=").append(currency).append('}').toString();
    }

    public static final Parcelable.Creator<MAdvertiseReward> CREATOR = new android.support.v4.media.AdParcelableCreator(11);
}
