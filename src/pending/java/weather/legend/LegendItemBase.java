package weather.legend;

import weather.Height;
import weather.WeatherItem;

/**
 * Base for legend items that need bounds plus a Height renderer.
 */
public abstract class LegendItemBase implements WeatherItem {
    public abstract i2.v_2 getMinimum();
    public abstract i2.v_2 getMaximum();
    public abstract Height getRenderer();
}
