/*
 * Assembles an app color scheme from two ColorPalette instances plus single colors, with variant 1
 * and every other variant taking separate branches. ThemeColors builds one scheme from each branch
 * and maps its getters onto Material color schemes.
 */
package app.ui.localization;

import app.ui.theme.ColorConverter;
import app.ui.theme.BlendUtils;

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
        // Any variant other than 1 falls to the default branch, which uses palettes 0 and 1;
        // variant 1 uses palettes 2 and 3.
        switch (variant) {
            case 1:
                primaryPalette = new ColorPalette(2);
                accentPalette = new ColorPalette(3);
                accent = ColorConverter.toColor(0xFFFFCE00L);
                surface = BlendUtils.BLACK;
                outline = ColorConverter.toColor(0x99000000L);
                background = BlendUtils.WHITE;
                // error and onBackground copy fields set just above, so these lines must stay
                // after them; in variant 1, error equals background and onBackground equals
                // surface.
                error = background;
                onBackground = surface;
                return;
            default:
                primaryPalette = new ColorPalette(0);
                accentPalette = new ColorPalette(1);
                accent = ColorConverter.toColor(0xFFFFD00AL);
                surface = BlendUtils.BLACK;
                outline = ColorConverter.toColor(0x99000000L);
                background = BlendUtils.WHITE;
                error = ColorConverter.toColor(0xFF1D252EL);
                // In the default branch onBackground equals background instead, and error gets its
                // own color.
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
