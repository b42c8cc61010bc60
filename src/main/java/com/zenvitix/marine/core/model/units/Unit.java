/*
 * Base for all the measurement types. Each holds a single double in one reference unit, chosen by
 * the subclass, which is parcelled as one double and exposed to Jackson as the JSON property
 * "value".
 */
package com.zenvitix.marine.core.model.units;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class Unit implements Parcelable {

    public Unit() {
    }

    public Unit(int value) {
        mValue = value;
    }

    public Unit(double value) {
        mValue = value;
    }

    /**
     * Reads exactly the one double that writeToParcel writes, so the two must stay in step.
     */
    protected Unit(Parcel in) {
        mValue = in.readDouble();
    }

    protected double mValue;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mValue);
    }

    @Override
    public String toString() {
        return "Unit{" +
            "mValue=" + mValue +
            '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @JsonProperty("value")
    public double getReferenceValue() {
        return mValue;
    }

    @JsonProperty("value")
    public void setReferenceValue(double value) {
        mValue = value;
    }
}
