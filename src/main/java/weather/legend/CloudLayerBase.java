/*
 * Abstract RiskLayer base declaring no members; subclasses implement every layer method.
 */
package weather.legend;

public abstract class CloudLayerBase implements RiskLayer {
}
