/*
 * Wraps an angle stored in degrees in the shared Unit value and derives radians and compass points
 * from it. The compass methods first fold the angle into 0..360, then divide by the sector width
 * and round to the nearest point index before passing it to the enum's fromInt.
 */
package com.zenvitix.marine.core.model.units;

import android.os.Parcel;
import android.os.Parcelable;

public class AngleUnit extends Unit implements Parcelable {

    public AngleUnit() {
    }

    public AngleUnit(int degree) {
        super(degree);
    }

    public AngleUnit(double degree) {
        super(degree);
    }

    private AngleUnit(Parcel in) {
        super(in);
    }

    public static final Creator<AngleUnit> CREATOR = new Creator<AngleUnit>() {
        @Override
        public AngleUnit createFromParcel(Parcel in) {
            return new AngleUnit(in);
        }

        @Override
        public AngleUnit[] newArray(int size) {
            return new AngleUnit[size];
        }
    };

    public double degreeValue() {
        return getReferenceValue();
    }

    /**
     * Multiplies by π/180, so 180° gives π and 90° gives about 1.5708.
     */
    public double radianValue() {
        return getReferenceValue()* Math.PI / 180;
    }

    /**
     * Sectors are 45° wide and centred on each point, so 350° gives 7.78, which rounds to 8.
     * A negative angle is first brought into 0..360, so -90° gives West.
     */
    public CompassRose8 compassRose8Value() {
        return CompassRose8.fromInt ((int) Math.round((((degreeValue() % 360) + 360) % 360) / 45));
    }

    /**
     * Sectors are 22.5° wide. 350° gives 15.56, which rounds to 16, and since no point has id 16,
     * fromInt falls back to North.
     */
    public CompassRose16 compassRose16Value() {
        return CompassRose16.fromInt((int) Math.round((((degreeValue() % 360) + 360) % 360) / 22.5));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents () {
        return 0;
    }
}
