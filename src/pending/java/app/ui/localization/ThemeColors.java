package app.ui.localization;

import app.ui4.m0_2;
import app.ui4.o0_2;

import app.ui.theme.c0_2;

import k1.k_2;

/**
 * CONSTANTES COULEURS
 */
public abstract class ThemeColors {

    public static final long shadowColor = c0_2.e(0xFFD9D9D9L);
    public static final long surfaceTint = c0_2.e(0xFF3380AAL);
    public static final long outlineColor = c0_2.e(0xFF888888L);
    public static final long accentColor = c0_2.e(0xFFFFE781L);
    public static final long warningColor = c0_2.e(0xCCFFCE00L);

    public static final long seaBlue = c0_2.e(0xFF185D91L);
    public static final long skyBlue = c0_2.e(0xFF4D4D4DL);
    public static final long sunYellow = c0_2.e(0xFF01BBF1L);
    public static final long alertRed = c0_2.e(0xFF70D20AL);
    public static final long tealDark = c0_2.e(0xFFFFC032L);
    public static final long tealLight = c0_2.e(0xFFFF970DL);
    public static final long nightBlue = c0_2.e(0xFF0DA6FFL);

    // Palette légère
    public static final ColorScheme lightScheme = new ColorScheme(1);
    /**
     * lightScheme must stay declared above this field, since static initialisers run in textual
     * order and lightScheme would still be null here otherwise. error and onBackground each fill
     * several slots, so changing either one recolours all of those slots.
     */
    public static final m0_2 lightDefaults = o0_2.e(
            lightScheme.getPrimaryPalette().getPrimaryColor(),
            lightScheme.getError(),
            lightScheme.getPrimaryPalette().getSecondaryColor(),
            lightScheme.getError(),
            lightScheme.getPrimaryPalette().getTertiaryColor(),
            lightScheme.getError(),
            lightScheme.getError(),
            lightScheme.getOnBackground(),
            lightScheme.getAccentPalette().getPrimaryColor(),
            lightScheme.getOnBackground(),
            -124516
    );

    static {
        // Couleurs calculées mais non conservées
        c0_2.e(0x80000000L);
        // These results are discarded, so no field of this class depends on them.
        c0_2.e(0xFF000000L);
        c0_2.e(0xFF00A0CFL);
        c0_2.e(0xFF4D4D4DL);
        c0_2.e(0xFFEBEBEBL);
        c0_2.e(0xFF021B5FL);
        c0_2.e(0xFF1F70ADL);

        // Palette sombre
        ColorScheme darkScheme = new ColorScheme(0);
        // No field keeps this object, so nothing outside its constructor's own effects remains.
        // The dark scheme's error and primary colour appear in several slots, and the argument
        // order decides which slot each value lands in.
        new m0_2(
                darkScheme.getPrimaryPalette().getPrimaryColor(),
                darkScheme.getError(),
                k_2.t,
                k_2.h,
                k_2.d,
                darkScheme.getPrimaryPalette().getSecondaryColor(),
                darkScheme.getError(),
                k_2.x,
                k_2.k,
                darkScheme.getPrimaryPalette().getTertiaryColor(),
                darkScheme.getError(),
                k_2.I,
                k_2.o,
                darkScheme.getError(),
                darkScheme.getOnBackground(),
                darkScheme.getAccentPalette().getPrimaryColor(),
                darkScheme.getOnBackground(),
                k_2.H,
                k_2.n,
                darkScheme.getPrimaryPalette().getPrimaryColor(),
                k_2.e,
                k_2.c,
                k_2.a,
                k_2.f,
                k_2.b,
                k_2.g,
                k_2.r,
                k_2.s,
                k_2.w,
                k_2.A,
                k_2.G,
                k_2.B,
                k_2.C,
                k_2.D,
                k_2.E,
                k_2.F,
                k_2.u,
                k_2.v,
                k_2.i,
                k_2.j,
                k_2.y,
                k_2.z,
                k_2.l,
                k_2.m,
                k_2.J,
                k_2.K,
                k_2.p,
                k_2.q
        );
    }
}
