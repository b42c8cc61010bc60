/*
 * Ranged layer with an on/off state reported by isEnabled.
 */
package weather.legend;

public interface SwitchableLayer extends RangedLayer {
    boolean isEnabled();
}
