/*
 * Abstract WeatherItem base with no members; WeatherVisibilityItem extends it.
 */
package weather.legend;

import weather.WeatherItem;

public abstract class WeatherItemBase implements WeatherItem {
}
