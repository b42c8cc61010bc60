/*
 * Empty abstract WeatherItem base; subclasses implement whatever WeatherItem requires.
 */
package weather.legend;

import weather.WeatherItem;

public abstract class LegendRowItemBase implements WeatherItem {
}
