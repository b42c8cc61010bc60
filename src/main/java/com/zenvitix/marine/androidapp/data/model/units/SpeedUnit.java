package com.zenvitix.marine.androidapp.data.model.units;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class that represents a speed.
 * This class keeps internally the speed value in the reference knot unit.
 *
 */
public class SpeedUnit extends Unit implements Parcelable {


    //region.Class fields definition

    private final static int[] BEAUFORT_SCALE = {0, 3, 6, 10, 16, 21, 27, 33, 40, 47, 55, 63, 80};

    //endregion.


    //region.Constructor definition
    public SpeedUnit() {
    }

    public SpeedUnit(double value) {
        super(value);
    }

    public SpeedUnit(int value) {
        super(value);
    }

    private SpeedUnit(Parcel in) {
        super(in);
    }


    //endregion


    //region.Static methods definition

    public static int getknotValue(int index) {
        // The index must be 0..12, the length of BEAUFORT_SCALE; any other index throws
        // ArrayIndexOutOfBoundsException. Returns the upper knot bound of that force.
        return BEAUFORT_SCALE[index];
    }

    //endregion


    //region.Accessor methods definition

    /**
     * Return the referenced knot unit property of the speed
     * @return referenced knot unit property of the speed
     */
    public double nodeValue() {
        return getReferenceValue();
    }

    /**
     * Return the referenced kilometers value of the speed
     * @return referenced kilometers value of the speed
     */
    public double kilometerPerHourValue() {
        // 1 knot is 1.852 km/h, so 10 knots gives 18.52 km/h.
        return getReferenceValue() * 1.852;
    }

    /**
     * Return the referenced miles value of the speed
     * @return referenced miles value of the speed
     */
    public double milePerHourValue() {
        // This uses the same nautical-to-statute factor as DistanceUnit.mileValue.
        return getReferenceValue() * 1.15078;
    }

    /**
     * Return the referenced meter per second value of the speed
     * @return referenced meter per second value of the speed
     */
    public double meterPerSecondValue() {
        // For example, 20 knots gives 10.2888 m/s.
        return getReferenceValue() * 0.51444;
    }


    /**
     * Return the beaufort scale value of the speed.
     * @return beaufort value
     */
    public int beaufortValue() {
        double node = getReferenceValue();
        // Returns the first force whose upper bound in knots is not exceeded. 12 knots stops at 16
        // and gives force 4, exactly 3 knots gives force 1, and 0 or less gives force 0.
        for (int i = 0; i < BEAUFORT_SCALE.length; i++) {
            if (node <= BEAUFORT_SCALE[i]) {
                return i;
            }
        }
        return BEAUFORT_SCALE.length - 1;
    }

    //endregion

    public static final Parcelable.Creator<SpeedUnit> CREATOR = new Parcelable.Creator<SpeedUnit>() {
        @Override
        public SpeedUnit createFromParcel(Parcel in) {
            return new SpeedUnit(in);
        }

        @Override
        public SpeedUnit[] newArray(int size) {
            return new SpeedUnit[size];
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
