/*
 * Declares app-wide color constants and builds Material color schemes from two ColorScheme
 * variants. Static fields and the static block run in source order when the class is first used.
 * So lightScheme is ready before lightDefaults reads it, and the block's dark scheme is built
 * after both. The long constants are Compose colors packed from ARGB literals.
 */
package app.ui.localization;

import androidx.compose.ui.graphics.ColorKt;

import app.compose.ComposeBridge;


/**
 * CONSTANTES COULEURS
 */
public abstract class ThemeColors {

    public static final long shadowColor = ColorKt.Color(0xFFD9D9D9L);
    public static final long surfaceTint = ColorKt.Color(0xFF3380AAL);
    public static final long outlineColor = ColorKt.Color(0xFF888888L);
    public static final long accentColor = ColorKt.Color(0xFFFFE781L);
    public static final long warningColor = ColorKt.Color(0xCCFFCE00L);

    public static final long seaBlue = ColorKt.Color(0xFF185D91L);
    public static final long skyBlue = ColorKt.Color(0xFF4D4D4DL);
    public static final long sunYellow = ColorKt.Color(0xFF01BBF1L);
    public static final long alertRed = ColorKt.Color(0xFF70D20AL);
    public static final long tealDark = ColorKt.Color(0xFFFFC032L);
    public static final long tealLight = ColorKt.Color(0xFFFF970DL);
    public static final long nightBlue = ColorKt.Color(0xFF0DA6FFL);
    /** The account screen's links (sea blue) and its second action button (night blue). */
    public static final long linkText = seaBlue;
    /**
     * secondaryAction copies nightBlue, as linkText copies seaBlue, so both sources must stay
     * declared above these lines for the class to compile.
     */
    public static final long secondaryAction = nightBlue;

    // Palette légère
    public static final ColorScheme lightScheme = new ColorScheme(1);
    /**
     * With lightScheme = new ColorScheme(1), the primary palette is ColorPalette(2), so the first
     * argument is that palette's 0xFF4EBCE5 color. getError yields BlendUtils.WHITE and fills four
     * of the eleven slots, and getOnBackground yields BlendUtils.BLACK and fills two. Arguments
     * are positional, so their order must match ComposeBridge.lightColorScheme.
     */
    public static final androidx.compose.material3.ColorScheme lightDefaults = ComposeBridge.lightColorScheme(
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
        ColorKt.Color(0x80000000L);
        ColorKt.Color(0xFF000000L);
        ColorKt.Color(0xFF00A0CFL);
        ColorKt.Color(0xFF4D4D4DL);
        ColorKt.Color(0xFFEBEBEBL);
        ColorKt.Color(0xFF021B5FL);
        ColorKt.Color(0xFF1F70ADL);

        // Palette sombre
        ColorScheme darkScheme = new ColorScheme(0);
        // darkScheme = new ColorScheme(0) takes ColorScheme's default branch, whose palette 0 in
        // turn takes ColorPalette's default branch. Each argument is either a darkScheme getter or
        // a ColorDarkTokens value, and the getters appear only in the first twenty positions.
        // getError, here ColorConverter.toColor(0xFF1D252EL), fills four of them.
        ComposeBridge.colorScheme(
                darkScheme.getPrimaryPalette().getPrimaryColor(),
                darkScheme.getError(),
                ColorDarkTokens.PrimaryContainer,
                ColorDarkTokens.OnPrimaryContainer,
                ColorDarkTokens.InversePrimary,
                darkScheme.getPrimaryPalette().getSecondaryColor(),
                darkScheme.getError(),
                ColorDarkTokens.SecondaryContainer,
                ColorDarkTokens.OnSecondaryContainer,
                darkScheme.getPrimaryPalette().getTertiaryColor(),
                darkScheme.getError(),
                ColorDarkTokens.TertiaryContainer,
                ColorDarkTokens.OnTertiaryContainer,
                darkScheme.getError(),
                darkScheme.getOnBackground(),
                darkScheme.getAccentPalette().getPrimaryColor(),
                darkScheme.getOnBackground(),
                ColorDarkTokens.SurfaceVariant,
                ColorDarkTokens.OnSurfaceVariant,
                darkScheme.getPrimaryPalette().getPrimaryColor(),
                ColorDarkTokens.InverseSurface,
                ColorDarkTokens.InverseOnSurface,
                ColorDarkTokens.Error,
                ColorDarkTokens.OnError,
                ColorDarkTokens.ErrorContainer,
                ColorDarkTokens.OnErrorContainer,
                ColorDarkTokens.Outline,
                ColorDarkTokens.OutlineVariant,
                ColorDarkTokens.Scrim,
                ColorDarkTokens.SurfaceBright,
                ColorDarkTokens.SurfaceDim,
                ColorDarkTokens.SurfaceContainer,
                ColorDarkTokens.SurfaceContainerHigh,
                ColorDarkTokens.SurfaceContainerHighest,
                ColorDarkTokens.SurfaceContainerLow,
                ColorDarkTokens.SurfaceContainerLowest,
                ColorDarkTokens.PrimaryFixed,
                ColorDarkTokens.PrimaryFixedDim,
                ColorDarkTokens.OnPrimaryFixed,
                ColorDarkTokens.OnPrimaryFixedVariant,
                ColorDarkTokens.SecondaryFixed,
                ColorDarkTokens.SecondaryFixedDim,
                ColorDarkTokens.OnSecondaryFixed,
                ColorDarkTokens.OnSecondaryFixedVariant,
                ColorDarkTokens.TertiaryFixed,
                ColorDarkTokens.TertiaryFixedDim,
                ColorDarkTokens.OnTertiaryFixed,
                ColorDarkTokens.OnTertiaryFixedVariant
        );
    }
}
