package com.zenvitix.marine.androidapp.data.model.units;

import android.os.Parcel;
import android.os.Parcelable;
import com.zenvitix.marine.core.model.units.CompassRose8;

/**
 * A class that represents an angle.
 * This class keeps internally the angle value in the reference degree unit.
 *
 */
public class AngleUnit extends Unit implements Parcelable {


    //region.Constructor definition
    public AngleUnit() {
    }

    /**
     * The value is taken as degrees and kept as given, so 450 or -90 are stored unchanged.
     */
    public AngleUnit(double value) {
        super(value);
    }

    public AngleUnit(int value) {
        super(value);
    }

    private AngleUnit(Parcel in) {
        super(in);
    }
    //endregion


    //region.Accessors definition


    /**
     * Return the referenced degree value of the angle
     * @return referenced degree value of the angle
     */
    public double degreeValue() {
        return getReferenceValue();
    }

    /**
     * Return the referenced angle value in radian of the angle
     * @return referenced angle value in radian of the angle
     */
    public double radianValue() {
        // For example, 180 degrees gives π and 90 degrees gives π/2.
        return getReferenceValue() * Math.PI / 180;
    }

    /**
     * Return an enum representing the compass rose matching the angle value
     * Split the circle in 16 board
     * @return compass rose matching the angle value
     */
    public CompassRose16 compassRose16Value() {
        // Each point covers 22.5 degrees centred on its heading, so 11.25 rounds to 1
        // (NorthNorthEast). 350 gives 15.6, which rounds to 16, and fromInt maps 16 back to North.
        return CompassRose16.fromInt(((int) Math.round((((degreeValue() % 360) + 360) % 360) / 22.5)));
    }

    /**
     * Return an enum representing the compass rose matching the angle value
     * Split the circle in 8 board
     * @return compass rose matching the angle value
     */
    public CompassRose8 compassRose8Value() {
        // Same rounding with 45-degree sectors: 22.5 rounds to 1, and anything from 337.5 up to
        // 360 yields index 8.
        return CompassRose8.fromInt(((int) Math.round((((degreeValue() % 360) + 360) % 360) / 45)));
    }

    //endregion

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
