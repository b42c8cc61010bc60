/*
 * Builds one fixed set of four colors chosen by an integer variant and exposes them through plain
 * getters. The constructor is the only place the colors are set. ColorScheme picks variants 0 to 3
 * to fill its primary and accent palettes.
 */
package app.ui.localization;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Palette couleur avec nuances (shades)
 */
public final class ColorPalette {
    public final int variant;
    public final long primaryColor;
    public final long secondaryColor;
    public final long tertiaryColor;
    public final long surfaceColor;

    // Chaque variante correspond à une palette prédéfinie
    public ColorPalette(int variant) {
        this.variant = variant;
        // Only 1, 2 and 3 have their own branch; 0, negative values and any larger value take the
        // default branch, so new ColorPalette(0) and new ColorPalette(7) hold the same colors.
        switch (variant) {
            case 1:
                primaryColor = ColorKt.Color(0xFF494F57L);
                secondaryColor = ColorKt.Color(0xFF7D838BL);
                tertiaryColor = ColorKt.Color(0xFFC5C9CEL);
                surfaceColor = ColorKt.Color(0xFFE6EAEEL);
                return;
            case 2:
                primaryColor = ColorKt.Color(0xFF4EBCE5L);
                secondaryColor = ColorKt.Color(0xFF185D91L);
                tertiaryColor = ColorKt.Color(0xFF204579L);
                surfaceColor = ColorKt.Color(0xFF021B5FL);
                return;
            case 3:
                primaryColor = ColorKt.Color(0xFFEBEBEBL);
                secondaryColor = ColorKt.Color(0xFFD9D9D9L);
                tertiaryColor = ColorKt.Color(0xFF888888L);
                surfaceColor = ColorKt.Color(0xFF4D4D4DL);
                return;
            default:
                primaryColor = ColorKt.Color(0xFF3ED4FFL);
                secondaryColor = ColorKt.Color(0xFF50A8FFL);
                tertiaryColor = ColorKt.Color(0xFF408BF4L);
                surfaceColor = ColorKt.Color(0xFF1779FFL);
                return;
        }
    }

    /**
     * Each getter returns a Compose Color packed as a long, as ColorKt.Color builds it from an
     * ARGB value.
     */
    public final long getPrimaryColor() {
        return primaryColor;
    }

    public final long getSecondaryColor() {
        return secondaryColor;
    }

    public final long getTertiaryColor() {
        return tertiaryColor;
    }

    public final long getSurfaceColor() {
        return surfaceColor;
    }
}
