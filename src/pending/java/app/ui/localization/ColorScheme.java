package app.ui.localization;

import app.ui.theme.c0_2;
import app.ui.theme.v_2;

/**
 * Schéma de couleurs complet pour l'application
 */
public final class ColorScheme {
    public final int variant;
    public final ColorPalette primaryPalette;
    public final ColorPalette accentPalette;
    public final long accent;
    public final long background;
    public final long outline;
    public final long surface;
    public final long error;
    public final long onBackground;

    // La variante 1 et la variante par défaut utilisent des palettes différentes
    public ColorScheme(int variant) {
        this.variant = variant;
        // Only variant 1 is special-cased. Every other value builds palettes 0 and 1 and takes the
        // default colours.
        switch (variant) {
            case 1:
                // Palette variants 2 and 3 are reached only through this case.
                primaryPalette = new ColorPalette(2);
                accentPalette = new ColorPalette(3);
                accent = c0_2.e(0xFFFFCE00L);
                surface = v_2.b;
                outline = c0_2.e(0x99000000L);
                background = v_2.e;
                // In this variant error is the same value as background, and onBackground is the
                // same value as surface.
                error = background;
                onBackground = surface;
                return;
            default:
                primaryPalette = new ColorPalette(0);
                accentPalette = new ColorPalette(1);
                accent = c0_2.e(0xFFFFD00AL);
                surface = v_2.b;
                outline = c0_2.e(0x99000000L);
                background = v_2.e;
                error = c0_2.e(0xFF1D252EL);
                // Here onBackground repeats background, whereas variant 1 repeats surface.
                onBackground = background;
                return;
        }
    }

    public final ColorPalette getPrimaryPalette() {
        return primaryPalette;
    }

    public final ColorPalette getAccentPalette() {
        return accentPalette;
    }

    public final long getAccent() {
        return accent;
    }

    public final long getSurface() {
        return surface;
    }

    public final long getBackground() {
        return background;
    }

    public final long getOutline() {
        return outline;
    }

    public final long getError() {
        return error;
    }

    public final long getOnBackground() {
        return onBackground;
    }
}
