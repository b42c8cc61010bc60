/*
 * Holds one Kilometers value, with equality through Kilometers.equals and a hash from its value
 * field times 961.
 */
package weather.legend;

import weather.Kilometers;

/**
 * Legend entry for one Kilometers; it adds no bounds or getters.
 */
public final class WeatherVisibilityItem extends WeatherItemBase {
    public final Kilometers value;

    public WeatherVisibilityItem(Kilometers data) {
        this.value = data;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(value.value) * 961;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeatherVisibilityItem)) return false;
        WeatherVisibilityItem that = (WeatherVisibilityItem) other;
        return this.value.equals(that.value);
    }

    @Override
    public final String toString() {
        // toString always reports null text and background colours, since the item stores neither.
        return "WeatherVisibility(value=" + this.value + ", textColor=" + (Object) null + ", backgroundColor=" + (Object) null + ")";
    }
}
