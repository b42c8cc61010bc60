/*
 * Holds the 24 section colours, each as a packed Compose colour long, with value semantics.
 * SectionsColorDefaults builds the light and dark instances, and callers reach four colours
 * through the SectionsColors interface and the rest through the public fields. equals, hashCode
 * and toString each walk all 24 fields in declaration order, so when a colour is added or removed
 * they must change together with the fields, the constructor and both palettes, or equal palettes
 * could hash differently and the text would lose a field.
 */
package app.sections.theme;

import app.ui.theme.BlendUtils;

import app.hash.BooleanHashCombiner;

/**
 * All fields are final primitives, so an instance cannot change after construction and one palette
 * object can be handed to many composables.
 */
public final class SectionsColorsImpl implements SectionsColors {
    /**
     * Only contactItemColor, mediaExpandArrowsColor, mediaExpandBackgroundColor and
     * pagerIndicatorActiveColor are also reachable through SectionsColors; every field is public
     * and can be read directly.
     */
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
        // Parameters are copied straight across in the order the palettes list them; no value is
        // checked or converted, so any long is accepted, including 0.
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
     * Each interface accessor returns its field unchanged, so reading the field or calling the
     * method gives the same value.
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
        // The identity test comes first; the instanceof test then rejects null and any other
        // SectionsColors implementation, even one that holds the same four colours.
        if (this == o) return true;
        if (!(o instanceof SectionsColorsImpl)) return false;
        SectionsColorsImpl that = (SectionsColorsImpl) o;
        // Compares all 24 fields pairwise through BlendUtils.areEqual and stops at the first
        // mismatch; it must cover exactly the fields hashCode uses, so that equal palettes hash
        // alike.
        return BlendUtils.areEqual(contactItemColor, that.contactItemColor) && BlendUtils.areEqual(commentExpandArrowColor, that.commentExpandArrowColor) && BlendUtils.areEqual(commentOfficialColor, that.commentOfficialColor) && BlendUtils.areEqual(commentUsefulColor, that.commentUsefulColor) && BlendUtils.areEqual(commentUselessColor, that.commentUselessColor) && BlendUtils.areEqual(commentUserBoatDetailsColor, that.commentUserBoatDetailsColor) && BlendUtils.areEqual(commentUserColor, that.commentUserColor) && BlendUtils.areEqual(commentUserNameColor, that.commentUserNameColor) && BlendUtils.areEqual(commentUserAvatarPlaceHolderColor, that.commentUserAvatarPlaceHolderColor) && BlendUtils.areEqual(commentUserRatingStarEmptyColor, that.commentUserRatingStarEmptyColor) && BlendUtils.areEqual(commentUserRatingStarPlainColor, that.commentUserRatingStarPlainColor) && BlendUtils.areEqual(commentUserRatingDateColor, that.commentUserRatingDateColor) && BlendUtils.areEqual(commentUserResponseColor, that.commentUserResponseColor) && BlendUtils.areEqual(mediaExpandArrowsColor, that.mediaExpandArrowsColor) && BlendUtils.areEqual(mediaExpandBackgroundColor, that.mediaExpandBackgroundColor) && BlendUtils.areEqual(pagerIndicatorActiveColor, that.pagerIndicatorActiveColor) && BlendUtils.areEqual(ratingSummaryButtonAddCommentBackgroundColor, that.ratingSummaryButtonAddCommentBackgroundColor) && BlendUtils.areEqual(fillButtonTextColor, that.fillButtonTextColor) && BlendUtils.areEqual(ratingSummaryDetailsBackgroundColor, that.ratingSummaryDetailsBackgroundColor) && BlendUtils.areEqual(ratingSummaryDetailsStarEmptyColor, that.ratingSummaryDetailsStarEmptyColor) && BlendUtils.areEqual(ratingSummaryDetailsStarPlainColor, that.ratingSummaryDetailsStarPlainColor) && BlendUtils.areEqual(ratingSummaryHeaderLabelNone, that.ratingSummaryHeaderLabelNone) && BlendUtils.areEqual(ratingSummaryHeaderStarEmptyColor, that.ratingSummaryHeaderStarEmptyColor) && BlendUtils.areEqual(ratingSummaryHeaderStarPlainColor, that.ratingSummaryHeaderStarPlainColor);
    }

    /**
     * Accumulates a multiplier-31 hash over all 24 colours in declaration order, so two palettes
     * that equals accepts produce the same value.
     */
    @Override
    public int hashCode() {
        // Static read with no further use.
        int colorStaticValue = BlendUtils.hashSeed;
        // Starts from the first colour's Long.hashCode, which XORs the high 32 bits onto the low
        // 32: for 0x0000000100000002L it gives 1 ^ 2 = 3, and times 31 that gives 93.
        int result = Long.hashCode(contactItemColor) * 31;
        // The next 22 colours are folded in one by one through BooleanHashCombiner.combine with
        // 31, in field order; reordering these lines changes every hash value but keeps equal
        // palettes hashing alike.
        result = BooleanHashCombiner.combine(result, 31, commentExpandArrowColor);
        result = BooleanHashCombiner.combine(result, 31, commentOfficialColor);
        result = BooleanHashCombiner.combine(result, 31, commentUsefulColor);
        result = BooleanHashCombiner.combine(result, 31, commentUselessColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserBoatDetailsColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserNameColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserAvatarPlaceHolderColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserRatingStarEmptyColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserRatingStarPlainColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserRatingDateColor);
        result = BooleanHashCombiner.combine(result, 31, commentUserResponseColor);
        result = BooleanHashCombiner.combine(result, 31, mediaExpandArrowsColor);
        result = BooleanHashCombiner.combine(result, 31, mediaExpandBackgroundColor);
        result = BooleanHashCombiner.combine(result, 31, pagerIndicatorActiveColor);
        result = BooleanHashCombiner.combine(result, 31, ratingSummaryButtonAddCommentBackgroundColor);
        result = BooleanHashCombiner.combine(result, 31, fillButtonTextColor);
        result = BooleanHashCombiner.combine(result, 31, ratingSummaryDetailsBackgroundColor);
        result = BooleanHashCombiner.combine(result, 31, ratingSummaryDetailsStarEmptyColor);
        result = BooleanHashCombiner.combine(result, 31, ratingSummaryDetailsStarPlainColor);
        result = BooleanHashCombiner.combine(result, 31, ratingSummaryHeaderLabelNone);
        result = BooleanHashCombiner.combine(result, 31, ratingSummaryHeaderStarEmptyColor);
        // The last colour's hash is added to the accumulated result directly rather than passed to
        // combine, which completes all 24 fields.
        return Long.hashCode(ratingSummaryHeaderStarPlainColor) + result;
    }

    /**
     * Produces text of the form SectionsColorsImpl(contactItemColor=…, commentExpandArrowColor=…,
     * …, ratingSummaryHeaderStarPlainColor=…), with each value formatted through BlendUtils.
     */
    @Override
    public String toString() {
        // The builder already holds the first label, and each appendColor call is handed one
        // colour together with the label of the field after it, so labels and values alternate in
        // field order.
        StringBuilder builder = new StringBuilder("SectionsColorsImpl(contactItemColor=");
        // The return value of appendColor is ignored; every call writes into the same builder, so
        // the calls must stay in this order.
        BlendUtils.appendColor(contactItemColor, ", commentExpandArrowColor=", builder);
        BlendUtils.appendColor(commentExpandArrowColor, ", commentOfficialColor=", builder);
        BlendUtils.appendColor(commentOfficialColor, ", commentUsefulColor=", builder);
        BlendUtils.appendColor(commentUsefulColor, ", commentUselessColor=", builder);
        BlendUtils.appendColor(commentUselessColor, ", commentUserBoatDetailsColor=", builder);
        BlendUtils.appendColor(commentUserBoatDetailsColor, ", commentUserColor=", builder);
        BlendUtils.appendColor(commentUserColor, ", commentUserNameColor=", builder);
        BlendUtils.appendColor(commentUserNameColor, ", commentUserAvatarPlaceHolderColor=", builder);
        BlendUtils.appendColor(commentUserAvatarPlaceHolderColor, ", commentUserRatingStarEmptyColor=", builder);
        BlendUtils.appendColor(commentUserRatingStarEmptyColor, ", commentUserRatingStarPlainColor=", builder);
        BlendUtils.appendColor(commentUserRatingStarPlainColor, ", commentUserRatingDateColor=", builder);
        BlendUtils.appendColor(commentUserRatingDateColor, ", commentUserResponseColor=", builder);
        BlendUtils.appendColor(commentUserResponseColor, ", mediaExpandArrowsColor=", builder);
        BlendUtils.appendColor(mediaExpandArrowsColor, ", mediaExpandBackgroundColor=", builder);
        BlendUtils.appendColor(mediaExpandBackgroundColor, ", pagerIndicatorActiveColor=", builder);
        BlendUtils.appendColor(pagerIndicatorActiveColor, ", ratingSummaryButtonAddCommentBackgroundColor=", builder);
        BlendUtils.appendColor(ratingSummaryButtonAddCommentBackgroundColor, ", fillButtonTextColor=", builder);
        BlendUtils.appendColor(fillButtonTextColor, ", ratingSummaryDetailsBackgroundColor=", builder);
        BlendUtils.appendColor(ratingSummaryDetailsBackgroundColor, ", ratingSummaryDetailsStarEmptyColor=", builder);
        BlendUtils.appendColor(ratingSummaryDetailsStarEmptyColor, ", ratingSummaryDetailsStarPlainColor=", builder);
        BlendUtils.appendColor(ratingSummaryDetailsStarPlainColor, ", ratingSummaryHeaderLabelNone=", builder);
        BlendUtils.appendColor(ratingSummaryHeaderLabelNone, ", ratingSummaryHeaderStarEmptyColor=", builder);
        BlendUtils.appendColor(ratingSummaryHeaderStarEmptyColor, ", ratingSummaryHeaderStarPlainColor=", builder);
        // The final colour has no following label, so it is formatted with toColorString and the
        // closing parenthesis ends the text.
        return builder.append((Object) BlendUtils.toColorString(ratingSummaryHeaderStarPlainColor)).append(')').toString();
    }
}
