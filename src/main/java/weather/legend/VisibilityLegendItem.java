/*
 * Abstract VisibilityItemBase subtype adding no members; subclasses implement getVisibility.
 */
package weather.legend;

public abstract class VisibilityLegendItem extends VisibilityItemBase {
}
