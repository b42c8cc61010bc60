/*
 * Abstract WeatherItem base with no members of its own.
 */
package weather.legend;

import weather.WeatherItem;

public abstract class LegendCellBase implements WeatherItem {
}
