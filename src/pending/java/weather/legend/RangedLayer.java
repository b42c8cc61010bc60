package weather.legend;

import weather.WeatherItem;

/**
 * Item exposing lower and upper bounds through getMinimum and getMaximum.
 */
public interface RangedLayer extends WeatherItem {
    i2.v_2 getMinimum();
    i2.v_2 getMaximum();
}
