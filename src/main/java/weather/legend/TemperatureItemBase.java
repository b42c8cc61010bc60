package weather.legend;

import weather.Celsius;
import weather.WeatherItem;

/**
 * Temperature items provide a Celsius value and a lower bound.
 */
public abstract class TemperatureItemBase implements WeatherItem {
    public abstract androidx.compose.ui.graphics.Color getMinimum();
    public abstract Celsius getTimedValue();
}
