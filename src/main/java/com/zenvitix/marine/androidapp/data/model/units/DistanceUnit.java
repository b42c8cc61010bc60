package com.zenvitix.marine.androidapp.data.model.units;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class that represents a distance.
 * This class keeps internally the distance value in the reference nautical miles unit.
 *
 */
public class DistanceUnit extends Unit implements Parcelable {

    public DistanceUnit() {
    }

    /**
     * The value is in nautical miles, the reference unit of this class.
     */
    public DistanceUnit(double value) {
        super(value);
    }

    private DistanceUnit(Parcel in) {
        super(in);
    }

    /**
     * Return the referenced nautical miles unit property of the distance
     * @return referenced nautical miles unit property of the distance
     */
    public double nauticalMileValue() {
        return getReferenceValue();
    }

    /**
     * Return the referenced miles value of the distance
     * @return referenced miles value of the distance
     */
    public double mileValue() {
        // 1 nautical mile is about 1.15078 statute miles, so 10 NM gives 11.5078 miles.
        return getReferenceValue() * 1.15078;
    }

    /**
     * Return the referenced meter value of the distance
     * @return referenced meter value of the distance
     */
    public double meterValue() {
        // 1 nautical mile is 1852 metres, so 2.5 NM gives 4630 m.
        return getReferenceValue() * 1852;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the reference value is parcelled, as the single double written by Unit.
        super.writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<DistanceUnit> CREATOR = new Parcelable.Creator<DistanceUnit>() {
        @Override
        public DistanceUnit createFromParcel(Parcel in) {
            return new DistanceUnit(in);
        }

        @Override
        public DistanceUnit[] newArray(int size) {
            return new DistanceUnit[size];
        }
    };
}
