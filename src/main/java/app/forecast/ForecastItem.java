/*
 * Mutable holder that pairs a forecast with a flag saying whether it is selected; it has no
 * behavior.
 */
package app.forecast;

import com.zenvitix.marine.androidapp.data.model.bulletin.Forecast;

public final class ForecastItem {
    public boolean selected;
    public Forecast forecast;
}
