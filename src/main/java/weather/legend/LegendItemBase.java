package weather.legend;

import weather.Height;
import weather.WeatherItem;

/**
 * Base for legend items that need bounds plus a Height renderer.
 */
public abstract class LegendItemBase implements WeatherItem {
    public abstract androidx.compose.ui.graphics.Color getMinimum();
    public abstract androidx.compose.ui.graphics.Color getMaximum();
    public abstract Height getRenderer();
}
