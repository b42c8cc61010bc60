/*
 * Abstract RiskLayer base with no members of its own.
 */
package weather.legend;

public abstract class WeatherBase implements RiskLayer {
}
