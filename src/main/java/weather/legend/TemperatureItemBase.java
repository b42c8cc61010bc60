package weather.legend;

import weather.Temperature2;
import weather.WeatherItem;

/**
 * Temperature items provide a Temperature2 value and a lower bound.
 */
public abstract class TemperatureItemBase implements WeatherItem {
    public abstract androidx.compose.ui.graphics.Color getMinimum();
    public abstract Temperature2 getTimedValue();
}
