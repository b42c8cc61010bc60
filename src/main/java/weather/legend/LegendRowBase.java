/*
 * Abstract WeatherItem base that declares nothing beyond WeatherItem itself.
 */
package weather.legend;

import weather.WeatherItem;

public abstract class LegendRowBase implements WeatherItem {
}
