/*
 * Holds an immutable set of 28 packed color values for article screens, each a long field set once
 * by the constructor. Four of them are also returned through the SectionsColors accessors, so code
 * written against that interface can read the pager, media-expand and contact colors from an
 * article palette. Equality, hashing and the text form each walk all 28 fields in constructor
 * order, so two palettes built from the same arguments compare equal, hash alike and print alike.
 */
package app.article;

import app.ui.theme.BlendUtils;

import app.hash.BooleanHashCombiner;


import app.sections.theme.SectionsColors;

/**
 * Declared final, so no subclass can add state that equals would ignore. Any object that is not an
 * ArticleColors is unequal, including a different SectionsColors implementation with the same four
 * colors.
 */
public final class ArticleColors implements SectionsColors {
    /**
     * Fields are declared alphabetically, but the constructor, equals, hashCode and toString share
     * a different order. A new color must be added to all four in the same position to keep equal
     * palettes hashing and printing alike.
     */
    public final long articleAuthorColor;
    public final long articleBackToTopColor;
    /**
     * Both default palettes in ArticleColorsDefaults give articleDateColor and articleAuthorColor
     * the same value. They remain separate fields, so a palette built directly can set them apart.
     */
    public final long articleDateColor;
    /**
     * Both default palettes give articleTitleColor and articleBackToTopColor the same value.
     */
    public final long articleTitleColor;
    /**
     * The comment, media, pager, rating summary, contact and fill button fields are filled by the
     * default palettes straight from the same-named SectionsColorsImpl fields.
     */
    public final long commentExpandArrowColor;
    public final long commentOfficialColor;
    public final long commentUsefulColor;
    public final long commentUselessColor;
    public final long commentUserAvatarPlaceHolderColor;
    public final long commentUserBoatDetailsColor;
    public final long commentUserColor;
    public final long commentUserNameColor;
    public final long commentUserRatingDateColor;
    public final long commentUserRatingStarEmptyColor;
    public final long commentUserRatingStarPlainColor;
    public final long commentUserResponseColor;
    public final long contactItemColor;
    public final long fillButtonTextColor;
    public final long mediaExpandArrowsColor;
    public final long mediaExpandBackgroundColor;
    public final long pagerIndicatorActiveColor;
    public final long ratingSummaryButtonAddCommentBackgroundColor;
    public final long ratingSummaryDetailsBackgroundColor;
    public final long ratingSummaryDetailsStarEmptyColor;
    public final long ratingSummaryDetailsStarPlainColor;
    /**
     * Despite lacking the Color suffix, this is a packed color long like its neighbours, compared
     * with areEqual, combined into the hash and printed with appendColor.
     */
    public final long ratingSummaryHeaderLabelNone;
    public final long ratingSummaryHeaderStarEmptyColor;
    public final long ratingSummaryHeaderStarPlainColor;

    /**
     * Takes the colors in an order unlike the field declarations: the section colors first, then
     * back-to-top, title, author and date last. Every parameter is a long, so swapping two
     * arguments still compiles and silently shows the wrong color; callers must follow this order
     * exactly.
     */
    public ArticleColors(long contactItemColor, long commentExpandArrowColor, long commentOfficialColor, long commentUsefulColor, long commentUselessColor, long commentUserBoatDetailsColor, long commentUserColor, long commentUserNameColor, long commentUserAvatarPlaceHolderColor, long commentUserRatingStarEmptyColor, long commentUserRatingStarPlainColor, long commentUserRatingDateColor, long commentUserResponseColor, long mediaExpandArrowsColor, long mediaExpandBackgroundColor, long pagerIndicatorActiveColor, long ratingSummaryButtonAddCommentBackgroundColor, long fillButtonTextColor, long ratingSummaryDetailsBackgroundColor, long ratingSummaryDetailsStarEmptyColor, long ratingSummaryDetailsStarPlainColor, long ratingSummaryHeaderLabelNone, long ratingSummaryHeaderStarEmptyColor, long ratingSummaryHeaderStarPlainColor, long articleBackToTopColor, long articleTitleColor, long articleAuthorColor, long articleDateColor) {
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
        this.articleBackToTopColor = articleBackToTopColor;
        this.articleTitleColor = articleTitleColor;
        this.articleAuthorColor = articleAuthorColor;
        this.articleDateColor = articleDateColor;
    }

    /**
     * Satisfies SectionsColors by returning the field of the same name, so interface callers and
     * direct field readers see one value.
     */
    @Override
    public final long pagerIndicatorActiveColor() {
        return this.pagerIndicatorActiveColor;
    }

    /**
     * Returns the stored field; callers through SectionsColors get the same media arrow color as
     * direct readers.
     */
    @Override
    public final long mediaExpandArrowsColor() {
        return this.mediaExpandArrowsColor;
    }

