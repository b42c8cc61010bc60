/*
 * Empty abstract TimedValue base; subclasses supply direction and timestamp.
 */
package weather.legend;

public abstract class TimedLegendItem implements TimedValue {
}
