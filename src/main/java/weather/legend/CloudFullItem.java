/*
 * Risk layer entry wrapping one RiskValue. Equality follows RiskValue.equals and getValue returns
 * the wrapper. Both colour bounds are always null, as are toString's text and background fields.
 */
package weather.legend;

import weather.RiskValue;

public final class CloudFullItem implements RiskLayer {
    public final RiskValue value;

    public CloudFullItem(RiskValue risk) {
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
        if (!(other instanceof CloudFullItem)) return false;
        CloudFullItem that = (CloudFullItem) other;
        return this.value.equals(that.value);
    }

    @Override
    public final String toString() {
        return "CloudFull(value=" + this.value + ", textColor=" + (Object) null + ", backgroundColor=" + (Object) null + ")";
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
