/*
 * Weather layer entry wrapping one RiskValue, not a RiskLayer. Equality follows RiskValue.equals,
 * getValue returns the wrapper, and both colour bounds are always null.
 */
package weather.legend;

import weather.RiskValue;

public final class StormRiskItem implements WeatherLayer {
    public final RiskValue value;

    public StormRiskItem(RiskValue risk) {
        this.value = risk;
    }

    @Override
    public final int hashCode() {
        // Only the RiskValue's value field feeds the hash, times 961; a null RiskValue makes this
        // and equals throw NullPointerException.
        return Double.hashCode(value.value) * 961;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StormRiskItem)) return false;
        StormRiskItem that = (StormRiskItem) other;
        return this.value.equals(that.value);
    }

    @Override
    public final String toString() {
        return "StormRisk(value=" + this.value + ", textColor=" + (Object) null + ", backgroundColor=" + (Object) null + ")";
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final androidx.compose.ui.graphics.Color getMinimum() {
        return null;
    }

    @Override
    public final androidx.compose.ui.graphics.Color getMaximum() {
        return null;
    }
}
