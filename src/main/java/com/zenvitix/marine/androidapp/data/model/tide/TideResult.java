/*
 * Top-level tide data: a list of monthly Tide objects under "marees" and an Info block under
 * "infos", both bound by Jackson. Only the tide list travels through a Parcel. writeToParcel
 * writes it and the Parcel constructor reads it back, while mInfo is set through setInfo.
 */
package com.zenvitix.marine.androidapp.data.model.tide;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class TideResult implements Parcelable {
    // Variables
    private List<Tide> mTideList;
    private Info mInfo;

    // Constructor
    public TideResult() {
    }

    public TideResult(Parcel in) {
        // Reads the single typed list written by writeToParcel. The parcel holds nothing else, so
        // mInfo is null on an object built here.
        mTideList = in.createTypedArrayList(Tide.CREATOR);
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

    // Getters and Setters
    @JsonProperty(value = "marees")
    public List<Tide> getTideList() {
        return mTideList;
    }

    @JsonProperty(value = "marees")
    public void setTideList(List<Tide> tideList) {
        mTideList = tideList;
    }

    @JsonProperty(value = "infos")
    public Info getInfo() {
        return mInfo;
    }


    @JsonProperty(value = "infos")
    public void setInfo(Info info) {
        mInfo = info;
    }

    @Override
    public String toString() {
        return "TideResult{" +
                "mInfo=" + mInfo +
                ", mTideList=" + mTideList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Tide writes itself through its own writeToParcel; a null list is written as a null
        // marker and reads back as null.
        dest.writeTypedList(mTideList);
    }
}
