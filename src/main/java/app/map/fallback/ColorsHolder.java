/*
 * Wraps one OverlayConfiguration in a final field; ScreenComposable forwards the holder to
 * WeatherUtils.showLegendOverlay.
 */
package app.map.fallback;

import app.map.settings.OverlayConfiguration;

public final class ColorsHolder {
    public final OverlayConfiguration overlayConfiguration;

    public ColorsHolder(OverlayConfiguration overlayConfiguration) {
        this.overlayConfiguration = overlayConfiguration;
    }
}
