package app.ui.localization;

import app.ui.theme.c0_2;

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
        // Only variants 1, 2 and 3 have their own colours. Any other value, including 0 and
        // negatives, gets the default palette, but variant still keeps the value that was passed
        // in.
        switch (variant) {
            case 1:
                // Each case must assign all four final fields before returning, or the class will
                // not compile.
                primaryColor = c0_2.e(0xFF494F57L);
                secondaryColor = c0_2.e(0xFF7D838BL);
                tertiaryColor = c0_2.e(0xFFC5C9CEL);
                surfaceColor = c0_2.e(0xFFE6EAEEL);
                return;
            case 2:
                primaryColor = c0_2.e(0xFF4EBCE5L);
                secondaryColor = c0_2.e(0xFF185D91L);
                tertiaryColor = c0_2.e(0xFF204579L);
                surfaceColor = c0_2.e(0xFF021B5FL);
                return;
            case 3:
                primaryColor = c0_2.e(0xFFEBEBEBL);
                secondaryColor = c0_2.e(0xFFD9D9D9L);
                tertiaryColor = c0_2.e(0xFF888888L);
                surfaceColor = c0_2.e(0xFF4D4D4DL);
                return;
            default:
                primaryColor = c0_2.e(0xFF3ED4FFL);
                secondaryColor = c0_2.e(0xFF50A8FFL);
                tertiaryColor = c0_2.e(0xFF408BF4L);
                surfaceColor = c0_2.e(0xFF1779FFL);
                return;
        }
    }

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
