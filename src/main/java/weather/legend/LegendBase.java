/*
 * Abstract RiskLayer base left empty; concrete subclasses implement all layer methods.
 */
package weather.legend;

public abstract class LegendBase implements RiskLayer {
}
