/*
 * Empty abstract LegendItemBase subtype; subclasses provide both colour bounds and renderer.
 */
package weather.legend;

public abstract class LegendPanelItem extends LegendItemBase {
}
