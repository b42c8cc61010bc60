package com.zenvitix.marine.androidapp.data.model.units;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class that represents a length.
 * This class keeps internally the length value in the reference meter unit.
 *
 */
public class LengthUnit extends Unit implements Parcelable {

    public static final int METER = 0;

    public static final int MILE = 1;

    public static final int NATICAL_MILE = 2;

    public static final int FEET = 3;

    //region.Constructor definition
    public LengthUnit() {
    }

    /**
     * The value is in metres, the reference unit of this class.
     */
    public LengthUnit(double value) {
        super(value);
    }

    public LengthUnit(double value, int unit) {
        super(toMeters(value, unit));
    }

    private static double toMeters(double value, int unit) {
        switch (unit) {
            case MILE:
                return value / 0.000621371;
            case NATICAL_MILE:
                return value / 0.000539956803;
            case FEET:
                return value / 3.2808399;
            default:
                return value;
        }
    }

    private LengthUnit(Parcel in) {
        super(in);
    }


    /**
     * Return the referenced meter value of the length
     * @return referenced meter value of the length
     */
    public double meterValue() {
        return getReferenceValue();
    }

    /**
     * Return the referenced miles value of the length
     * @return referenced miles value of the length
     */
    public double mileValue() {
        // For example, 1000 m gives 0.621371 statute miles.
        return getReferenceValue() * 0.000621371;
    }

    public double nauticalMileValue() {
        // 1852 m gives about 1.0 nautical mile, the inverse of the factor used by
        // DistanceUnit.meterValue.
        return getReferenceValue() * 0.000539956803;
    }

    public double feetValue(){
        // For example, 10 m gives 32.808399 feet.
        return getReferenceValue() * 3.2808399;
    }
    public static final Parcelable.Creator<LengthUnit> CREATOR = new Parcelable.Creator<LengthUnit>() {
        @Override
        public LengthUnit createFromParcel(Parcel in) {
            return new LengthUnit(in);
        }

        @Override
        public LengthUnit[] newArray(int size) {
            return new LengthUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
