package weather.legend;

import weather.Meters;
import weather.WeatherItem;

/**
 * Base for legend items that need bounds plus a Meters renderer.
 */
public abstract class LegendItemBase implements WeatherItem {
    public abstract androidx.compose.ui.graphics.Color getMinimum();
    public abstract androidx.compose.ui.graphics.Color getMaximum();
    public abstract Meters getRenderer();
}
