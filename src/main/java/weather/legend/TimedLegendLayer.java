/*
 * Abstract TimedValue base without members; direction and timestamp come from subclasses.
 */
package weather.legend;

public abstract class TimedLegendLayer implements TimedValue {
}
