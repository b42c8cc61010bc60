/*
 * Compose color constants built once from packed ARGB numbers through ColorKt.Color.
 * colorTranslucent passes an int, so it goes through the Int overload rather than the Long one.
 */
package ui.theme;

import androidx.compose.ui.graphics.ColorKt;

public abstract class ThemeColors {
    public static final long colorBlack       = ColorKt.Color(4278190080L);
    public static final long colorDark        = ColorKt.Color(4278328159L);
    public static final long colorSlate = ColorKt.Color(4279786897L);
    public static final long colorTranslucent = ColorKt.Color(408785242);
    public static final long colorSilver         = ColorKt.Color(4287137928L);
    public static final long colorOrange          = ColorKt.Color(4294954496L);
    public static final long colorWhite       = ColorKt.Color(4294967295L);
}
