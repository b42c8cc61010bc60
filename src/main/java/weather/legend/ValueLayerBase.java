/*
 * Empty abstract RangedLayer base; subclasses provide both colour bounds.
 */
package weather.legend;

public abstract class ValueLayerBase implements RangedLayer {
}
