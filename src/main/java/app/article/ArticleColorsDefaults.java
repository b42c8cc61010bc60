/*
 * Builds the light and dark article palettes once, during class initialisation, and publishes a
 * static composition local whose fallback is the light palette. Each palette copies the shared
 * colors from the matching SectionsColorDefaults palette and adds two article-only values: one
 * used for both back-to-top and title, and one for both author and date.
 */
package app.article;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.theme.ColorConverter;

import app.sections.theme.SectionsColorDefaults;
import app.sections.theme.SectionsColorsImpl;

public abstract class ArticleColorsDefaults {
    /**
     * Composables read the current ArticleColors from this local. As a static composition local,
     * changing the provided value recomposes everything under the provider rather than tracking
     * individual readers.
     */
    public static final ProvidableCompositionLocal LocalArticleColors;
    public static final ArticleColors LightArticleColors;
    public static final ArticleColors DarkArticleColors;

    static {
        // Article specific colors: title/back-to-top and author/date, for the light and dark themes
        long lightTitleColor = ColorConverter.toColor(4279122334L);
        long darkTitleColor = ColorConverter.toColor(4283144191L);
        long lightDateColor = ColorConverter.toColor(4287137928L);
        long darkDateColor = ColorConverter.toColor(4292467161L);
        // The factory reads LightArticleColors only when it is called. It runs when a composition
        // reads the local with no provider above it, after class initialisation has assigned that
        // field, so creating the local first does not capture null.
        kotlin.jvm.functions.Function0<ArticleColors> defaultFactory = () -> ArticleColorsDefaults.LightArticleColors;
        LocalArticleColors = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
        SectionsColorsImpl sectionsColors = SectionsColorDefaults.lightColors;
        // The last four arguments fill articleBackToTopColor, articleTitleColor,
        // articleAuthorColor and articleDateColor in that order. The title color is therefore
        // passed twice and the date color twice.
        LightArticleColors = new ArticleColors(sectionsColors.contactItemColor, sectionsColors.commentExpandArrowColor, sectionsColors.commentOfficialColor, sectionsColors.commentUsefulColor, sectionsColors.commentUselessColor, sectionsColors.commentUserBoatDetailsColor, sectionsColors.commentUserColor, sectionsColors.commentUserNameColor, sectionsColors.commentUserAvatarPlaceHolderColor, sectionsColors.commentUserRatingStarEmptyColor, sectionsColors.commentUserRatingStarPlainColor, sectionsColors.commentUserRatingDateColor, sectionsColors.commentUserResponseColor, sectionsColors.mediaExpandArrowsColor, sectionsColors.mediaExpandBackgroundColor, sectionsColors.pagerIndicatorActiveColor, sectionsColors.ratingSummaryButtonAddCommentBackgroundColor, sectionsColors.fillButtonTextColor, sectionsColors.ratingSummaryDetailsBackgroundColor, sectionsColors.ratingSummaryDetailsStarEmptyColor, sectionsColors.ratingSummaryDetailsStarPlainColor, sectionsColors.ratingSummaryHeaderLabelNone, sectionsColors.ratingSummaryHeaderStarEmptyColor, sectionsColors.ratingSummaryHeaderStarPlainColor, lightTitleColor, lightTitleColor, lightDateColor, lightDateColor);
        SectionsColorsImpl sectionsColors2 = SectionsColorDefaults.darkColors;
        // Same argument layout as the light palette, with the dark section colors and the dark
        // title and date values.
        DarkArticleColors = new ArticleColors(sectionsColors2.contactItemColor, sectionsColors2.commentExpandArrowColor, sectionsColors2.commentOfficialColor, sectionsColors2.commentUsefulColor, sectionsColors2.commentUselessColor, sectionsColors2.commentUserBoatDetailsColor, sectionsColors2.commentUserColor, sectionsColors2.commentUserNameColor, sectionsColors2.commentUserAvatarPlaceHolderColor, sectionsColors2.commentUserRatingStarEmptyColor, sectionsColors2.commentUserRatingStarPlainColor, sectionsColors2.commentUserRatingDateColor, sectionsColors2.commentUserResponseColor, sectionsColors2.mediaExpandArrowsColor, sectionsColors2.mediaExpandBackgroundColor, sectionsColors2.pagerIndicatorActiveColor, sectionsColors2.ratingSummaryButtonAddCommentBackgroundColor, sectionsColors2.fillButtonTextColor, sectionsColors2.ratingSummaryDetailsBackgroundColor, sectionsColors2.ratingSummaryDetailsStarEmptyColor, sectionsColors2.ratingSummaryDetailsStarPlainColor, sectionsColors2.ratingSummaryHeaderLabelNone, sectionsColors2.ratingSummaryHeaderStarEmptyColor, sectionsColors2.ratingSummaryHeaderStarPlainColor, darkTitleColor, darkTitleColor, darkDateColor, darkDateColor);
    }
}
