/*
 * WeatherItem carrying a Direction and a long timestamp.
 */
package weather.legend;

import weather.Direction;
import weather.WeatherItem;

public interface TimedValue extends WeatherItem {
    Direction getDirection();
    long getTimestamp();
}
