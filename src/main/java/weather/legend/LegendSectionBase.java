/*
 * Abstract WeatherItem base with no members, extended by LegendSection.
 */
package weather.legend;

import weather.WeatherItem;

public abstract class LegendSectionBase implements WeatherItem {
}
