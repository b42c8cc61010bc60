/*
 * Marker subtype of WeatherLayer adding no methods; CloudFullItem implements it.
 */
package weather.legend;

public interface RiskLayer extends WeatherLayer {
}
