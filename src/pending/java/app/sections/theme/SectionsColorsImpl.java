package app.sections.theme;

import app.ui.theme.v_2;

import v2.n_2;

/**
 * Immutable palette of 24 color longs. equals, hashCode and toString each cover all 24 in
 * constructor order.
 */
public final class SectionsColorsImpl implements SectionsColors {
    public final long contactItemColor;
    public final long commentExpandArrowColor;
    public final long commentOfficialColor;
    public final long commentUsefulColor;
    public final long commentUselessColor;
    public final long commentUserBoatDetailsColor;
    public final long commentUserColor;
    public final long commentUserNameColor;
    public final long commentUserAvatarPlaceHolderColor;
    public final long commentUserRatingStarEmptyColor;
    public final long commentUserRatingStarPlainColor;
    public final long commentUserRatingDateColor;
    public final long commentUserResponseColor;
    public final long mediaExpandArrowsColor;
    public final long mediaExpandBackgroundColor;
    public final long pagerIndicatorActiveColor;
    public final long ratingSummaryButtonAddCommentBackgroundColor;
    public final long fillButtonTextColor;
    public final long ratingSummaryDetailsBackgroundColor;
    public final long ratingSummaryDetailsStarEmptyColor;
    public final long ratingSummaryDetailsStarPlainColor;
    public final long ratingSummaryHeaderLabelNone;
    public final long ratingSummaryHeaderStarEmptyColor;
    /**
     * This field order is the constructor order that lightColors and darkColors rely on. Keep it
     * in step with equals, hashCode and toString when adding a color.
     */
    public final long ratingSummaryHeaderStarPlainColor;

    // Full constructor
    public SectionsColorsImpl(
            long contactItemColor,
            long commentExpandArrowColor,
            long commentOfficialColor,
            long commentUsefulColor,
            long commentUselessColor,
            long commentUserBoatDetailsColor,
            long commentUserColor,
            long commentUserNameColor,
            long commentUserAvatarPlaceHolderColor,
            long commentUserRatingStarEmptyColor,
            long commentUserRatingStarPlainColor,
            long commentUserRatingDateColor,
            long commentUserResponseColor,
            long mediaExpandArrowsColor,
            long mediaExpandBackgroundColor,
            long pagerIndicatorActiveColor,
            long ratingSummaryButtonAddCommentBackgroundColor,
            long fillButtonTextColor,
            long ratingSummaryDetailsBackgroundColor,
            long ratingSummaryDetailsStarEmptyColor,
            long ratingSummaryDetailsStarPlainColor,
            long ratingSummaryHeaderLabelNone,
            long ratingSummaryHeaderStarEmptyColor,
            long ratingSummaryHeaderStarPlainColor
    ) {
        this.contactItemColor = contactItemColor;
        this.commentExpandArrowColor = commentExpandArrowColor;
        this.commentOfficialColor = commentOfficialColor;
        this.commentUsefulColor = commentUsefulColor;
        this.commentUselessColor = commentUselessColor;
        this.commentUserBoatDetailsColor = commentUserBoatDetailsColor;
        this.commentUserColor = commentUserColor;
        this.commentUserNameColor = commentUserNameColor;
        this.commentUserAvatarPlaceHolderColor = commentUserAvatarPlaceHolderColor;
        this.commentUserRatingStarEmptyColor = commentUserRatingStarEmptyColor;
        this.commentUserRatingStarPlainColor = commentUserRatingStarPlainColor;
        this.commentUserRatingDateColor = commentUserRatingDateColor;
        this.commentUserResponseColor = commentUserResponseColor;
        this.mediaExpandArrowsColor = mediaExpandArrowsColor;
        this.mediaExpandBackgroundColor = mediaExpandBackgroundColor;
        this.pagerIndicatorActiveColor = pagerIndicatorActiveColor;
        this.ratingSummaryButtonAddCommentBackgroundColor = ratingSummaryButtonAddCommentBackgroundColor;
        this.fillButtonTextColor = fillButtonTextColor;
        this.ratingSummaryDetailsBackgroundColor = ratingSummaryDetailsBackgroundColor;
        this.ratingSummaryDetailsStarEmptyColor = ratingSummaryDetailsStarEmptyColor;
        this.ratingSummaryDetailsStarPlainColor = ratingSummaryDetailsStarPlainColor;
        this.ratingSummaryHeaderLabelNone = ratingSummaryHeaderLabelNone;
        this.ratingSummaryHeaderStarEmptyColor = ratingSummaryHeaderStarEmptyColor;
        this.ratingSummaryHeaderStarPlainColor = ratingSummaryHeaderStarPlainColor;
    }

