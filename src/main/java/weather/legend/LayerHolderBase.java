/*
 * Abstract WeatherLayer base with no members; subclasses supply bounds and value.
 */
package weather.legend;

public abstract class LayerHolderBase implements WeatherLayer {
}
