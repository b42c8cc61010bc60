package weather.legend;

import weather.VisibilityValue;
import weather.WeatherItem;

/**
 * Items of this kind expose a VisibilityValue through getVisibility.
 */
public abstract class VisibilityItemBase implements WeatherItem {
    public abstract VisibilityValue getVisibility();
}