    /**
     * Only these four colors are reachable through SectionsColors. The other colors are read from
     * the public fields.
     */
    @Override
    public long contactItemColor() {
        return contactItemColor;
    }
    @Override
    public long mediaExpandArrowsColor() { return mediaExpandArrowsColor; }
    @Override
    public long pagerIndicatorActiveColor() {
        return pagerIndicatorActiveColor;
    }

    @Override
    public long mediaExpandBackgroundColor() {
        return mediaExpandBackgroundColor;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final and instanceof rejects null, so no separate null check is needed.
        if (!(o instanceof SectionsColorsImpl)) return false;
        SectionsColorsImpl that = (SectionsColorsImpl) o;
        // All 24 fields must match. Any field added here must also feed hashCode, so that equal
        // objects keep equal hashes.
        return v_2.c(contactItemColor, that.contactItemColor) && v_2.c(commentExpandArrowColor, that.commentExpandArrowColor) && v_2.c(commentOfficialColor, that.commentOfficialColor) && v_2.c(commentUsefulColor, that.commentUsefulColor) && v_2.c(commentUselessColor, that.commentUselessColor) && v_2.c(commentUserBoatDetailsColor, that.commentUserBoatDetailsColor) && v_2.c(commentUserColor, that.commentUserColor) && v_2.c(commentUserNameColor, that.commentUserNameColor) && v_2.c(commentUserAvatarPlaceHolderColor, that.commentUserAvatarPlaceHolderColor) && v_2.c(commentUserRatingStarEmptyColor, that.commentUserRatingStarEmptyColor) && v_2.c(commentUserRatingStarPlainColor, that.commentUserRatingStarPlainColor) && v_2.c(commentUserRatingDateColor, that.commentUserRatingDateColor) && v_2.c(commentUserResponseColor, that.commentUserResponseColor) && v_2.c(mediaExpandArrowsColor, that.mediaExpandArrowsColor) && v_2.c(mediaExpandBackgroundColor, that.mediaExpandBackgroundColor) && v_2.c(pagerIndicatorActiveColor, that.pagerIndicatorActiveColor) && v_2.c(ratingSummaryButtonAddCommentBackgroundColor, that.ratingSummaryButtonAddCommentBackgroundColor) && v_2.c(fillButtonTextColor, that.fillButtonTextColor) && v_2.c(ratingSummaryDetailsBackgroundColor, that.ratingSummaryDetailsBackgroundColor) && v_2.c(ratingSummaryDetailsStarEmptyColor, that.ratingSummaryDetailsStarEmptyColor) && v_2.c(ratingSummaryDetailsStarPlainColor, that.ratingSummaryDetailsStarPlainColor) && v_2.c(ratingSummaryHeaderLabelNone, that.ratingSummaryHeaderLabelNone) && v_2.c(ratingSummaryHeaderStarEmptyColor, that.ratingSummaryHeaderStarEmptyColor) && v_2.c(ratingSummaryHeaderStarPlainColor, that.ratingSummaryHeaderStarPlainColor);
    }

