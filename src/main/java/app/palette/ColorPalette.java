/*
 * Holds five shared colours as packed ARGB ints, parsed once at class load by Color.parseColor;
 * translucentGray's eight-digit string includes alpha.
 */
package app.palette;

import android.graphics.Color;

public abstract class ColorPalette {
    public static final int lightGray = Color.parseColor("#dddddd");
    public static final int skyBlue = Color.parseColor("#83cde6");
    public static final int translucentGray = Color.parseColor("#f0cfcfcf");
    public static final int mediumGray = Color.parseColor("#b5b5b5");
    public static final int darkGray = Color.parseColor("#666666");
}
