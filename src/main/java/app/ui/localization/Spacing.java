package app.ui.localization;

/**
 * Spacing values.
 */
public final class Spacing {
    // Base Spacing Values - Float constants
    public final float small = 4;

    /** Between medium and large: the corner radius of pickers. */
    public final float mediumHigh = 12;

    /**
     * Every instance holds the same fixed values, 4 and 0.
     */
    public final float zero = 0;
}