    @Override
    public int hashCode() {
        // Static read with no further use.
        int colorStaticValue = v_2.m;
        // The first color's hash times 31 seeds the result, and each following line folds in one
        // more color in constructor order.
        int result = Long.hashCode(contactItemColor) * 31;
        result = n_2.d(result, 31, commentExpandArrowColor);
        result = n_2.d(result, 31, commentOfficialColor);
        result = n_2.d(result, 31, commentUsefulColor);
        result = n_2.d(result, 31, commentUselessColor);
        result = n_2.d(result, 31, commentUserBoatDetailsColor);
        result = n_2.d(result, 31, commentUserColor);
        result = n_2.d(result, 31, commentUserNameColor);
        result = n_2.d(result, 31, commentUserAvatarPlaceHolderColor);
        result = n_2.d(result, 31, commentUserRatingStarEmptyColor);
        result = n_2.d(result, 31, commentUserRatingStarPlainColor);
        result = n_2.d(result, 31, commentUserRatingDateColor);
        result = n_2.d(result, 31, commentUserResponseColor);
        result = n_2.d(result, 31, mediaExpandArrowsColor);
        result = n_2.d(result, 31, mediaExpandBackgroundColor);
        result = n_2.d(result, 31, pagerIndicatorActiveColor);
        result = n_2.d(result, 31, ratingSummaryButtonAddCommentBackgroundColor);
        result = n_2.d(result, 31, fillButtonTextColor);
        result = n_2.d(result, 31, ratingSummaryDetailsBackgroundColor);
        result = n_2.d(result, 31, ratingSummaryDetailsStarEmptyColor);
        result = n_2.d(result, 31, ratingSummaryDetailsStarPlainColor);
        result = n_2.d(result, 31, ratingSummaryHeaderLabelNone);
        result = n_2.d(result, 31, ratingSummaryHeaderStarEmptyColor);
        // The last color's hash is added without a further multiply by 31.
        return Long.hashCode(ratingSummaryHeaderStarPlainColor) + result;
    }

    @Override
    public String toString() {
        // Each following call pairs one color with the label of the next color. The label order
        // must track the field order, or values will print under the wrong names.
        StringBuilder builder = new StringBuilder("SectionsColorsImpl(contactItemColor=");
        a0.v_2.u(contactItemColor, ", commentExpandArrowColor=", builder);
        a0.v_2.u(commentExpandArrowColor, ", commentOfficialColor=", builder);
        a0.v_2.u(commentOfficialColor, ", commentUsefulColor=", builder);
        a0.v_2.u(commentUsefulColor, ", commentUselessColor=", builder);
        a0.v_2.u(commentUselessColor, ", commentUserBoatDetailsColor=", builder);
        a0.v_2.u(commentUserBoatDetailsColor, ", commentUserColor=", builder);
        a0.v_2.u(commentUserColor, ", commentUserNameColor=", builder);
        a0.v_2.u(commentUserNameColor, ", commentUserAvatarPlaceHolderColor=", builder);
        a0.v_2.u(commentUserAvatarPlaceHolderColor, ", commentUserRatingStarEmptyColor=", builder);
        a0.v_2.u(commentUserRatingStarEmptyColor, ", commentUserRatingStarPlainColor=", builder);
        a0.v_2.u(commentUserRatingStarPlainColor, ", commentUserRatingDateColor=", builder);
        a0.v_2.u(commentUserRatingDateColor, ", commentUserResponseColor=", builder);
        a0.v_2.u(commentUserResponseColor, ", mediaExpandArrowsColor=", builder);
        a0.v_2.u(mediaExpandArrowsColor, ", mediaExpandBackgroundColor=", builder);
        a0.v_2.u(mediaExpandBackgroundColor, ", pagerIndicatorActiveColor=", builder);
        a0.v_2.u(pagerIndicatorActiveColor, ", ratingSummaryButtonAddCommentBackgroundColor=", builder);
        a0.v_2.u(ratingSummaryButtonAddCommentBackgroundColor, ", fillButtonTextColor=", builder);
        a0.v_2.u(fillButtonTextColor, ", ratingSummaryDetailsBackgroundColor=", builder);
        a0.v_2.u(ratingSummaryDetailsBackgroundColor, ", ratingSummaryDetailsStarEmptyColor=", builder);
        a0.v_2.u(ratingSummaryDetailsStarEmptyColor, ", ratingSummaryDetailsStarPlainColor=", builder);
        a0.v_2.u(ratingSummaryDetailsStarPlainColor, ", ratingSummaryHeaderLabelNone=", builder);
        a0.v_2.u(ratingSummaryHeaderLabelNone, ", ratingSummaryHeaderStarEmptyColor=", builder);
        a0.v_2.u(ratingSummaryHeaderStarEmptyColor, ", ratingSummaryHeaderStarPlainColor=", builder);
        // The last color passes through v_2.i and is appended just before the closing parenthesis.
        return builder.append((Object) v_2.i(ratingSummaryHeaderStarPlainColor)).append(')').toString();
    }
}
