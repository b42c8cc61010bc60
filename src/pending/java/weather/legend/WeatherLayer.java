package weather.legend;

import weather.WeatherItem;

/**
 * Layer with bounds; StormRiskItem and RainRiskItem return null for both.
 */
public interface WeatherLayer extends WeatherItem {
    i2.v_2 getMinimum();
    i2.v_2 getMaximum();
}
