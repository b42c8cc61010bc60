package weather.legend;

import weather.Seconds;
import weather.WeatherItem;

/**
 * Items of this kind expose a Seconds through getVisibility.
 */
public abstract class VisibilityItemBase implements WeatherItem {
    public abstract Seconds getVisibility();
}
