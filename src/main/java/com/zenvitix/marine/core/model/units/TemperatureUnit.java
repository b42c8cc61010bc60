/*
 * Holds a temperature in degrees Celsius in the shared Unit value and converts it to Fahrenheit
 * when read. Parcelling goes through Unit's single stored value.
 */
package com.zenvitix.marine.core.model.units;

import android.os.Parcel;
import android.os.Parcelable;

public class TemperatureUnit extends Unit implements Parcelable {

    public TemperatureUnit() {
    }

    /**
     * The int input widens to double in Unit, so 21 is stored as 21.0.
     */
    public TemperatureUnit(int celsiusValue) {
        super(celsiusValue);
    }

    public TemperatureUnit(double celsiusValue) {
        super(celsiusValue);
    }

    private TemperatureUnit(Parcel in) {
        super(in);
    }

    public static final Creator<TemperatureUnit> CREATOR = new Creator<TemperatureUnit>() {
        @Override
        public TemperatureUnit createFromParcel(Parcel in) {
            return new TemperatureUnit(in);
        }

        @Override
        public TemperatureUnit[] newArray(int size) {
            return new TemperatureUnit[size];
        }
    };

    public double celsiusValue() {
        return getReferenceValue();
    }

    public double fahrenheitValue() {
        // Applies F = C × 1.8 + 32, so 100 gives 212, 0 gives 32 and -40 gives -40.
        return getReferenceValue() * 1.8d + 32;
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
