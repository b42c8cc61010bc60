/*
 * Defines three standalone colours, a light palette, a dark palette and a composition local whose
 * default is the light palette. Components read the active palette through localColors, and a
 * provider higher in the tree can supply darkColors or any other SectionsColorsImpl instead. Every
 * colour is kept as the packed long that Compose's Color(long) returns from a 32-bit ARGB literal.
 */
package app.sections.theme;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Abstract with only static members, so it cannot be instantiated directly and only holds the
 * shared values.
 */
public abstract class SectionsColorDefaults {
    /**
     * These three sit outside the palettes, so they stay the same whichever palette is provided
     * through localColors.
     */
    public static final long warningColor = ColorKt.Color(0xFFFFC032L);
    public static final long ratingStarColor = ColorKt.Color(0xFFD9D9D9L);
    public static final long neutralColor = ColorKt.Color(0xFF34A0E8L);

    /**
     * The lambda reads lightColors only when a composable reads localColors with no provider above
     * it, which happens after class initialisation, so it may refer to a field declared further
     * down. As a staticCompositionLocalOf, changing the provided value recomposes everything under
     * the provider, not only the composables that read it.
     */
    public static final ProvidableCompositionLocal localColors = CompositionLocalKt.staticCompositionLocalOf(() -> SectionsColorDefaults.lightColors);

    /**
     * Arguments are positional and all of type long, so the trailing names are the only guide:
     * swapping two lines still compiles and silently swaps those colours. The order must follow
     * the SectionsColorsImpl constructor.
     */
    public static final SectionsColorsImpl lightColors = new SectionsColorsImpl(
            ColorKt.Color(0xFF0E399EL),  // contactItemColor
            ColorKt.Color(0xFF0E399EL),  // commentExpandArrowColor
            ColorKt.Color(0xFFE6EBF5L),  // commentOfficialColor
            ColorKt.Color(0xFF888888L),  // commentUsefulColor
            ColorKt.Color(0xFF888888L),  // commentUselessColor
            ColorKt.Color(0xFF656565L),  // commentUserBoatDetailsColor
            ColorKt.Color(0xFF000000L),  // commentUserColor
            ColorKt.Color(0xFF0E399EL),  // commentUserNameColor
            ColorKt.Color(0xFF3C72BCL),  // commentUserAvatarPlaceHolderColor
            ColorKt.Color(0xFFCED7ECL),  // commentUserRatingStarEmptyColor
            ColorKt.Color(0xFFF5B300L),  // commentUserRatingStarPlainColor
            ColorKt.Color(0xFF656565L),  // commentUserRatingDateColor
            ColorKt.Color(0xFF000000L),  // commentUserResponseColor
            ColorKt.Color(0xFF0E399EL),  // mediaExpandArrowsColor
            ColorKt.Color(0xFFFFFFFFL),  // mediaExpandBackgroundColor
            ColorKt.Color(0xFF0E399EL),  // pagerIndicatorActiveColor
            ColorKt.Color(0xFF0E399EL),  // ratingSummaryButtonAddCommentBackgroundColor
            ColorKt.Color(0xFFFFFFFFL),  // fillButtonTextColor
            ColorKt.Color(0xFFE6EBF5L),  // ratingSummaryDetailsBackgroundColor
            ColorKt.Color(0xFFB6C3E2L),  // ratingSummaryDetailsStarEmptyColor
            ColorKt.Color(0xFFF5B300L),  // ratingSummaryDetailsStarPlainColor
            ColorKt.Color(0xFF0E399EL),  // ratingSummaryHeaderLabelNone
            ColorKt.Color(0xFFCED7ECL),  // ratingSummaryHeaderStarEmptyColor
            ColorKt.Color(0xFFF5B300L)   // ratingSummaryHeaderStarPlainColor
    );

    /**
     * Same argument order as lightColors; several entries, such as the three star plain colours,
     * the useful and useless colours and fillButtonTextColor, are identical in both palettes.
     */
    public static final SectionsColorsImpl darkColors = new SectionsColorsImpl(
            ColorKt.Color(0xFF4B97FFL),  // contactItemColor
            ColorKt.Color(0xFF4B97FFL),  // commentExpandArrowColor
            ColorKt.Color(0xFF222D3FL),  // commentOfficialColor
            ColorKt.Color(0xFF888888L),  // commentUsefulColor
            ColorKt.Color(0xFF888888L),  // commentUselessColor
            ColorKt.Color(0xFFD9D9D9L),  // commentUserBoatDetailsColor
            ColorKt.Color(0xFFFFFFFFL),  // commentUserColor
            ColorKt.Color(0xFF4B97FFL),  // commentUserNameColor
            ColorKt.Color(0xFF859BCEL),  // commentUserAvatarPlaceHolderColor
            ColorKt.Color(0xFF2E4C77L),  // commentUserRatingStarEmptyColor
            ColorKt.Color(0xFFF5B300L),  // commentUserRatingStarPlainColor
            ColorKt.Color(0xFFD9D9D9L),  // commentUserRatingDateColor
            ColorKt.Color(0xFFFFFFFFL),  // commentUserResponseColor
            ColorKt.Color(0xFF4B97FFL),  // mediaExpandArrowsColor
            ColorKt.Color(0xFF2E2E2EL),  // mediaExpandBackgroundColor
            ColorKt.Color(0xFF4B97FFL),  // pagerIndicatorActiveColor
            ColorKt.Color(0xFF4B97FFL),  // ratingSummaryButtonAddCommentBackgroundColor
            ColorKt.Color(0xFFFFFFFFL),  // fillButtonTextColor
            ColorKt.Color(0xFF222D3FL),  // ratingSummaryDetailsBackgroundColor
            ColorKt.Color(0xFF32598EL),  // ratingSummaryDetailsStarEmptyColor
            ColorKt.Color(0xFFF5B300L),  // ratingSummaryDetailsStarPlainColor
            ColorKt.Color(0xFF4B97FFL),  // ratingSummaryHeaderLabelNone
            ColorKt.Color(0xFF2E4C77L),  // ratingSummaryHeaderStarEmptyColor
            ColorKt.Color(0xFFF5B300L)   // ratingSummaryHeaderStarPlainColor
    );
}
