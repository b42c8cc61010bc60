/*
 * Named Compose colors held as static longs. Each long is passed to ColorKt.Color, which reads it
 * as a 32-bit ARGB value.
 */
package app.ui.color;

import androidx.compose.ui.graphics.ColorKt;

public abstract class MarineColors {
    /**
     * New entries need their alpha in the top byte of those 32 bits, or the color comes out
     * transparent.
     */
    public static final long BLACK = ColorKt.Color(4278190080L);
    public static final long ORANGE_LIGHT = ColorKt.Color(4294949376L);
    public static final long ORANGE = ColorKt.Color(4294934272L);
    public static final long RED = ColorKt.Color(4294901760L);
    public static final long NAVY = ColorKt.Color(4278443666L);
    public static final long DEEP_BLUE = ColorKt.Color(4279786897L);
    public static final long RED_ORANGE = ColorKt.Color(4294912256L);
    public static final long OLIVE = ColorKt.Color(4285032552L);
    public static final long GREEN = ColorKt.Color(4285608901L);
}
