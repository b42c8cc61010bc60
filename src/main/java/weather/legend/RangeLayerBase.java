/*
 * Abstract WeatherLayer base declaring nothing; both bounds and value come from subclasses.
 */
package weather.legend;

public abstract class RangeLayerBase implements WeatherLayer {
}
