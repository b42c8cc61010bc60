package com.zenvitix.marine.androidapp.data.model.units;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An abstract class that represents a value according to different units.
 *
 */
public abstract class Unit implements Parcelable {


    //region.Class fields definition
    protected double mValue;

    //endregion.


    //region.Constructor definition

    /**
     * default constructor
     */
    public Unit() {
    }

    /**
     * Constructor. Set the current Unit's reference value
     *
     * @param value Current Unit's reference value
     */
    public Unit(double value) {
        mValue = value;
    }

    /**
     * Constructor. Set the current Unit's reference value
     *
     * @param value Current Unit's reference value
     */
    public Unit(int value) {
        // The int is widened to double, so int and double constructors store the same number.
        mValue = value;
    }

    public Unit(Parcel in) {
        // Reads the single double written by writeToParcel. The two must stay in step, since every
        // subclass parcels only this value.
        mValue = in.readDouble();
    }


    //endregion


    //region.Accessor methods definition

    /**
     * Return the current unit's reference numerical value
     * @return current unit's reference numerical value
     */
    @JsonProperty("value")
    public double getReferenceValue() {
        return mValue;
    }

    /**
     * Getter and setter share the JSON key "value", so the number is read and written in the
     * subclass's reference unit.
     */
    @JsonProperty("value")
    public void setReferenceValue(double value) {
        mValue = value;
    }

    //endregion


    //region.Override Object

    @Override
    public String toString() {
        return "Unit{" +
                "mValue=" + mValue +
                '}';
    }

    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(mValue);
    }

}
