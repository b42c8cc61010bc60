package ui.theme;

import app.ui.theme.c0_2;

public abstract class ThemeColors {
    /**
     * All colours go through c0_2.e with long values except colorTranslucent, which uses c0_2.c
     * with an int.
     */
    public static final long colorBlack       = c0_2.e(4278190080L);
    public static final long colorDark        = c0_2.e(4278328159L);
    public static final long colorSlate = c0_2.e(4279786897L);
    public static final long colorTranslucent = c0_2.c(408785242);
    public static final long colorSilver         = c0_2.e(4287137928L);
    public static final long colorOrange          = c0_2.e(4294954496L);
    public static final long colorWhite       = c0_2.e(4294967295L);
}
