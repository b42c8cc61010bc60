/*
 * Abstract RangedLayer base, not SwitchableLayer, adding no members.
 */
package weather.legend;

public abstract class ToggleLayerBase implements RangedLayer {
}
