/*
 * Abstract WeatherLayer base, not a RiskLayer, with no members.
 */
package weather.legend;

public abstract class RiskLayerBase implements WeatherLayer {
}
