/*
 * Sets up the article theme around a content lambda, as a Compose two-argument function whose
 * behaviour is picked by mode. Mode 0 provides the font family through
 * RobotoFontDefaults.LocalRobotoFontFamily and, inside that provider, remembers a mode 2 instance.
 * Mode 2 wraps the content in a SlotLambda and calls AppUtils.ArticleThemeContent; mode 1 calls
 * AppUtils.ArticleTheme with the same values. All modes read the same five fields, so each
 * constructor copies them all and differs only in the mode it sets.
 */
package app.article;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.ui.content.SlotLambda;

import kotlin.jvm.functions.Function2;


import app.ui.helpers.AppUtils;

import kotlin.Unit;

public final class ArticleContentLambda implements Function2 {
    // 0 provides the font family, 1 restarts the theme, 2 runs the themed content
    public final int mode;
    public final ArticleFontsFamiliesImpl fontFamily;
    public final boolean darkModeKey;
    public final ArticleColors lightColors;
    public final ArticleColors darkColors;
    public final ComposableLambda content;

    /**
     * The only constructor that sets mode 0. Its parameter order, with the font family before the
     * boolean, is what separates it from the mode 2 constructor.
     */
    public ArticleContentLambda(ArticleFontsFamiliesImpl articleFontsFamiliesImpl, boolean darkModeKey, ArticleColors articleColors, ArticleColors articleColors2, ComposableLambda composableLambda) {
        this.mode = 0;
        this.fontFamily = articleFontsFamiliesImpl;
        this.darkModeKey = darkModeKey;
        this.lightColors = articleColors;
        this.darkColors = articleColors2;
        this.content = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For changed = 6 with skipping on, 6 & 3 is 2 and the group is skipped;
                // changed = 0 always runs.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    ProvidableCompositionLocal localFontFamily = RobotoFontDefaults.LocalRobotoFontFamily;
                    ArticleFontsFamiliesImpl articleFontsFamiliesImpl = this.fontFamily;
                    // The provided content is a new mode 2 instance built from this instance's
                    // fields and remembered under a fixed key, so the themed content runs inside
                    // the font provider.
                    CompositionLocalKt.CompositionLocalProvider(localFontFamily.provides(articleFontsFamiliesImpl), (Function2) ComposableLambdaKt.rememberComposableLambda(-750759409, true, new ArticleContentLambda(this.darkModeKey, articleFontsFamiliesImpl, this.lightColors, this.darkColors, this.content), composer, 0), composer, 56);
                } else {
                    // Skipping keeps this group's earlier output in place instead of re-providing
                    // the font family.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                // 24577 is the 24576 that mode 2 passes, with bit 0 also set.
                int flags = RecomposeScopeImplKt.updateChangedFlags(24577);
                AppUtils.ArticleTheme(this.darkModeKey, this.fontFamily, this.lightColors, this.darkColors, this.content, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // The raw content is wrapped in a remembered SlotLambda under its own key
                    // before it reaches ArticleThemeContent.
                    ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-1224593253, true, new SlotLambda(this.content, 8, (byte) 0), composer, 0);
                    AppUtils.ArticleThemeContent(this.darkModeKey, this.fontFamily, this.lightColors, this.darkColors, composableLambda, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ArticleContentLambda(boolean darkModeKey, ArticleFontsFamiliesImpl articleFontsFamiliesImpl, ArticleColors articleColors, ArticleColors articleColors2, ComposableLambda composableLambda) {
        this.mode = 2;
        this.darkModeKey = darkModeKey;
        this.fontFamily = articleFontsFamiliesImpl;
        this.lightColors = articleColors;
        this.darkColors = articleColors2;
        this.content = composableLambda;
    }

    /**
     * The trailing int only selects this overload over the five-argument one. Its value is not
     * stored, and the instance runs in mode 1.
     */
    public ArticleContentLambda(boolean darkModeKey, ArticleFontsFamiliesImpl articleFontsFamiliesImpl, ArticleColors articleColors, ArticleColors articleColors2, ComposableLambda composableLambda, int i) {
        this.mode = 1;
        this.darkModeKey = darkModeKey;
        this.fontFamily = articleFontsFamiliesImpl;
        this.lightColors = articleColors;
        this.darkColors = articleColors2;
        this.content = composableLambda;
    }
}
