/*
 * Abstract LegendItemBase subtype adding nothing; subclasses supply bounds and renderer.
 */
package weather.legend;

public abstract class GroupedLegendItem extends LegendItemBase {
}
