/*
 * Holds a speed in knots in the shared Unit value and converts it to km/h, mph and m/s by fixed
 * factors. It maps the speed to a Beaufort force through an ascending table of upper knot bounds,
 * where the index is the force.
 */
package com.zenvitix.marine.core.model.units;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeedUnit extends Unit implements Parcelable {

    public SpeedUnit() {
    }

    public SpeedUnit(int nodeValue) {
        super(nodeValue);
    }

    public SpeedUnit(double nodeValue) {
        super(nodeValue);
    }

    private SpeedUnit(Parcel in) {
        super(in);
    }

    public static final Creator<SpeedUnit> CREATOR = new Creator<SpeedUnit>() {
        @Override
        public SpeedUnit createFromParcel(Parcel in) {
            return new SpeedUnit(in);
        }

        @Override
        public SpeedUnit[] newArray(int size) {
            return new SpeedUnit[size];
        }
    };
    /**
     * Entry i is the highest knot speed still counted as force i. The search in beaufortValue
     * relies on the values rising.
     */
    private static final int[] BEAUFORT_SCALE = new int[]{
            0, // <= 0
            3, // <= 3
            6, // <= 6
            10, // <= 10
            16, // <= 16
            21, // <= 21
            27, // <= 27
            33, // <= 33
            40, // <= 40
            47, // <= 47
            55, // <= 55
            63, // <= 63
            80 // after
    };


    /**
     * Returns the upper knot bound for a force, so 4 gives 16. A force outside 0..12 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getknotValue(int beauftValue) {
        return BEAUFORT_SCALE[beauftValue];
    }

    public double nodeValue() {
        return getReferenceValue();
    }

    public double kilometerPerHourValue() {
        return getReferenceValue() * 1.852d;
    }

    public double milePerHourValue() {
        return getReferenceValue() * 1.15078d;
    }

    public int beaufortValue() {
        double nodeValue = getReferenceValue();

        // Returns the first force whose bound is not below the speed. A speed of 0 or less gives
        // 0, 5 knots gives 2, and anything above 63 knots gives force 12.
        for (int i=0; i<BEAUFORT_SCALE.length; ++i) {
            if (nodeValue <= BEAUFORT_SCALE[i]) {
                return i;
            }
        }

        // above the last step: highest force
        return BEAUFORT_SCALE.length - 1;
    }

    public double meterPerSecondValue  () {
        return getReferenceValue () * 0.51444d;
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
