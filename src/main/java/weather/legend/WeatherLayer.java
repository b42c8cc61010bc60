/*
 * WeatherItem with minimum and maximum Compose colours plus an untyped value from getValue.
 */
package weather.legend;

import weather.WeatherItem;

public interface WeatherLayer extends WeatherItem {
    androidx.compose.ui.graphics.Color getMinimum();
    androidx.compose.ui.graphics.Color getMaximum();
    Object getValue();
}
