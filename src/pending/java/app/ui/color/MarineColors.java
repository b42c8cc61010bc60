package app.ui.color;

import app.ui.theme.ColorConverter;

/**
 * Opaque ARGB values in decimal: each is at least 4278190080, which is 0xFF000000, so alpha is
 * always 0xFF.
 */
public abstract class MarineColors {
    public static final long BLACK = ColorConverter.fromArgb(4278190080L);
    public static final long ORANGE_LIGHT = ColorConverter.fromArgb(4294949376L);
    public static final long ORANGE = ColorConverter.fromArgb(4294934272L);
    public static final long RED = ColorConverter.fromArgb(4294901760L);
    public static final long NAVY = ColorConverter.fromArgb(4278443666L);
    public static final long DEEP_BLUE = ColorConverter.fromArgb(4279786897L);
    public static final long RED_ORANGE = ColorConverter.fromArgb(4294912256L);
    public static final long OLIVE = ColorConverter.fromArgb(4285032552L);
    public static final long GREEN = ColorConverter.fromArgb(4285608901L);
}
