package weather.legend;

import weather.Temperature2;
import weather.WeatherItem;

/**
 * Temperature items provide a Temperature2 value and a lower bound.
 */
public abstract class TemperatureItemBase implements WeatherItem {
    public abstract i2.v_2 getMinimum();
    public abstract Temperature2 getTimedValue();
}