    /**
     * Returns the stored field for SectionsColors, matching the public field exactly.
     */
    @Override
    public final long mediaExpandBackgroundColor() {
        return this.mediaExpandBackgroundColor;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut: an object is equal to itself without the 28 field comparisons below.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a separate null
        // check.
        if (!(obj instanceof ArticleColors)) {
            return false;
        }
        ArticleColors articleColors = (ArticleColors) obj;
        // Compares each of the 28 fields with BlendUtils.areEqual in constructor order. The &&
        // chain stops at the first mismatch, so palettes that differ in contactItemColor are
        // rejected after one call.
        return BlendUtils.areEqual(this.contactItemColor, articleColors.contactItemColor) && BlendUtils.areEqual(this.commentExpandArrowColor, articleColors.commentExpandArrowColor) && BlendUtils.areEqual(this.commentOfficialColor, articleColors.commentOfficialColor) && BlendUtils.areEqual(this.commentUsefulColor, articleColors.commentUsefulColor) && BlendUtils.areEqual(this.commentUselessColor, articleColors.commentUselessColor) && BlendUtils.areEqual(this.commentUserBoatDetailsColor, articleColors.commentUserBoatDetailsColor) && BlendUtils.areEqual(this.commentUserColor, articleColors.commentUserColor) && BlendUtils.areEqual(this.commentUserNameColor, articleColors.commentUserNameColor) && BlendUtils.areEqual(this.commentUserAvatarPlaceHolderColor, articleColors.commentUserAvatarPlaceHolderColor) && BlendUtils.areEqual(this.commentUserRatingStarEmptyColor, articleColors.commentUserRatingStarEmptyColor) && BlendUtils.areEqual(this.commentUserRatingStarPlainColor, articleColors.commentUserRatingStarPlainColor) && BlendUtils.areEqual(this.commentUserRatingDateColor, articleColors.commentUserRatingDateColor) && BlendUtils.areEqual(this.commentUserResponseColor, articleColors.commentUserResponseColor) && BlendUtils.areEqual(this.mediaExpandArrowsColor, articleColors.mediaExpandArrowsColor) && BlendUtils.areEqual(this.mediaExpandBackgroundColor, articleColors.mediaExpandBackgroundColor) && BlendUtils.areEqual(this.pagerIndicatorActiveColor, articleColors.pagerIndicatorActiveColor) && BlendUtils.areEqual(this.ratingSummaryButtonAddCommentBackgroundColor, articleColors.ratingSummaryButtonAddCommentBackgroundColor) && BlendUtils.areEqual(this.fillButtonTextColor, articleColors.fillButtonTextColor) && BlendUtils.areEqual(this.ratingSummaryDetailsBackgroundColor, articleColors.ratingSummaryDetailsBackgroundColor) && BlendUtils.areEqual(this.ratingSummaryDetailsStarEmptyColor, articleColors.ratingSummaryDetailsStarEmptyColor) && BlendUtils.areEqual(this.ratingSummaryDetailsStarPlainColor, articleColors.ratingSummaryDetailsStarPlainColor) && BlendUtils.areEqual(this.ratingSummaryHeaderLabelNone, articleColors.ratingSummaryHeaderLabelNone) && BlendUtils.areEqual(this.ratingSummaryHeaderStarEmptyColor, articleColors.ratingSummaryHeaderStarEmptyColor) && BlendUtils.areEqual(this.ratingSummaryHeaderStarPlainColor, articleColors.ratingSummaryHeaderStarPlainColor) && BlendUtils.areEqual(this.articleBackToTopColor, articleColors.articleBackToTopColor) && BlendUtils.areEqual(this.articleTitleColor, articleColors.articleTitleColor) && BlendUtils.areEqual(this.articleAuthorColor, articleColors.articleAuthorColor) && BlendUtils.areEqual(this.articleDateColor, articleColors.articleDateColor);
    }

