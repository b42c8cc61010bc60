/*
 * WeatherItem that also exposes minimum and maximum Compose colour bounds.
 */
package weather.legend;

import weather.WeatherItem;

public interface RangedLayer extends WeatherItem {
    androidx.compose.ui.graphics.Color getMinimum();
    androidx.compose.ui.graphics.Color getMaximum();
}
