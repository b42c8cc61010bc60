/*
 * Abstract WeatherLayer base with no members of its own.
 */
package weather.legend;

public abstract class TimelineLayerBase implements WeatherLayer {
}
