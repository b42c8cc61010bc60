/*
 * Empty abstract WeatherLayer base; subclasses implement getMinimum, getMaximum and getValue.
 */
package weather.legend;

public abstract class OverlayLayerBase implements WeatherLayer {
}
