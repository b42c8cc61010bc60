/*
 * Temperature legend entry holding one Celsius. Equality follows Celsius.equals, the hash uses its
 * value field times 961, and getMinimum is always null.
 */
package weather.legend;

import weather.Celsius;

/**
 * Sea temperature legend entry that exposes its Celsius as the timed value.
 */
public final class SeaTemperatureItem extends TemperatureItemBase {
    public final Celsius temperature;

    public SeaTemperatureItem(Celsius temperature) {
        this.temperature = temperature;
    }

    @Override
    public final int hashCode() {
        // A null temperature makes this and equals throw NullPointerException.
        return Double.hashCode(temperature.value) * 961;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeaTemperatureItem)) return false;
        SeaTemperatureItem that = (SeaTemperatureItem) other;
        return this.temperature.equals(that.temperature);
    }

    @Override
    public final String toString() {
        // toString prints null for textColor and backgroundColor whatever the temperature.
        return "SeaTemperature(value=" + this.temperature + ", textColor=" + (Object) null + ", backgroundColor=" + (Object) null + ")";
    }

    @Override
    public final Celsius getTimedValue() {
        return this.temperature;
    }

    @Override
    public final androidx.compose.ui.graphics.Color getMinimum() {
        return null;
    }
}
