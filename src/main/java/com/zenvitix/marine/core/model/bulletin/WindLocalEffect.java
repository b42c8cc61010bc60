/*
 * Holds one wind local effect as five string values, one per speed unit, read from the JSON keys
 * "bft", "nds", "mph", "kmh" and "ms". Each getter and setter pair shares its key, so the same
 * names are used both for reading and for writing JSON. For parcels, writeToParcel and the private
 * constructor move the five strings in one fixed order (Beaufort, "nds", miles per hour,
 * kilometres per hour, metres per second), and a change to either side must be mirrored in the
 * other. The values stay as strings and are never converted between units here.
 */
package com.zenvitix.marine.core.model.bulletin;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Wind local effect class which represent a wind
 * effect in different units
 */
public class WindLocalEffect implements Parcelable {

    //region BDD Attributes
    private String mEffectInBeaufort;
    private String mEffectInNode;
    private String mEffectInMilesPerHour;
    private String mEffectInKilometerPerHour;
    private String mEffectInMeterPerSecond;
    //endregion

    public WindLocalEffect() {
    }

    //region Parcelable Implementation
    /**
     * Parcelable constructor
     */
    private WindLocalEffect(Parcel in) {
        // Reads in exactly the order writeToParcel writes; swapping two lines would silently put a
        // value under the wrong unit.
        this.mEffectInBeaufort = in.readString();
        this.mEffectInNode = in.readString();
        this.mEffectInMilesPerHour = in.readString();
        this.mEffectInKilometerPerHour = in.readString();
        this.mEffectInMeterPerSecond = in.readString();
    }

    /**
     * Returns 0 because only plain strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mEffectInBeaufort);
        dest.writeString(mEffectInNode);
        dest.writeString(mEffectInMilesPerHour);
        dest.writeString(mEffectInKilometerPerHour);
        dest.writeString(mEffectInMeterPerSecond);
    }

    /**
     * Parcel uses this creator to rebuild the object through the private constructor.
     */
    public static final Parcelable.Creator<WindLocalEffect> CREATOR
            = new Parcelable.Creator<WindLocalEffect>() {
        public WindLocalEffect createFromParcel(Parcel in) {
            return new WindLocalEffect(in);
        }

        public WindLocalEffect[] newArray(int size) {
            return new WindLocalEffect[size];
        }
    };
    //endregion

    //region Getter/Setter
    @JsonProperty("bft")
    public String getEffectInBeaufort() {
        return mEffectInBeaufort;
    }

    @JsonProperty("kmh")
    public String getEffectInKilometerPerHour() {
        return mEffectInKilometerPerHour;
    }

    @JsonProperty("ms")
    public String getEffectInMeterPerSecond() {
        return mEffectInMeterPerSecond;
    }

    @JsonProperty("mph")
    public String getEffectInMilesPerHour() {
        return mEffectInMilesPerHour;
    }

    /**
     * The "nds" key feeds mEffectInNode.
     */
    @JsonProperty("nds")
    public String getEffectInNode() {
        return mEffectInNode;
    }

    @JsonProperty("bft")
    public void setEffectInBeaufort(String effectInBeaufort) {
        mEffectInBeaufort = effectInBeaufort;
    }

    @JsonProperty("kmh")
    public void setEffectInKilometerPerHour(String effectInKilometerPerHour) {
        mEffectInKilometerPerHour = effectInKilometerPerHour;
    }

    @JsonProperty("ms")
    public void setEffectInMeterPerSecond(String effectInMeterPerSecond) {
        mEffectInMeterPerSecond = effectInMeterPerSecond;
    }

    @JsonProperty("mph")
    public void setEffectInMilesPerHour(String effectInMilesPerHour) {
        mEffectInMilesPerHour = effectInMilesPerHour;
    }

    @JsonProperty("nds")
    public void setEffectInNode(String effectInNode) {
        mEffectInNode = effectInNode;
    }
    //endregion
}