    /**
     * Must stay consistent with equals: every field compared there is also mixed into the hash
     * below.
     */
    @Override
    public final int hashCode() {
        int stable = BlendUtils.hashSeed;
        // Starts from Long.hashCode(contactItemColor) times 31. It threads that running int
        // through one BooleanHashCombiner.combine call per field, passing 31 and the next field,
        // from commentExpandArrowColor through articleAuthorColor. articleDateColor's
        // Long.hashCode is then added rather than combined. When a field is added to equals, it
        // must also be added here.
        return Long.hashCode(this.articleDateColor) + BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(BooleanHashCombiner.combine(Long.hashCode(this.contactItemColor) * 31, 31, this.commentExpandArrowColor), 31, this.commentOfficialColor), 31, this.commentUsefulColor), 31, this.commentUselessColor), 31, this.commentUserBoatDetailsColor), 31, this.commentUserColor), 31, this.commentUserNameColor), 31, this.commentUserAvatarPlaceHolderColor), 31, this.commentUserRatingStarEmptyColor), 31, this.commentUserRatingStarPlainColor), 31, this.commentUserRatingDateColor), 31, this.commentUserResponseColor), 31, this.mediaExpandArrowsColor), 31, this.mediaExpandBackgroundColor), 31, this.pagerIndicatorActiveColor), 31, this.ratingSummaryButtonAddCommentBackgroundColor), 31, this.fillButtonTextColor), 31, this.ratingSummaryDetailsBackgroundColor), 31, this.ratingSummaryDetailsStarEmptyColor), 31, this.ratingSummaryDetailsStarPlainColor), 31, this.ratingSummaryHeaderLabelNone), 31, this.ratingSummaryHeaderStarEmptyColor), 31, this.ratingSummaryHeaderStarPlainColor), 31, this.articleBackToTopColor), 31, this.articleTitleColor), 31, this.articleAuthorColor);
    }

    /**
     * Produces the form ArticleColors(name=value, ...) with every field in constructor order.
     */
    @Override
    public final String toString() {
        // The builder starts with the class name and the first field's label. Each appendColor
        // call below takes a field's value together with the label of the field that follows it,
        // so labels and values alternate.
        StringBuilder builder = new StringBuilder("ArticleColors(contactItemColor=");
        // contactItemColor is paired with the commentExpandArrowColor label; each following line
        // shifts one field along the same way.
        BlendUtils.appendColor(this.contactItemColor, ", commentExpandArrowColor=", builder);
        BlendUtils.appendColor(this.commentExpandArrowColor, ", commentOfficialColor=", builder);
        BlendUtils.appendColor(this.commentOfficialColor, ", commentUsefulColor=", builder);
        BlendUtils.appendColor(this.commentUsefulColor, ", commentUselessColor=", builder);
        BlendUtils.appendColor(this.commentUselessColor, ", commentUserBoatDetailsColor=", builder);
        BlendUtils.appendColor(this.commentUserBoatDetailsColor, ", commentUserColor=", builder);
        BlendUtils.appendColor(this.commentUserColor, ", commentUserNameColor=", builder);
        BlendUtils.appendColor(this.commentUserNameColor, ", commentUserAvatarPlaceHolderColor=", builder);
        BlendUtils.appendColor(this.commentUserAvatarPlaceHolderColor, ", commentUserRatingStarEmptyColor=", builder);
        BlendUtils.appendColor(this.commentUserRatingStarEmptyColor, ", commentUserRatingStarPlainColor=", builder);
        BlendUtils.appendColor(this.commentUserRatingStarPlainColor, ", commentUserRatingDateColor=", builder);
        BlendUtils.appendColor(this.commentUserRatingDateColor, ", commentUserResponseColor=", builder);
        BlendUtils.appendColor(this.commentUserResponseColor, ", mediaExpandArrowsColor=", builder);
        BlendUtils.appendColor(this.mediaExpandArrowsColor, ", mediaExpandBackgroundColor=", builder);
        BlendUtils.appendColor(this.mediaExpandBackgroundColor, ", pagerIndicatorActiveColor=", builder);
        BlendUtils.appendColor(this.pagerIndicatorActiveColor, ", ratingSummaryButtonAddCommentBackgroundColor=", builder);
        BlendUtils.appendColor(this.ratingSummaryButtonAddCommentBackgroundColor, ", fillButtonTextColor=", builder);
        BlendUtils.appendColor(this.fillButtonTextColor, ", ratingSummaryDetailsBackgroundColor=", builder);
        BlendUtils.appendColor(this.ratingSummaryDetailsBackgroundColor, ", ratingSummaryDetailsStarEmptyColor=", builder);
        BlendUtils.appendColor(this.ratingSummaryDetailsStarEmptyColor, ", ratingSummaryDetailsStarPlainColor=", builder);
        BlendUtils.appendColor(this.ratingSummaryDetailsStarPlainColor, ", ratingSummaryHeaderLabelNone=", builder);
        BlendUtils.appendColor(this.ratingSummaryHeaderLabelNone, ", ratingSummaryHeaderStarEmptyColor=", builder);
        BlendUtils.appendColor(this.ratingSummaryHeaderStarEmptyColor, ", ratingSummaryHeaderStarPlainColor=", builder);
        BlendUtils.appendColor(this.ratingSummaryHeaderStarPlainColor, ", articleBackToTopColor=", builder);
        BlendUtils.appendColor(this.articleBackToTopColor, ", articleTitleColor=", builder);
        BlendUtils.appendColor(this.articleTitleColor, ", articleAuthorColor=", builder);
        // articleAuthorColor is paired with the last label, leaving only the articleDateColor
        // value to write.
        BlendUtils.appendColor(this.articleAuthorColor, ", articleDateColor=", builder);
        // articleDateColor has no following label, so it goes through toColorString and is
        // appended directly, followed by the closing parenthesis.
        return builder.append(BlendUtils.toColorString(this.articleDateColor)).append(')').toString();
    }

    /**
     * The fourth of the SectionsColors accessors here, returning the stored contact item color
     * unchanged.
     */
    @Override
    public final long contactItemColor() {
        return this.contactItemColor;
    }
}
