/*
 * Top-level tide response: Jackson fills the Info under infos and the list of monthly Tide objects
 * under marees. As a Parcelable it writes only the Tide list. Tide.CREATOR rebuilds that list
 * along with each nested DailyTide and Etale.
 */
package com.zenvitix.marine.core.model.tide;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TideResult implements Parcelable {
    private Info mInfo;
    private List<Tide> mTideList;

    public TideResult() {
    }

    /**
     * Reads back the list that writeToParcel wrote. mInfo is not part of the parcel, so it stays
     * null on an instance built here.
     */
    protected TideResult(Parcel in) {
        mTideList = in.createTypedArrayList(Tide.CREATOR);
    }

    @Override
    public String toString() {
        return "TideResult{" +
                "mInfo=" + mInfo +
                ", mTideList=" + mTideList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each Tide through its own writeToParcel, and that method in turn
        // writes the nested daily lists.
        dest.writeTypedList(mTideList);
    }

    public static final Creator<TideResult> CREATOR = new Creator<TideResult>() {
        @Override
        public TideResult createFromParcel(Parcel in) {
            return new TideResult(in);
        }

        @Override
        public TideResult[] newArray(int size) {
            return new TideResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @JsonProperty("infos")
    public Info getInfo() {
        return mInfo;
    }

    @JsonProperty("infos")
    public void setInfo(Info info) {
        mInfo = info;
    }

    @JsonProperty("marees")
    public List<Tide> getTideList() {
        return mTideList;
    }

    @JsonProperty("marees")
    public void setTideList(List<Tide> tideList) {
        mTideList = tideList;
    }
}
