/*
 * Holds a length in meters in the shared Unit value. Input in miles, nautical miles or feet is
 * converted to meters once, at construction, and each getter converts back out by a fixed factor.
 * The one-argument constructor takes meters as they are.
 */
package com.zenvitix.marine.core.model.units;

import android.os.Parcel;
import android.os.Parcelable;

public class LengthUnit extends Unit implements Parcelable {

    public LengthUnit() {
    }

    public LengthUnit(double meterValue) {
        super(meterValue);
    }

    private LengthUnit(Parcel in) {
        super(in);
    }

    public static final Creator<LengthUnit> CREATOR = new Creator<LengthUnit>() {
        @Override
        public LengthUnit createFromParcel(Parcel in) {
            return new LengthUnit(in);
        }

        @Override
        public LengthUnit[] newArray(int size) {
            return new LengthUnit[size];
        }
    };

    /**
     * Value-type codes. The two-argument constructor converts by them, so a stored value is
     * always in meters.
     */
    public static final int METER = 0;
    public static final int MILE = 1;
    public static final int NATICAL_MILE = 2;
    public static final int FEET = 3;

    // value is converted from valueType to meters before it is stored
    public LengthUnit(double value, int valueType) {
        super(toMeters(value, valueType));
    }

    /**
     * For example, 10 feet becomes 3.048 meters. Any code other than the three listed, METER
     * included, returns the value unchanged, so it is treated as meters.
     */
    private static double toMeters(double value, int valueType) {
        switch (valueType) {
            case MILE:
                return value * 1609.344;
            case NATICAL_MILE:
                return value * 1852.0;
            case FEET:
                return value * 0.3048;
            default:
                return value;
        }
    }

    public double meterValue() {
        return getReferenceValue();
    }

    public double mileValue() {
        // The factor is the inverse of 1609.344, so 1609.344 meters gives about 1.0.
        return getReferenceValue() * 0.000621371;

    }

    public double nauticalMileValue() {
        return getReferenceValue() * 0.000539956803;
    }

    public double feetValue() {
        // The factor is the inverse of 0.3048, so 3.048 meters reads back as about 10 feet.
        return getReferenceValue() * 3.2808399;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
