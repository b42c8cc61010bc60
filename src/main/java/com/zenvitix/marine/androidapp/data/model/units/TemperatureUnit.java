package com.zenvitix.marine.androidapp.data.model.units;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class that represents a temperature.
 * This class keeps internally the temperature value in the reference celsius unit.
 *
 */
public class TemperatureUnit extends Unit implements Parcelable {


    //region.Constructor definition
    public TemperatureUnit() {
    }

    /**
     * The value is in degrees Celsius, the reference unit of this class.
     */
    public TemperatureUnit(double value) {
        super(value);
    }

    public TemperatureUnit(int value) {
        super(value);
    }

    private TemperatureUnit(Parcel in) {
        super(in);
    }

    //endregion


    //region.Accessor methods definition


    /**
     * Return the referenced Celsius unit property of the temperature
     * @return referenced Celsius unit property of the temperature
     */
    public double celsiusValue() {
        return getReferenceValue();
    }

    /**
     * Return the referenced fahrenheit value of the temperature
     * @return referenced fahrenheit value of the temperature
     */
    public double fahrenheitValue() {
        // F = C × 1.8 + 32, so 20 °C gives 68 °F and -40 °C gives -40 °F.
        return getReferenceValue() * 1.8 + 32;
    }

    //endregion

    public static final Parcelable.Creator<TemperatureUnit> CREATOR = new Parcelable.Creator<TemperatureUnit>() {
        @Override
        public TemperatureUnit createFromParcel(Parcel in) {
            return new TemperatureUnit(in);
        }

        @Override
        public TemperatureUnit[] newArray(int size) {
            return new TemperatureUnit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the Celsius value is parcelled, as the single double written by Unit.
        super.writeToParcel(dest, flags);
    }
}
