package app.sections.theme;

import app.ui.theme.c0_2;

import app.coroutine3.t2_2;

public abstract class SectionsColorDefaults {
    /**
     * Hex literals are 0xAARRGGBB. Every color in this file has alpha FF, so all are fully opaque.
     */
    public static final long warningColor = c0_2.e(0xFFFFC032L);
    public static final long ratingStarColor = c0_2.e(0xFFD9D9D9L);
    public static final long neutralColor = c0_2.e(0xFF34A0E8L);

    public static final t2_2 localColors = new t2_2(new kotlinx.serialization.json.a_2(24));

    /**
     * Arguments are positional and must follow the SectionsColorsImpl constructor order. The
     * trailing comments name each slot, and reordering either side swaps colors without any error.
     */
    public static final SectionsColorsImpl lightColors = new SectionsColorsImpl(
            c0_2.e(0xFF0E399EL),  // contactItemColor
            c0_2.e(0xFF0E399EL),  // commentExpandArrowColor
            c0_2.e(0xFFE6EBF5L),  // commentOfficialColor
            c0_2.e(0xFF888888L),  // commentUsefulColor
            c0_2.e(0xFF888888L),  // commentUselessColor
            c0_2.e(0xFF656565L),  // commentUserBoatDetailsColor
            c0_2.e(0xFF000000L),  // commentUserColor
            c0_2.e(0xFF0E399EL),  // commentUserNameColor
            c0_2.e(0xFF3C72BCL),  // commentUserAvatarPlaceHolderColor
            c0_2.e(0xFFCED7ECL),  // commentUserRatingStarEmptyColor
            c0_2.e(0xFFF5B300L),  // commentUserRatingStarPlainColor
            c0_2.e(0xFF656565L),  // commentUserRatingDateColor
            c0_2.e(0xFF000000L),  // commentUserResponseColor
            c0_2.e(0xFF0E399EL),  // mediaExpandArrowsColor
            c0_2.e(0xFFFFFFFFL),  // mediaExpandBackgroundColor
            c0_2.e(0xFF0E399EL),  // pagerIndicatorActiveColor
            c0_2.e(0xFF0E399EL),  // ratingSummaryButtonAddCommentBackgroundColor
            c0_2.e(0xFFFFFFFFL),  // fillButtonTextColor
            c0_2.e(0xFFE6EBF5L),  // ratingSummaryDetailsBackgroundColor
            c0_2.e(0xFFB6C3E2L),  // ratingSummaryDetailsStarEmptyColor
            c0_2.e(0xFFF5B300L),  // ratingSummaryDetailsStarPlainColor
            c0_2.e(0xFF0E399EL),  // ratingSummaryHeaderLabelNone
            c0_2.e(0xFFCED7ECL),  // ratingSummaryHeaderStarEmptyColor
            c0_2.e(0xFFF5B300L)   // ratingSummaryHeaderStarPlainColor
    );

    /**
     * The same 24 slots in the same order as lightColors. fillButtonTextColor, both useful and
     * useless grays and every plain star color 0xFFF5B300 are identical in the two palettes.
     */
    public static final SectionsColorsImpl darkColors = new SectionsColorsImpl(
            c0_2.e(0xFF4B97FFL),  // contactItemColor
            c0_2.e(0xFF4B97FFL),  // commentExpandArrowColor
            c0_2.e(0xFF222D3FL),  // commentOfficialColor
            c0_2.e(0xFF888888L),  // commentUsefulColor
            c0_2.e(0xFF888888L),  // commentUselessColor
            c0_2.e(0xFFD9D9D9L),  // commentUserBoatDetailsColor
            c0_2.e(0xFFFFFFFFL),  // commentUserColor
            c0_2.e(0xFF4B97FFL),  // commentUserNameColor
            c0_2.e(0xFF859BCEL),  // commentUserAvatarPlaceHolderColor
            c0_2.e(0xFF2E4C77L),  // commentUserRatingStarEmptyColor
            c0_2.e(0xFFF5B300L),  // commentUserRatingStarPlainColor
            c0_2.e(0xFFD9D9D9L),  // commentUserRatingDateColor
            c0_2.e(0xFFFFFFFFL),  // commentUserResponseColor
            c0_2.e(0xFF4B97FFL),  // mediaExpandArrowsColor
            c0_2.e(0xFF2E2E2EL),  // mediaExpandBackgroundColor
            c0_2.e(0xFF4B97FFL),  // pagerIndicatorActiveColor
            c0_2.e(0xFF4B97FFL),  // ratingSummaryButtonAddCommentBackgroundColor
            c0_2.e(0xFFFFFFFFL),  // fillButtonTextColor
            c0_2.e(0xFF222D3FL),  // ratingSummaryDetailsBackgroundColor
            c0_2.e(0xFF32598EL),  // ratingSummaryDetailsStarEmptyColor
            c0_2.e(0xFFF5B300L),  // ratingSummaryDetailsStarPlainColor
            c0_2.e(0xFF4B97FFL),  // ratingSummaryHeaderLabelNone
            c0_2.e(0xFF2E4C77L),  // ratingSummaryHeaderStarEmptyColor
            c0_2.e(0xFFF5B300L)   // ratingSummaryHeaderStarPlainColor
    );
}
