/*
 * Abstract subtype of LegendSectionBase that adds no members.
 */
package weather.legend;

public abstract class LegendSection extends LegendSectionBase {
}
