/*
 * Holds a distance in nautical miles in the shared Unit value and converts it when read.
 * Parcelling writes and reads only that one value, through Unit.
 */
package com.zenvitix.marine.core.model.units;

import android.os.Parcel;
import android.os.Parcelable;

public class DistanceUnit extends Unit implements Parcelable {

    public DistanceUnit() {
    }

    public DistanceUnit(double nauticalMile) {
        super(nauticalMile);
    }

    private DistanceUnit(Parcel in) {
        super(in);
    }

    public static final Creator<DistanceUnit> CREATOR = new Creator<DistanceUnit>() {
        @Override
        public DistanceUnit createFromParcel(Parcel in) {
            return new DistanceUnit(in);
        }

        @Override
        public DistanceUnit[] newArray(int size) {
            return new DistanceUnit[size];
        }
    };

    public double meterValue() {
        // One nautical mile is 1852 meters, so 2.5 gives 4630.
        return getReferenceValue() * 1852d;
    }

    public double mileValue() {
        // Converts to statute miles at 1.15078 per nautical mile, so 10 gives 11.5078.
        return getReferenceValue() * 1.15078d;
    }

    public double nauticalMileValue() {
        return getReferenceValue();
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
